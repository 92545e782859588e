/*
 * Lazily opens a plain private preferences file on first use of prefs1, then reads and writes
 * single string values through it.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.jalletia.psa.visitor.App

/**
 * Singleton for storing values locally.
 */
object PrefsStore {

    var prefs: SharedPreferences? = null

    val prefs1: SharedPreferences
        get() {
            if (prefs == null) {
                prefs = App.getInstance().getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }

            return prefs ?: throw NullPointerException()
        }

    fun getValue(key: String): String? {
        // A missing key gives an empty string, not null.
        return prefs1.getString(key, "")
    }

    fun putValue(key: String, value: String): Boolean {
        return prefs1.edit().putString(key, value).commit()
    }

}
