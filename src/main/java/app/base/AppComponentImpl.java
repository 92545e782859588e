/*
 * Assembles the app's object graph by hand from one AppConfig. The builder stores the config, the
 * constructor runs initialize, and initialize wraps each factory in DoubleCheck, so the first
 * get() creates a value and later calls return it. The providers chain: the session holder pulls
 * context, preferences, cookie manager and the AppStarter, which pulls the PackageInfoHolder,
 * which pulls the PackageInfo, which pulls the App. buildClient stands apart from that graph and
 * makes a fresh pinned OkHttpClient on every call, reading app and maxRequests from the same
 * config.
 */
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
import app.visitor.actions.SubjectHolder;

import com.jalletia.psa.visitor.App;

import androidx.fragment.app.Fragment;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppMarker {
    public Provider<Context> contextProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<CookieManager> cookieManagerProvider;

    public Provider<App> appProvider;

    public Provider<PackageInfo> packageInfoProvider;

    public Provider<PackageInfoHolder> buildInfoProvider;

    /**
     * Yields an AppStarter built from module.app and the cached PackageInfoHolder; the same cached
     * instance feeds sessionStoreProvider.
     */
    public Provider<AppStarter> networkConnectivityManagerProvider;

    public Provider<SessionPreferencesHolder> sessionStoreProvider;

    public Provider<SubjectHolder> networkHelperProvider;

    /**
     * Read again by buildClient; stays null if appConfig was never called on the builder, and then
     * buildClient throws NullPointerException at module.app.
     */
    public AppConfig appModule;

    public AppComponentImpl(AppComponentBuilder builder){
        initialize(builder);
    }


    /**
     * build() can be called more than once, and each call makes an independent component with its
     * own cached values.
     */
    public static final class AppComponentBuilder {
        public AppConfig module;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder appConfig(AppConfig module) {
            this.module = module;
            return this;
        }

        public AppComponentImpl build() {
            return new AppComponentImpl(this);
        }

    }

    // Each factory is wrapped once in a caching provider so its value is created a single time.
    private void initialize(final AppComponentBuilder builder) {
        // Order matters: each provider constructor receives the current field values, so a
        // provider has to be assigned before any provider that takes it, or a null reference is
        // captured.
        this.appModule = builder.module;

        // This and appProvider both hand out module.app, so the Context and the App in the graph
        // are the same object.
        this.contextProvider = DoubleCheck.provider(new AppInstanceProvider(builder.module));

        this.sharedPreferencesProvider = DoubleCheck.provider(new SharedPreferencesProvider(builder.module));

        this.cookieManagerProvider = DoubleCheck.provider(new CookieManagerProvider(builder.module));

        this.appProvider = DoubleCheck.provider(new AppProvider(builder.module));

        this
                .packageInfoProvider = DoubleCheck.provider(new PackageInfoProvider(builder.module, appProvider));

        this.buildInfoProvider = DoubleCheck.provider(new BuildInfoProvider(builder.module, packageInfoProvider));

        this
                .networkConnectivityManagerProvider = DoubleCheck.provider(new NetworkConnectivityManagerProvider(builder.module, buildInfoProvider));

        // The first get() here can run the whole chain down to the package manager lookup in
        // PackageInfoProvider.
        this
                .sessionStoreProvider = DoubleCheck.provider(new SessionStoreProvider(builder.module, contextProvider, sharedPreferencesProvider, cookieManagerProvider, networkConnectivityManagerProvider));

        this.networkHelperProvider = DoubleCheck.provider(new NetworkHelperProvider(builder.module));
    }



    @Override public void inject(Fragment fragment) {
    }

    /**
     * Nothing caches the result, so each call gets its own dispatcher and connection pool.
     */
    @Override public OkHttpClient buildClient() {
        AppConfig module = this.appModule;
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        // Pins one host to two SHA-256 key hashes; a connection to that host passes when any
        // certificate in its chain matches either pin, and other hosts are not pinned.
        pinnerBuilder.add("api.staging.example", "sha256/fN2m86xmuXNMsboYJF0+p3r47D1kQdHTQN5yPt8DfQU=",
                "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.certificatePinner(pinnerBuilder.build());
        // Application interceptors run in the order added, so the connectivity check sees each
        // request before the two cookie interceptors.
        clientBuilder.addInterceptor(new ConnectivityInterceptor(module.app));
        clientBuilder.addInterceptor(new CookieSaveInterceptor());
        clientBuilder.addInterceptor(new CookieSessionInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.followRedirects(true);
        clientBuilder.followSslRedirects(true);
        clientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        int maxRequests = module.maxRequests;
        // Set only after the client is built: a value of 0 throws IllegalArgumentException
        // with message "max < 1: 0", and the new client is dropped.
        client.dispatcher().setMaxRequests(maxRequests);
        return client;
    }

}
