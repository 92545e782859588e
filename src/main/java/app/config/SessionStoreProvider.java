/*
 * Builds a SessionPreferencesHolder from a context, shared preferences, a cookie manager and an
 * AppStarter, each fetched from its provider at get() time. A new holder is made on every call.
 * The component wraps this provider once, so the graph shares one holder and one set of its
 * inputs.
 */
package app.config;

import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import app.init.AppStarter;
import app.init.SessionPreferencesHolder;

import java.net.CookieManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SessionStoreProvider implements Provider {
    public final AppConfig module;

    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<CookieManager> cookieManagerProvider;

    public final Provider<AppStarter> networkConnectivityManagerProvider;

    public SessionStoreProvider(AppConfig module, Provider<Context> contextProvider,
                                     Provider<SharedPreferences> sharedPreferencesProvider,
                                     Provider<CookieManager> cookieManagerProvider,
                                     Provider<AppStarter> networkConnectivityManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    }

    @Override
    public Object get() {
        // Fetched in this order; if the AppStarter is not yet cached, its get() runs the package
        // info lookup, whose failure surfaces here as a RuntimeException.
        Context applicationContext = contextProvider.get();
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        CookieManager cookieManager = cookieManagerProvider.get();
        AppStarter networkConnectivityManager = networkConnectivityManagerProvider.get();
        return new SessionPreferencesHolder(applicationContext, sharedPreferences, cookieManager, networkConnectivityManager);
    }
}
