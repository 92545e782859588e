/*
 * Wraps the PackageInfo from the supplied provider in a new PackageInfoHolder on each get(); in
 * the component both that provider and this one are cached, so one holder exists.
 */
package app.config;

import javax.inject.Provider;

import android.content.pm.PackageInfo;

import app.init.PackageInfoHolder;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BuildInfoProvider implements Provider {
    public final AppConfig module;

    public final Provider<PackageInfo> packageInfoProvider;

    public BuildInfoProvider(AppConfig module, Provider<PackageInfo> packageInfoProvider) {
        this.module = module;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public Object get() {
        PackageInfo packageInfo = packageInfoProvider.get();
        return new PackageInfoHolder(packageInfo);
    }
}
