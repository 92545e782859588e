package app.lorvotor.origo

import android.os.Build
import app.lorvotor.statistics.StatisticsSessionImpl
import app.lorvotor.statistics.records.TypedRecord
import com.hid.origo.OrigoLorvoTorImpl
import com.hid.origo.statistics.StatisticsEvent
import com.jalletia.psa.visitor.freshApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorvoTorManagerTest {

    @Test
    fun startedAppHasInitialisedFacadeWithKeysReaderConnectionAndStatistics() {
        freshApp()
        val manager = LorvoTorManager.getInstance()
        assertTrue(manager.isInitialized)
        val keys = manager.origoLorvoTor
        assertTrue(keys is OrigoLorvoTorImpl)
        assertSame(keys, manager.origoLorvoTor)
        val connection = manager.readerConnection
        assertSame(connection.controller, manager.readerConnection.controller)

        val session = manager.session as StatisticsSessionImpl
        assertTrue(session.started)
        assertEquals(StatisticsEvent.EventType.APP_STARTED, (session.records.single() as TypedRecord).eventType)
        assertEquals("YOUR_HID_APP_ID", session.appKey)
        assertTrue(session.clientInfo.startsWith(Build.MANUFACTURER + "|" + Build.MODEL + "|"))
        assertTrue(session.clientInfo.endsWith(Build.VERSION.RELEASE + "|" + session.apiVersion))
    }

    @Test
    fun beforeInitializeThereIsNoKeysWrapperNorReaderConnection() {
        freshApp()
        LorvoTorManager.instance = null
        com.assaabloy.mobilekeys.api.MobileKeysApi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val manager = LorvoTorManager.getInstance()
        assertFalse(manager.isInitialized)
        assertNull(manager.origoLorvoTor)
        assertNull(manager.readerConnection)
        assertNull(manager.session)
    }
}
