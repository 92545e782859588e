package app.ble.opening

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction.OpeningAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.hid.origo.api.ble.OrigoScanMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpeningTriggersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tapTriggerOpensOnlyTheReaderHeldAgainst() {
        val tap = TapTrigger(context)
        val near = Reader("door", -40, false, false)
        val action = tap.resolveOpeningAction(ReaderHolder(near)).getOpeningTriggerAction()
        assertEquals(OpeningAction.OPEN, action.action())
        assertSame(near, action.reader())
        assertEquals(OpeningType.PROXIMITY, action.openingType())
    }

    @Test
    fun scanSettingsHoldOneTriggerPerControllerInOrder() {
        val tap = TapTrigger(context)
        val twist = TwistAndGoTrigger(context)
        assertSame(twist.trigger, twist.openingTrigger)
        assertEquals(OpeningAction.NONE, twist.resolveOpeningAction(ReaderHolder(Reader("door", -40, false, false))).getOpeningTriggerAction().action())
        val settings = ScanSettings.ScanSettingsBuilder(arrayOf(tap, twist), 2)
                .scanMode(OrigoScanMode.OPTIMIZE_PERFORMANCE).allowBackgroundScanning(true).buildConfig()
        assertEquals(listOf(tap.tapTrigger, twist.trigger), settings.configuration.openingTriggers())
    }
}
