package app.config;

import app.init.AppStarter;
import app.init.PackageInfoHolder;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkConnectivityManagerProvider implements o.a.a {
    public final AppConfig module;

    public final o.a.a<PackageInfoHolder> buildInfoProvider;

    public NetworkConnectivityManagerProvider(AppConfig module,
                                                   o.a.a<PackageInfoHolder> buildInfoProvider) {
        this.module = module;
        this.buildInfoProvider = buildInfoProvider;
    }

    // Reads module.app directly instead of through AppProvider, so a null app is not rejected here
    // and goes to AppStarter as is.
    @Override
    public Object get() {
        PackageInfoHolder build = buildInfoProvider.get();
        return new AppStarter(module.app, build);
    }
}
