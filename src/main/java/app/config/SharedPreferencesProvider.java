/*
 * Returns the default SharedPreferences of module.app on each get(); Android returns the same
 * instance for the same preferences file, and the component caches this provider anyway.
 */
package app.config;

import javax.inject.Provider;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SharedPreferencesProvider implements Provider {
    public final AppConfig module;

    public SharedPreferencesProvider(AppConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(module.app);
        return defaultSharedPreferences;
    }
}
