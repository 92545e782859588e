/*
 * Saves single string values in an encrypted SharedPreferences file, created on first use with a
 * keystore-backed master key. After creation succeeds, the store is kept in this object and reused
 * by later saves. If creation fails, the save returns false and the next call tries again.
 */
package app.hid.status

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.storage.StorageLog

object EncryptedPrefs {
    private var context: Context? = null
    private var prefs: SharedPreferences? = null

    /**
     * Returns true only when the store exists and commit writes the value synchronously. Returns
     * false when the store could not be created.
     */
    fun saveEncrypted(context: Context, key: String, value: String): Boolean {
        this.context = context

        // The lock stops two first calls from creating the store at the same time.
        return synchronized(this) {
            if (prefs == null) {
                try {
                    // Keys use AES-256-SIV, which is deterministic so stored keys can be looked up
                    // again. Values use AES-256-GCM.
                    val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
                    val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
                    prefs = EncryptedSharedPreferences.create(
                        "Mobile_HID",
                        masterKeyAlias,
                        this@EncryptedPrefs.context!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (e: Exception) {
                    // prefs stays null if the encrypted store cannot be created
                    StorageLog.logger.error(e) { "Encrypted store could not be created" }
                }
            }

            // If creation failed above, prefs is still null and nothing is saved.
            prefs ?: return false
        }.edit().putString(key, value).commit()
    }
}
