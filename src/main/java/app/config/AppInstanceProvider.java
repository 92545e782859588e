/*
 * Returns module.app, read at each get(), and throws NullPointerException with a message when it
 * is null; in the component it serves as the Context.
 */
package app.config;

import javax.inject.Provider;

import com.jalletia.psa.visitor.App;

import java.util.Objects;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppInstanceProvider implements Provider {
    public final AppConfig module;

    public AppInstanceProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        App app = module.app;
        Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }
}
