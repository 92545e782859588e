package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.config.AppConfig;
import app.config.AppInstanceProvider;
import app.config.AppProvider;
import app.config.BuildInfoProvider;
import app.config.CookieManagerProvider;
import app.config.NetworkConnectivityManagerProvider;
import app.config.NetworkHelperProvider;
import app.config.PackageInfoProvider;
import app.config.SessionStoreProvider;
import app.config.SharedPreferencesProvider;
import app.init.AppStarter;
import app.init.PackageInfoHolder;
import app.init.SessionPreferencesHolder;
import app.network.interceptor.ConnectivityInterceptor;
import app.network.interceptor.CookieSaveInterceptor;
import app.network.interceptor.CookieSessionInterceptor;
import app.util.StringHelper;
import app.visitor.actions.SubjectHolder;

import com.jalletia.psa.visitor.App;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import s.a0;
import s.p_2;

/**
 * Holds one provider per dependency, all built in the constructor; buildClient reads only
 * appModule.
 */
public final class AppComponentImpl implements AppMarker {
    public o.a.a<Context> contextProvider;

    public o.a.a<SharedPreferences> sharedPreferencesProvider;

    public o.a.a<CookieManager> cookieManagerProvider;

    public o.a.a<App> appProvider;

    public o.a.a<PackageInfo> packageInfoProvider;

    public o.a.a<PackageInfoHolder> buildInfoProvider;

    public o.a.a<AppStarter> networkConnectivityManagerProvider;

    public o.a.a<SessionPreferencesHolder> sessionStoreProvider;

    public o.a.a<SubjectHolder> networkHelperProvider;

    public AppConfig appModule;

    /**
     * builder.module is not checked here; a null module only fails later, when a provider's get()
     * or buildClient reads module.app.
     */
    public AppComponentImpl(AppComponentBuilder builder){
        initialize(builder);
    }


    public static final class AppComponentBuilder {
        public AppConfig module;

        public AppComponentBuilder() {
        }

    }

    // Each factory is wrapped once in a caching provider so its value is created a single time.
    private void initialize(final AppComponentBuilder builder) {
        this.appModule = builder.module;

        o.a.a contextFactory = new AppInstanceProvider(builder.module);
        this.contextProvider = contextFactory instanceof m.a.a ? contextFactory : new m.a.a(contextFactory);

        o.a.a sharedPreferencesFactory = new SharedPreferencesProvider(builder.module);
        this.sharedPreferencesProvider = sharedPreferencesFactory instanceof m.a.a ? sharedPreferencesFactory : new m.a.a(sharedPreferencesFactory);

        o.a.a cookieManagerFactory = new CookieManagerProvider(builder.module);
        this.cookieManagerProvider = cookieManagerFactory instanceof m.a.a ? cookieManagerFactory : new m.a.a(cookieManagerFactory);

        o.a.a appFactory = new AppProvider(builder.module);
        this.appProvider = appFactory instanceof m.a.a ? appFactory : new m.a.a(appFactory);

        // Providers are created in dependency order because each constructor receives fields
        // assigned above it; moving a line earlier would pass a null provider.
        o.a.a packageInfoFactory = new PackageInfoProvider(builder.module, appProvider);
        this
                .packageInfoProvider = packageInfoFactory instanceof m.a.a ? packageInfoFactory : new m.a.a(packageInfoFactory);

        o.a.a buildInfoFactory = new BuildInfoProvider(builder.module, packageInfoProvider);
        this.buildInfoProvider = buildInfoFactory instanceof m.a.a ? buildInfoFactory : new m.a.a(buildInfoFactory);

        o.a.a networkConnectivityManagerFactory = new NetworkConnectivityManagerProvider(builder.module, buildInfoProvider);
        this
                .networkConnectivityManagerProvider = networkConnectivityManagerFactory instanceof m.a.a ? networkConnectivityManagerFactory : new m.a.a(networkConnectivityManagerFactory);

        // Needs four providers built above; asking it for a value also resolves the app, package
        // info, build info and AppStarter chain.
        o.a.a sessionStoreFactory = new SessionStoreProvider(builder.module, contextProvider, sharedPreferencesProvider, cookieManagerProvider, networkConnectivityManagerProvider);
        this
                .sessionStoreProvider = sessionStoreFactory instanceof m.a.a ? sessionStoreFactory : new m.a.a(sessionStoreFactory);

        o.a.a networkHelperFactory = new NetworkHelperProvider(builder.module);
        this.networkHelperProvider = networkHelperFactory instanceof m.a.a ? networkHelperFactory : new m.a.a(networkHelperFactory);
    }



    @Override public a0 buildClient() {
        AppConfig module = this.appModule;
        s.g.a pinnerBuilder = new s.g.a();
        pinnerBuilder.a("api.staging.example", "sha256/fN2m86xmuXNMsboYJF0+p3r47D1kQdHTQN5yPt8DfQU=",
                "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=");
        s.g certificatePinner = pinnerBuilder.b();
        a0.a clientBuilder = new a0.a();
        clientBuilder.b(certificatePinner);
        clientBuilder.a(new ConnectivityInterceptor(module.app));
        clientBuilder.a(new CookieSaveInterceptor());
        clientBuilder.a(new CookieSessionInterceptor());
        // Both calls take this same unit, so each value below means 60 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.c(60L, unit);
        clientBuilder.d(60L, unit);
        clientBuilder.h = true;
        clientBuilder.i = true;
        clientBuilder.f = true;
        a0 client = new a0(clientBuilder);
        p_2 dispatcher = client.a0_2;
        int maxRequests = module.maxRequests;
        // Checked only after the client is built: a value of 0 throws IllegalArgumentException
        // with message "max < 1: 0", and the new client is dropped.
        if (maxRequests < 1) {
            throw new IllegalArgumentException(StringHelper.concatInt("max < 1: ", maxRequests));
        }
        // The limit is written while holding the dispatcher's own lock, and c() is called only
        // after that lock is released.
        synchronized (dispatcher) {
            dispatcher.a = maxRequests;
        }
        dispatcher.c();
        return client;
    }

}
