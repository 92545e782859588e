package gallera

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.SessionState
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Reader sessions: what ReaderSessionManager reports, as the broadcasts that reach the app's receivers. */
@RunWith(RobolectricTestRunner::class)
class ReaderSessionManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Intent>()
    private val door = Reader(true, false)
    private val config = ScanConfiguration.Builder(arrayListOf()).build()
    private lateinit var manager: ReaderSessionManager

    @Before
    fun setUp() {
        val nfc = NfcParameters(NfcPolicy { true }, false)
        MobileKeysApi.getInstance().initialize(context, ApiConfiguration.Builder().setNfcParameters(nfc).build(), config)
        val filter = IntentFilter(ReaderEvents.ACTION_CONNECTION_OPENED)
        filter.addAction(ReaderEvents.ACTION_CONNECTION_FAILED)
        filter.addAction(ReaderEvents.ACTION_CONNECTION_CLOSED)
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                events += intent
            }
        }, filter)
        config.setBluetoothMode(BluetoothMode.PERIPHERAL)
        val keys = KeyProvider(MobileKeysApi.getInstance().lorvoTor, KeyConfig.DEFAULT)
        val registry = ReaderRegistry(mapOf("AA:01" to door))
        manager = ReaderSessionManager(EventDispatcher.getInstance(context), SessionFactory(), ConnectionFactory(false), keys) { registry }
        manager.startScan(context, config)
        manager.startConnect()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Intent.extra(key: String) = getSerializableExtra(key)

    @Test
    fun openingAKnownReaderReportsOpenedThenClosedWithTheResult() {
        assertNotNull(manager.openConnection(BleDevice("AA:01", "Door")))
        manager.onSessionStateChanged(SessionState.EXCHANGING_DATA)
        manager.onResponseReceived(byteArrayOf(OpeningStatus.SUCCESS.ordinal.toByte(), 7))
        idle()

        assertEquals(listOf(ReaderEvents.ACTION_CONNECTION_OPENED, ReaderEvents.ACTION_CONNECTION_CLOSED), events.map { it.action })
        assertSame(door, events[0].extra(ReaderEvents.EXTRA_READER))
        assertEquals(OpeningType.PROXIMITY_ENHANCED, events[0].extra(ReaderEvents.EXTRA_OPENING_TYPE))
        assertSame(door, events[1].extra(ReaderEvents.EXTRA_READER))
        assertEquals(OpeningStatus.SUCCESS, (events[1].extra(ReaderEvents.EXTRA_OPENING_RESULT) as OpeningResult).openingStatus)
        val report = ShadowLog.getLogsForTag("BleSessionReport").map { it.msg }
        assertTrue(report.toString(), report.contains("Exchanging data"))
    }

    @Test
    fun aScannedDeviceGetsAReaderOfItsOwnAndAnyOtherStatusFails() {
        manager.openConnection(BleDevice("BB:02", "Gate"))
        manager.onSessionStateChanged(SessionState.CLOSED)
        manager.onResponseReceived(byteArrayOf(OpeningStatus.REJECTED.ordinal.toByte()))
        idle()

        assertEquals(listOf(ReaderEvents.ACTION_CONNECTION_OPENED, ReaderEvents.ACTION_CONNECTION_FAILED), events.map { it.action })
        val reader = events[0].extra(ReaderEvents.EXTRA_READER) as Reader
        assertEquals("Gate (BB:02)", reader.toString())
        assertFalse(reader.isEnhancedTapSupported)
        assertSame(reader, events[1].extra(ReaderEvents.EXTRA_READER))
        assertEquals(OpeningStatus.REJECTED, events[1].extra(ReaderEvents.EXTRA_OPENING_STATUS))
        assertTrue(ShadowLog.getLogsForTag("BleSessionReport").any { it.msg == "Closed" })
    }

    @Test
    fun theSessionTimeoutReportsAFailureWithTheTimeoutStatus() {
        manager.openConnection(BleDevice("AA:01", "Door"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeoutHandler.SESSION_TIMEOUT_MS))

        assertEquals(ReaderEvents.ACTION_CONNECTION_FAILED, events.last().action)
        assertEquals(OpeningStatus.TIMEOUT, events.last().extra(ReaderEvents.EXTRA_OPENING_STATUS))
        assertSame(door, events.last().extra(ReaderEvents.EXTRA_READER))
    }

    @Test
    fun aDisconnectedReaderIsNotReopenedAtOnce() {
        val device = BleDevice("AA:01", "Door")
        manager.openConnection(device)
        manager.onReaderStateChanged(device, SessionState.CLOSED)

        assertNull(manager.openConnection(device))
    }

    @Test
    fun onlyDualModeAsksTheRegistryWhetherATapIsEnhanced() {
        assertTrue(manager.isReaderTapEnhanced("CC:03"))
        config.setBluetoothMode(BluetoothMode.DUAL)
        assertTrue(manager.isReaderTapEnhanced("AA:01"))
        assertFalse(manager.isReaderTapEnhanced("CC:03"))
    }
}
