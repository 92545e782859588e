/*
 * Creates a new java.net.CookieManager on each get(); the component's DoubleCheck wrapper makes
 * one instance shared across the graph.
 */
package app.config;

import javax.inject.Provider;

import java.net.CookieManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CookieManagerProvider implements Provider {
    public final AppConfig module;

    public CookieManagerProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new CookieManager();
    }
}
