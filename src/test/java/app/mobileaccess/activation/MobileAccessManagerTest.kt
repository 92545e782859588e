/*
 * Robolectric tests of MobileAccessManager, each started from freshApp, which drops the static
 * singletons and runs App.onCreate again. Each test sets up an endpoint through the stubbed
 * mobile-keys service at a different point, or not at all. It then drives the main looper and
 * checks the SDK's reader connection controller and the LorvoTor list. Broadcasts heard through
 * listen collect in updates, which JUnit creates anew for each test.
 */
package app.mobileaccess.activation

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.jalletia.psa.visitor.freshApp
import com.jalletia.psa.visitor.idle
import com.jalletia.psa.visitor.setUpEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MobileAccessManagerTest {
    /**
     * Tests read it with single(), which fails on zero broadcasts or on more than one, so each of
     * those tests expects exactly one.
     */
    private val updates = mutableListOf<Intent>()

    /**
     * Call only after freshApp: freshApp drops the LocalBroadcastManager singleton, and a receiver
     * registered earlier would stay on the discarded instance.
     */
    private fun listen(context: Context) = LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { updates += intent }
    }, IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED"))

    /**
     * A getter, not a stored value, because freshApp replaces the MobileKeysApi singleton and a
     * kept reference would point at the old controller.
     */
    private val controller get() = MobileKeysApi.getInstance().readerConnectionController

    @Test
    fun foregroundStartsScanningAndUpdatesEndpointBackgroundStopsScanning() {
        val app = freshApp()
        idle()
        // Done after startup work has drained, unlike startupWithEndpointScansAndUpdatesOnce,
        // which sets the endpoint up before onCreate.
        setUpEndpoint(app)
        // ProcessLifecycleOwner outlives tests: back to "no activity started" in case another left one.
        val owner = ProcessLifecycleOwner.get()
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // These private field names must exist in the lifecycle library in use, or
        // getDeclaredField throws NoSuchFieldException. With the counter at 0 and mStopSent true,
        // the next activity start dispatches ON_START again.
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        // The initializer attaches ProcessLifecycleOwner to the app's activity callbacks, so the
        // activity built next is counted.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertTrue(controller.isScanning && controller.isHceEnabled)
        assertEquals(1, MobileAccessManager.getInstance().lorvoTorController.listLorvoTor().size)

        activity.pause().stop()
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops, so one second
        // covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(controller.isScanning)
        activity.destroy()
    }

    @Test
    fun startupWithEndpointScansAndUpdatesOnce() {
        val app = freshApp { setUpEndpoint(it) }
        listen(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(controller.isScanning)
        assertEquals(200, updates.single().getIntExtra("resultCode", 0))
        assertEquals(1, MobileAccessManager.getInstance().lorvoTorController.listLorvoTor().size)
    }

    @Test
    fun updateWithoutEndpointReportsFailureAndDoesNotScan() {
        val app = freshApp()
        listen(app)
        MobileAccessManager.getInstance().startScanning(app)
        MobileAccessManager.getInstance().updateEndpoint(null)
        idle()
        assertFalse(controller.isScanning)
        // A default of -1 tells a missing extra apart from the reported 0.
        assertEquals(0, updates.single().getIntExtra("resultCode", -1))
        assertEquals("Endpoint is not set up", updates.single().getStringExtra("message"))
    }
}
