/*
 * Tests ReaderSessionManager end to end, as a listener registered through ReaderConnectionCallback
 * hears it, and collects each reported event in calls. setUp clears the shared
 * LocalBroadcastManager, initializes MobileKeysApi with an NFC policy that is always ready, and
 * registers the listener. It then builds a manager in PERIPHERAL mode over a registry that holds
 * one reader, Door at AA:01, and starts scanning and connecting. The tests open sessions on that
 * device and feed it session states, a response, a timeout or a disconnect. They drain the main
 * looper before reading calls or the BleSessionReport log.
 */
package gallera

import android.app.Application
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.lorvotor.origo.nfc.NfcPolicy
import com.assaabloy.mobilekeys.api.ApiConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Reader sessions: what ReaderSessionManager reports, as it reaches a ReaderConnectionCallback's listener. */
@RunWith(RobolectricTestRunner::class)
class ReaderSessionManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Each entry holds the callback name, then the reader, then the type or status it carried.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val door = Reader("Door", -40, true, false)
    private val config = ScanConfiguration.Builder(arrayListOf()).build()
    private lateinit var manager: ReaderSessionManager

    @Before
    fun setUp() {
        // receivers an earlier test left on the shared broadcast manager must not hear this one
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val nfc = NfcParameters(NfcPolicy { true }, false)
        MobileKeysApi.getInstance().initialize(context, ApiConfiguration.Builder().setNfcParameters(nfc).build(), config)
        ReaderConnectionCallback(context).registerReceiver(object : ReaderConnectionListener {
            override fun onReaderConnectionOpened(reader: Reader?, type: OpeningType?) { calls += listOf("opened", reader, type) }
            override fun onReaderConnectionFailed(reader: Reader?, type: OpeningType?, status: OpeningStatus?) { calls += listOf("failed", reader, status) }
            // Closed entries keep only the result's openingStatus, so assertions compare statuses.
            override fun onReaderConnectionClosed(reader: Reader?, result: OpeningResult?) { calls += listOf("closed", reader, result?.openingStatus) }
        })
        // The mode is set on the same configuration the manager scans with.
        config.setBluetoothMode(BluetoothMode.PERIPHERAL)
        val keys = KeyProvider(MobileKeysApi.getInstance().lorvoTor, KeyConfig.DEFAULT)
        val registry = ReaderRegistry(mapOf("AA:01" to door))
        // The last argument supplies the registry whenever the manager asks for it.
        manager = ReaderSessionManager(EventDispatcher.getInstance(context), SessionFactory(), ConnectionFactory(false), keys) { registry }
        // Scanning and then connecting are started before any test opens a connection, and idle
        // lets whatever they post run first.
        manager.startScan(context, config)
        manager.startConnect()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun openingAKnownReaderReportsOpenedThenClosedWithTheResult() {
        // A known address yields a non-null session.
        assertNotNull(manager.openConnection(BleDevice("AA:01", "Door")))
        manager.onSessionStateChanged(SessionState.EXCHANGING_DATA)
        // The first response byte carries the OpeningStatus by its ordinal, which the closed
        // report then shows as SUCCESS.
        manager.onResponseReceived(byteArrayOf(OpeningStatus.SUCCESS.ordinal.toByte(), 7))
        idle()

        // In PERIPHERAL mode the opened report carries PROXIMITY_ENHANCED; the closed report
        // follows with the status from the response.
        assertEquals(listOf(listOf("opened", door, OpeningType.PROXIMITY_ENHANCED), listOf("closed", door, OpeningStatus.SUCCESS)), calls)
        // The EXCHANGING_DATA state is logged under BleSessionReport as Exchanging data, and the
        // full log is the failure message.
        val report = ShadowLog.getLogsForTag("BleSessionReport").map { it.msg }
        assertTrue(report.toString(), report.contains("Exchanging data"))
    }

    @Test
    fun theSessionTimeoutReportsAFailureWithTheTimeoutStatus() {
        manager.openConnection(BleDevice("AA:01", "Door"))
        // The timeout fires within SESSION_TIMEOUT_MS of opening the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeoutHandler.SESSION_TIMEOUT_MS))

        // last() is used because an opened entry may come before the failure.
        assertEquals(listOf("failed", door, OpeningStatus.TIMEOUT), calls.last())
    }

    @Test
    fun aDisconnectedReaderIsNotReopenedAtOnce() {
        val device = BleDevice("AA:01", "Door")
        manager.openConnection(device)
        // A CLOSED state for the device makes an immediate reopen return null.
        manager.onReaderStateChanged(device, SessionState.CLOSED)

        assertNull(manager.openConnection(device))
    }

    @Test
    fun onlyDualModeAsksTheRegistryWhetherATapIsEnhanced() {
        // Outside DUAL, any address counts as enhanced, even CC:03, which the registry does not
        // know. In DUAL, only AA:01, which the registry holds, does.
        assertTrue(manager.isReaderTapEnhanced("CC:03"))
        config.setBluetoothMode(BluetoothMode.DUAL)
        assertTrue(manager.isReaderTapEnhanced("AA:01"))
        assertFalse(manager.isReaderTapEnhanced("CC:03"))
    }
}
