/*
 * Pairs with CookieSaveInterceptor through the shared preference key: the raw Set-Cookie values
 * saved there are read back here, filtered and joined into the outgoing request.
 */
package app.network.interceptor

import android.content.SharedPreferences
import app.storage.EncryptedPrefsProvider
import app.storage.ReadCookieErrorMessage
import app.storage.StorageLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends the stored cookies back in one Cookie header; the request goes on unchanged when there are
 * none or the cookie set cannot be read.
 */
class CookieSessionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest : Request = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val allCookiesString = StringBuilder()
        var cookies = setOf<String>()
        var prf : SharedPreferences?
        try {
            prf = EncryptedPrefsProvider.getSecurePrefs()
            // A missing key gives an empty set, and on a read failure cookies keeps the empty set
            // it started with.
            cookies = prf.getStringSet("SessionStore.COOKIES", null) ?: setOf()
        }catch (e : Exception) {
            FirebaseCrashlytics.getInstance().log(e.toString())
            StorageLog.logger.error(e, ReadCookieErrorMessage)
        }
        if(cookies.isNotEmpty()){
            for (cookie in cookies){
                NetworkLog.logger.info { "delete Me : "+cookie.contains("deleteMe") }
                // Values containing deleteMe anywhere are left out, and each kept value gets a
                // trailing semicolon, so a=1 and b=2 give a=1;b=2; in no fixed order. Cookie
                // attributes saved with a value are sent as well, so "a=1; Path=/" becomes "a=1;
                // Path=/;".
                if(!cookie.contains("deleteMe")) {
                    allCookiesString.append(cookie)
                    allCookiesString.append(";")
                }
            }
        }
        // When no cookie is left, no header is set and any Cookie header already on the request
        // stays; otherwise header() replaces it.
        if (allCookiesString.isNotEmpty()) {
            requestBuilder.header("Cookie", allCookiesString.toString())
        }
        return chain.proceed(requestBuilder.build())
    }
}
