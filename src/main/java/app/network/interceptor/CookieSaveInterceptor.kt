/*
 * Runs the request first, then saves every Set-Cookie header value of the response as one string
 * set in the secure preferences. The set is saved under a single key and replaces whatever set was
 * saved there before, so cookies from earlier responses are dropped.
 */
package app.network.interceptor

import android.content.SharedPreferences
import app.storage.EncryptedPrefsProvider
import app.storage.StorageLog
import app.storage.StoreCookieErrorMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CookieSaveInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            // A set collapses identical header values, and the order of the headers is not kept.
            val cookies = HashSet<String>()
            for (header in originalResponse.headers("Set-Cookie")) {
                cookies.add(header)
            }
            var prf : SharedPreferences?
            try {
                prf = EncryptedPrefsProvider.getSecurePrefs()
                prf.edit()
                    .putStringSet("SessionStore.COOKIES", cookies)
                    .commit()
            }catch (e : Exception) {
                FirebaseCrashlytics.getInstance().log(e.toString())
                StorageLog.logger.error(e, StoreCookieErrorMessage)
            }
        }

        return originalResponse
    }
}
