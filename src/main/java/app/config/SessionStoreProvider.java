package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.init.AppStarter;
import app.init.SessionPreferencesHolder;

import java.net.CookieManager;

/**
 * Builds the session store from four dependencies; module is stored but never read.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SessionStoreProvider implements o.a.a {
    public final AppConfig module;

    public final o.a.a<Context> contextProvider;

    public final o.a.a<SharedPreferences> sharedPreferencesProvider;

    public final o.a.a<CookieManager> cookieManagerProvider;

    public final o.a.a<AppStarter> networkConnectivityManagerProvider;

    public SessionStoreProvider(AppConfig module, o.a.a<Context> contextProvider,
                                     o.a.a<SharedPreferences> sharedPreferencesProvider,
                                     o.a.a<CookieManager> cookieManagerProvider,
                                     o.a.a<AppStarter> networkConnectivityManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    }

    // Dependencies are fetched in constructor order; the last one resolves the app, package info
    // and build info chain, so a missing package shows up here as a RuntimeException.
    @Override
    public Object get() {
        Context applicationContext = contextProvider.get();
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        CookieManager cookieManager = cookieManagerProvider.get();
        AppStarter networkConnectivityManager = networkConnectivityManagerProvider.get();
        return new SessionPreferencesHolder(applicationContext, sharedPreferences, cookieManager, networkConnectivityManager);
    }
}
