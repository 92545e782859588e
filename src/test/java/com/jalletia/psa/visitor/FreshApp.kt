package com.jalletia.psa.visitor

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.hid.status.EncryptedPrefs
import app.lorvotor.origo.LorvoTorManager
import app.mobileaccess.activation.MobileAccessManager
import app.storage.EncryptedPrefsProvider
import app.storage.PrefsStore
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val CODE = "ABCD-1234-EFGH-5678"

/**
 * Starts App.onCreate again as a new process would: Robolectric keeps static singletons from earlier
 * tests, so they are dropped first. [prepare] runs on the app before onCreate.
 */
fun freshApp(prepare: (App) -> Unit = {}): App {
    val app = RuntimeEnvironment.getApplication() as App
    idle()
    MobileAccessManager.instance = null
    LorvoTorManager.instance = null
    PrefsStore.prefs = null
    for ((type, field) in listOf(MobileKeysApi::class.java to "instance", LocalBroadcastManager::class.java to "mInstance",
            EncryptedPrefs::class.java to "prefs", EncryptedPrefsProvider::class.java to "securePrefs")) {
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    prepare(app)
    app.onCreate()
    return app
}

fun setUpEndpoint(context: Context, code: String = CODE) = MobileKeysImpl(context).setupEndpoint(code)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun send(context: Context, intent: Intent) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    idle()
}

/** The process goes to the background (ON_STOP) and, with [on], to the foreground (ON_START); ProcessLifecycleOwner outlives tests. */
fun foreground(on: Boolean) = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
    currentState = Lifecycle.State.CREATED
    if (on) handleLifecycleEvent(Lifecycle.Event.ON_START)
    idle()
}
