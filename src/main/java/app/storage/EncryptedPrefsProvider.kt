/*
 * Lazily creates one encrypted preferences store, which both cookie interceptors use, and returns
 * the same instance to every later caller.
 */
package app.storage

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalletia.psa.visitor.App

object EncryptedPrefsProvider {

    private var securePrefs: SharedPreferences? = null

    fun getSecurePrefs(): SharedPreferences {
        // Locking on the object means that when several threads ask at once, only the first one
        // creates the store.
        synchronized(this) {
            if (securePrefs == null) {
                try {
                    securePrefs = EncryptedSharedPreferences.create(
                        "MBFC_NEW_SECURE",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        App.getInstance(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e: Exception) {
                    // If the encrypted store cannot be created, a plain preferences file is used
                    // instead. Values written there are not encrypted and are not read from the
                    // encrypted file later. The fallback stays cached for the life of the process,
                    // so creation is not retried.
                    FirebaseCrashlytics.getInstance().log(e.toString())
                    StorageLog.logger.error(e, FallbackStoreMessage)
                    securePrefs =
                        App.getInstance().getSharedPreferences("MBFC_NEW_SECURE_FALLBACK", 0)
                }
            }

            return securePrefs ?: throw NullPointerException()
        }
    }
    /**
     * Passed as the message supplier, so the logger builds the text only when it logs the error.
     */
    object FallbackStoreMessage : () -> String {
        override fun invoke(): String = "Using fallback for secure store"

    }

}
