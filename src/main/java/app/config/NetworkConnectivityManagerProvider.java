/*
 * Builds a new AppStarter on each get() from module.app, read at call time and passed on as is,
 * and the PackageInfoHolder fetched through buildInfoProvider, which may trigger the package info
 * lookup.
 */
package app.config;

import javax.inject.Provider;

import app.init.AppStarter;
import app.init.PackageInfoHolder;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkConnectivityManagerProvider implements Provider {
    public final AppConfig module;

    public final Provider<PackageInfoHolder> buildInfoProvider;

    public NetworkConnectivityManagerProvider(AppConfig module,
                                                   Provider<PackageInfoHolder> buildInfoProvider) {
        this.module = module;
        this.buildInfoProvider = buildInfoProvider;
    }

    @Override
    public Object get() {
        PackageInfoHolder build = buildInfoProvider.get();
        return new AppStarter(module.app, build);
    }
}
