/*
 * Robolectric tests that rerun App.onCreate through freshApp and check what a process start sets
 * up. This covers three notification channels keyed by the package name, the app component, the
 * OkHttp client's interceptors, pins, timeouts and dispatcher limit, the default time zone,
 * Firebase, and the mobile access managers. The twist-and-go flag is read from PrefsStore. The
 * second test stores false in it through freshApp's prepare hook, to show that a stored value is
 * kept rather than overwritten.
 */
package com.jalletia.psa.visitor

import android.app.NotificationManager
import android.graphics.Color
import app.base.AppComponentImpl
import app.config.AppConfig
import app.lorvotor.origo.LorvoTorManager
import app.mobileaccess.activation.MobileAccessManager
import app.network.interceptor.ConnectivityInterceptor
import app.network.interceptor.CookieSaveInterceptor
import app.network.interceptor.CookieSessionInterceptor
import app.storage.PrefsStore
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun processStartSetsUpChannelsClientZoneAndManager() {
        val app = freshApp()
        val pkg = app.packageName
        // The channels are keyed by id, so each expected id can be looked up and the whole id set
        // compared exactly.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associateBy { it.id }
        assertEquals(setOf(pkg, "$pkg.MEDIUM_IMPORTANCE", "$pkg.LOW_IMPORTANCE"), channels.keys)
        val high = channels.getValue(pkg)
        assertEquals("High importance notifications", high.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, high.importance)
        assertTrue(high.shouldShowLights())
        assertEquals(Color.RED, high.lightColor)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("$pkg.MEDIUM_IMPORTANCE").importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("$pkg.LOW_IMPORTANCE").importance)
        assertFalse(channels.getValue("$pkg.LOW_IMPORTANCE").shouldShowLights())

        assertTrue(app.component is AppComponentImpl)
        val client = app.okHttpClient
        // The list is compared in order, so the interceptors must be registered in exactly this
        // sequence.
        assertEquals(listOf(ConnectivityInterceptor::class, CookieSaveInterceptor::class, CookieSessionInterceptor::class),
                client.interceptors.map { it::class })
        assertEquals(setOf("api.staging.example"), client.certificatePinner.pins.map { it.pattern }.toSet())
        assertEquals(60_000, client.connectTimeoutMillis)
        assertEquals(60_000, client.readTimeoutMillis)
        // The limit is compared with a fresh AppConfig rather than a literal, so the check follows
        // whatever that config yields.
        assertEquals(AppConfig(app).maxRequests, client.dispatcher.maxRequests)
        assertEquals("GMT+08:00", TimeZone.getDefault().id)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())

        // With nothing stored before onCreate, the flag ends up as the string true, and the shared
        // configuration follows it.
        assertEquals("true", PrefsStore.getValue(App.STORE_USE_TWIST_AND_GO))
        assertTrue(MobileAccessManager.sharedConfiguration!!.useTwistAndGo)
        assertSame(app.connectionListener, MobileAccessManager.instance!!.connectionListener)
        assertTrue(LorvoTorManager.getInstance().isInitialized)
    }

    @Test
    fun storedTwistAndGoFalseIsKept() {
        // The lambda runs after the singletons are reset but before onCreate, so onCreate sees the
        // stored false.
        freshApp { PrefsStore.putValue(App.STORE_USE_TWIST_AND_GO, "false") }
        assertEquals("false", PrefsStore.getValue(App.STORE_USE_TWIST_AND_GO))
        assertFalse(MobileAccessManager.sharedConfiguration!!.useTwistAndGo)
    }
}
