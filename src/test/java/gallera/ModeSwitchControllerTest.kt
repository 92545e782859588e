/*
 * Runs ModeSwitchController against the real MobileKeysApi singleton and a shared EventDispatcher,
 * with NFC and host card emulation reported present and enabled. Each test reinitializes the API
 * with an NfcPolicy whose readiness and screen-off setting it chooses, then builds a controller
 * for a BluetoothMode, usually calling setupControllers and then startMode. acts drains the main
 * looper, performs one step and reports whether the dispatcher stopped being ready, which is how
 * the tests see that peripheral work was queued. Registration of an ACTION_SCREEN_OFF receiver
 * shows which modes listen to the screen.
 */
package gallera

import android.app.Application
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.lorvotor.origo.nfc.NfcPolicy
import com.assaabloy.mobilekeys.api.ApiConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Mode switching: which branch a mode change takes, and when screen and resume events start the peripheral scan. */
@RunWith(RobolectricTestRunner::class)
class ModeSwitchControllerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val dispatcher = EventDispatcher.getInstance(context)
    /**
     * The controller and the test share this configuration, so setting its mode later is what
     * reaches the controller in the first test.
     */
    private val config = ScanConfiguration.Builder(arrayListOf()).build()

    @Before
    fun setUp() {
        // receivers an earlier test left on the shared broadcast manager must not hear this one
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        // Each test starts with NFC ready and not serving with the screen off, and calls nfc again
        // to change that.
        nfc(ready = true, screenOff = false)
    }

    private fun nfc(ready: Boolean, screenOff: Boolean) {
        // The policy lambda returns ready whenever it is asked. Calling initialize again is how
        // each test changes the NFC parameters that controllers built afterwards see.
        val parameters = NfcParameters(NfcPolicy { ready }, screenOff)
        MobileKeysApi.getInstance().initialize(context, ApiConfiguration.Builder().setNfcParameters(parameters).build(), config)
    }

    private fun controller(mode: BluetoothMode, setUp: Boolean = true): ModeSwitchController {
        config.setBluetoothMode(mode)
        return ModeSwitchController(context, config, dispatcher, MobileKeysApi.getInstance().lorvoTor).apply {
            if (setUp) {
                // setupControllers then startMode is the full start; setUp = false gives a
                // controller that has not been started.
                setupControllers(mode)
                startMode(mode)
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screenReceiverRegistered() = shadowOf(context).hasReceiverForIntent(Intent(Intent.ACTION_SCREEN_OFF))

    /** Whether the action queued peripheral work on the dispatcher; the queue is run afterwards. */
    private fun acts(action: () -> Unit): Boolean {
        // The first idle empties work left by earlier steps, so only the action's own work can
        // make isReady false. also then drains that work after isReady is read.
        idle()
        action()
        return !dispatcher.isReady.also { idle() }
    }

    @Test
    fun eachModeChangeTakesItsBranch() {
        val switcher = controller(BluetoothMode.CENTRAL)
        // The controller starts in CENTRAL; the mode changes below go through config.
        switcher.applyMode()

        // Moving to DUAL queues work and registers the screen receiver, while a DUAL to DUAL
        // change queues nothing.
        assertTrue(acts { config.setBluetoothMode(BluetoothMode.DUAL) })
        assertTrue(screenReceiverRegistered())
        assertFalse(acts { switcher.onModeChanged(BluetoothMode.DUAL, BluetoothMode.DUAL) })

        // Leaving DUAL for CENTRAL unregisters the screen receiver.
        config.setBluetoothMode(BluetoothMode.CENTRAL)
        assertFalse(screenReceiverRegistered())

        // PERIPHERAL queues work but does not listen to the screen; only going back to DUAL
        // registers the receiver again.
        assertTrue(acts { config.setBluetoothMode(BluetoothMode.PERIPHERAL) })
        assertFalse(screenReceiverRegistered())
        config.setBluetoothMode(BluetoothMode.DUAL)
        assertTrue(screenReceiverRegistered())
    }

    @Test
    fun screenAndResumeActOnlyInDualMode() {
        val peripheral = controller(BluetoothMode.PERIPHERAL)
        // In PERIPHERAL mode none of the three events queues work, and no screen receiver exists.
        assertFalse(acts { peripheral.onScreenOff() })
        assertFalse(acts { peripheral.onScreenOn() })
        assertFalse(acts { peripheral.onResume() })
        assertFalse(screenReceiverRegistered())

        val dual = controller(BluetoothMode.DUAL)
        assertTrue(screenReceiverRegistered())
        // In DUAL, only the first screen-off queues work. A repeat screen-off or a resume then
        // adds nothing, and screen-on queues again.
        assertTrue(acts { dual.onScreenOff() })
        assertFalse("the peripheral scan now runs", acts { dual.onScreenOff() })
        assertFalse(acts { dual.onResume() })
        assertTrue("the scan is restarted", acts { dual.onScreenOn() })
    }

    @Test
    fun screenOffStartsTheScanOnlyWhenNfcCannotServeAndTheCentralCanRestart() {
        // NFC that serves with the screen off gives screen-off nothing to start.
        nfc(ready = true, screenOff = true)
        assertFalse(acts { controller(BluetoothMode.DUAL).onScreenOff() })
        // NFC that is not ready also starts no scan on screen-off.
        nfc(ready = false, screenOff = false)
        assertFalse(acts { controller(BluetoothMode.DUAL).onScreenOff() })
        nfc(ready = true, screenOff = false)
        // Without startMode, screen-off queues nothing.
        val notSetUp = controller(BluetoothMode.DUAL, setUp = false).apply { setupControllers(BluetoothMode.DUAL) }
        assertFalse(acts { notSetUp.onScreenOff() })
        // With the NFC adapter switched off, screen-off queues nothing either.
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(false)
        assertFalse(acts { controller(BluetoothMode.DUAL).onScreenOff() })
    }

    @Test
    fun screenOnAndResumeFollowTheNfcConditions() {
        nfc(ready = false, screenOff = false)
        val dual = controller(BluetoothMode.DUAL)
        // With NFC not ready, resume queues a BLE scan but screen-on does not.
        assertTrue("NFC not ready: BLE scans on resume", acts { dual.onResume() })
        assertFalse("NFC not ready: no restart on screen on", acts { dual.onScreenOn() })

        nfc(ready = true, screenOff = true)
        assertFalse("NFC serves with the screen off: no scan", acts { controller(BluetoothMode.DUAL).onResume() })
        nfc(ready = true, screenOff = false)
        assertFalse("the app allows NFC: no scan", acts { controller(BluetoothMode.DUAL).onResume() })
        // A locked device turns the same NFC setup into one where resume queues a scan again.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceLocked(true)
        assertTrue("NFC may not serve: BLE scans on resume", acts { controller(BluetoothMode.DUAL).onResume() })
    }
}
