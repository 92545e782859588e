/*
 * Returns a new SubjectHolder on each get(), with no inputs; the component's caching turns it into
 * one shared instance.
 */
package app.config;

import javax.inject.Provider;

import app.visitor.actions.SubjectHolder;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkHelperProvider implements Provider {
    public final AppConfig module;

    public NetworkHelperProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new SubjectHolder();
    }
}
