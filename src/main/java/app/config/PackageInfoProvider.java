/*
 * Looks up the app's own PackageInfo through the application taken from appProvider.
 */
package app.config;

import javax.inject.Provider;

import android.app.Application;
import android.content.pm.PackageManager;

import com.jalletia.psa.visitor.App;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PackageInfoProvider implements Provider {
    public final AppConfig module;

    public final Provider<App> appProvider;

    public PackageInfoProvider(AppConfig module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Object get() {
        Application application = appProvider.get();
        try {
            // Flags 0 asks for no optional sections such as activities or signatures.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is printed and rethrown as an unchecked exception with no message
            // or cause, so get() never returns null.
            e.printStackTrace();
            throw new RuntimeException();
        }
    }
}
