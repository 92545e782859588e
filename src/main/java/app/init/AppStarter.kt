/*
 * Class whose constructor takes an application and a PackageInfoHolder but keeps neither.
 */
package app.init

import android.app.Application

class AppStarter (
        application: Application,
        packageInfoHolder: PackageInfoHolder
)
