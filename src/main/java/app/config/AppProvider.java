/*
 * Returns module.app at each get(), throwing NullPointerException with a message if it is null;
 * PackageInfoProvider takes its application from this.
 */
package app.config;

import javax.inject.Provider;

import com.jalletia.psa.visitor.App;

import java.util.Objects;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppProvider implements Provider {
    public final AppConfig module;

    public AppProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        App app = module.app;
        Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }
}
