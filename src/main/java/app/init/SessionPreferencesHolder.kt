/*
 * Takes a context, shared preferences, a cookie manager and an AppStarter, and exposes only the
 * preferences as a property.
 */
package app.init

import android.content.Context
import android.content.SharedPreferences
import java.net.CookieManager

class SessionPreferencesHolder (
        applicationContext: Context,
        sharedPreferences: SharedPreferences,
        cookieManager: CookieManager,
        networkConnectivityManager: AppStarter
) {

    val preferences =sharedPreferences
}
