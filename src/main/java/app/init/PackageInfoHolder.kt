/*
 * Class built from a PackageInfo, which it takes but does not keep.
 */
package app.init

import android.content.pm.PackageInfo

class PackageInfoHolder (
        packageInfo: PackageInfo
)
