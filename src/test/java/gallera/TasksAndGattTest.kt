/*
 * These Robolectric tests cover gallera's AsyncTasks and ActionTask and its GattConnector. A
 * custom shadow, registered through @Config, replaces connectGatt on every BluetoothDevice in this
 * class. It records each call's autoConnect flag and transport in a list shared through its
 * companion object, then hands the call on to Robolectric's ShadowBluetoothDevice. This lets the
 * GATT test check which options the connector passed. The list outlives a single test, so that
 * test clears it before connecting.
 */
package gallera

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.IOException

/** gallera's background tasks, and its GATT connector on a Bluetooth device that records how it is connected. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TasksAndGattTest.RecordingDevice::class])
class TasksAndGattTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Implements(BluetoothDevice::class)
    class RecordingDevice : ShadowBluetoothDevice() {
        @Implementation
        public override fun connectGatt(context: Context?, autoConnect: Boolean, callback: BluetoothGattCallback?, transport: Int): BluetoothGatt? {
            // The call is recorded before delegating, so it is logged even if the Robolectric
            // implementation throws.
            connections += autoConnect to transport
            // Delegating keeps a shadow-backed BluetoothGatt whose callback the test reads back
            // through shadowOf(gatt).
            return super.connectGatt(context, autoConnect, callback, transport)
        }

        companion object {
            /**
             * This list is shared by all shadow instances, so a test that reads it must clear it
             * first.
             */
            val connections = mutableListOf<Pair<Boolean, Int>>()
        }
    }

    @Test
    fun asyncTasksRunTheirTaskAndRouteResultsAndErrors() {
        val outcomes = mutableListOf<Any>()
        // The second lambda gets the thrown error and the third gets the result; get() waits for
        // the task to finish.
        AsyncTasks.runAsync({ 42 }, { outcomes += "error" }, { outcomes += it }).get()
        // The IOException's message "no door" is what the error lambda records.
        AsyncTasks.runAsync<Int>({ throw IOException("no door") }, { outcomes += it.message!! }, { outcomes += it }).get()
        // A null result goes to the success lambda, not the error one; that lambda ignores the
        // value and records "no value".
        AsyncTasks.runAsync<Int?>({ null }, { outcomes += "error" }, { outcomes += "no value" }).get()
        var ran = false
        ActionTask { ran = true }.execute().get()
        // Runs any work posted to the main looper so that it has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(42, "no door", "no value"), outcomes)
        assertEquals(true, ran)
    }

    @Test
    fun gattConnectorConnectsWithTheOptionsAutoConnectAndTransport() {
        // Connecting to GATT can require BLUETOOTH_CONNECT on newer Android, so the permission is
        // granted first.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        RecordingDevice.connections.clear()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        val callback = GattCallback()
        // These are the autoConnect flag and transport that the assertion below expects to reach
        // connectGatt.
        val options = SessionOptions(true, BluetoothDevice.TRANSPORT_LE)
        val connector = GattConnector(context, ConnectionStore(), emptyMap(), GattSessionHandler(), options, SessionOptions.Config())

        val gatt = connector.connectGatt(device, callback)
        // Exactly one connectGatt call is expected, with autoConnect true and the LE transport.
        assertEquals(listOf(true to BluetoothDevice.TRANSPORT_LE), RecordingDevice.connections)
        // The connector must pass the caller's callback object itself, not a wrapper around it.
        assertSame(callback, shadowOf(gatt).gattCallback)
    }
}
