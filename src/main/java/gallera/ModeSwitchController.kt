package gallera

import android.content.Context
import app.lorvotor.origo.nfc.NfcPolicy
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.util.ScreenOnOffReceiver
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import java.util.concurrent.Semaphore

class ModeSwitchController(
    private val context: Context,
    private val scanConfiguration: ScanConfiguration,
    private val dispatcher: EventDispatcher,
    private val lorvoTor: MobileKeys,
) : ModeChangeCallbacks, ModeSwitchListener, ScreenOnOffReceiver.ScreenOnOffListener {
    /**
     * Lateinit, so setupControllers must have built this controller before any method that touches
     * it; onScreenOff reads it even in the dual-mode peripheral path, so the central controller
     * must exist there too.
     */
    private lateinit var centralController: CentralController
    private lateinit var peripheralController: ReaderSessionManager
    private var screenReceiver: ScreenOnOffReceiver? = null
    /**
     * One holder instance is passed to both controllers, so setting its listener reaches the
     * central and the peripheral side together.
     */
    private var listenerHolder = ListenerHolder()

    private fun getBluetoothMode(): BluetoothMode = scanConfiguration.bluetoothMode()

    fun applyModeWithCallback(
        mode: BluetoothMode = getBluetoothMode(),
        startPeripheral: Boolean = true,
        onReady: (() -> Unit)? = null,
    ) {
        // The receiver is dropped before any restart because setupControllers overwrites the field
        // with a new registered receiver and does not unregister the old one.
        screenReceiver?.unRegister()
        // Only a full restart clears the mode listener; the dual-to-central wind-down passes false
        // so the listener stays attached.
        if (startPeripheral) {
            scanConfiguration.clearModeListener()
        }

        // A mode with both flags set gives 2 permits, both taken below; a mode with neither gives
        // 0, and nothing is acquired.
        val requiredTasks = listOf(mode.peripheral, mode.central)
            .count { it }

        // Every active role takes one permit here; its callback gives it back when done.
        val semaphore = Semaphore(requiredTasks)

        if (mode.central) {
            semaphore.acquire()
            centralController.startWithCallback(CentralCallback(semaphore))
        }

        if (mode.peripheral) {
            semaphore.acquire()
            peripheralController.runWhenReady(PeripheralCallback(semaphore))
        }

        // The semaphore and the permit count go to the posted action together with onReady.
        onReady?.let {
            ThreadUtil.post(SemaphoreAction(this, semaphore, requiredTasks, it))
        }
    }

    fun applyMode(
        mode: BluetoothMode = getBluetoothMode(),
        startPeripheral: Boolean = true,
    ) {
        // Mirrors the clear in applyModeWithCallback, so applyMode with startPeripheral true
        // attaches this class as the listener again.
        if (startPeripheral) {
            scanConfiguration.setModeListener(this)
        }

        // The branches are exclusive: any mode with the central flag only stops the central
        // controller, and startConnect runs only when the central flag is false.
        if (mode.central) {
            centralController.stopCentral()
        } else {
            peripheralController.startConnect()
        }
    }

    fun createPeripheralController(
        dispatcher: EventDispatcher,
        keys: MobileKeys,
    ) = ReaderSessionManager(
        dispatcher,
        SessionFactory(),
        ConnectionFactory(false),
        KeyProvider(keys, KeyConfig.DEFAULT),
        listenerHolder,
    )

    override fun onDualModeEntered() {
        if (getBluetoothMode() == BluetoothMode.DUAL &&
            peripheralController.isTapReady()
        ) {
            peripheralController.restartScan()
        }
    }

    override fun onModeChanged(
        oldMode: BluetoothMode,
        newMode: BluetoothMode,
    ) {
        // A repeated report of the same mode does nothing.
        if (oldMode == newMode) return

        when {
            oldMode == BluetoothMode.CENTRAL &&
                newMode == BluetoothMode.DUAL -> {
                // Only the peripheral controller is rebuilt here; the central controller built for
                // the old mode is kept.
                setupControllers(BluetoothMode.PERIPHERAL)
                dispatcher.execute(ModeSwitchAction(this))
            }
            oldMode == BluetoothMode.DUAL &&
                newMode == BluetoothMode.CENTRAL -> {
                // Only the peripheral role is wound down when leaving dual mode.
                applyModeWithCallback(BluetoothMode.PERIPHERAL, false)
            }
            else -> {
                // Wind down the old mode, then set up and start the current one.
                applyModeWithCallback(oldMode)
                // The order matters: refreshMode rebuilds and starts the controllers for the
                // configured mode, then restartMode attaches the mode listener again through
                // applyMode.
                refreshMode()
                restartMode()
            }
        }
    }

    fun startMode(mode: BluetoothMode) {
        if (mode.central) {
            centralController.setup(context, scanConfiguration)
        }

        if (mode.peripheral) {
            // Of the peripheral modes, only exactly PERIPHERAL scans here; in DUAL the scan is
            // started from onStart, onResume, onScreenOff or onScreenOn.
            when (mode) {
                BluetoothMode.PERIPHERAL -> {
                    peripheralController.startScan(context, scanConfiguration)
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        if (getBluetoothMode() != BluetoothMode.DUAL) {
            return
        }

        if (peripheralController.isTapReady()) {
            return
        }

        // NFC counts as usable when HCE is on, the reader parameters allow NFC, and either
        // screen-off NFC is allowed or NfcPolicy allows it; then the Bluetooth fallback below is
        // skipped.
        if (NfcSupportHelper.isNfcHceEnabled(context) &&
            isNfcReady()
        ) {
            val screenOffAllowed = isNfcAllowedWithScreenOff()

            if (screenOffAllowed || NfcPolicy.isAllowed(context)) {
                return
            }
        }

        // Each start is guarded by its own pending check, so repeated resumes do not issue a
        // second scan or connect request.
        if (!peripheralController.isScanPending()) {
            peripheralController.startScan(context, scanConfiguration)
        }

        if (!peripheralController.isConnectRequested()) {
            peripheralController.startConnect()
        }
    }

    fun getNfcParameters(): NfcParameters =
        MobileKeysApi.getInstance().readerConnectionController.nfcParameters

    override fun onPause() = Unit

    fun restartMode() {
        applyMode(getBluetoothMode())
    }

    fun createCentralController(
        dispatcher: EventDispatcher,
        keys: MobileKeys,
    ) = CentralController(
        dispatcher,
        this,
        CentralSessionCallbacks(),
        NfcCallbacks(),
        ConnectionFactory(false),
        KeyProvider(keys, KeyConfig.DEFAULT),
        listenerHolder,
    )

    fun setupControllers(mode: BluetoothMode) {
        if (mode.central) {
            centralController = createCentralController(
                dispatcher,
                lorvoTor,
            )
        }

        if (mode.peripheral) {
            // Rebuilding replaces the previous instance without stopping it here.
            peripheralController = createPeripheralController(
                dispatcher,
                lorvoTor,
            )

            // This checks the configured mode, not the mode argument, so the CENTRAL-to-DUAL
            // switch registers a receiver even though it passes PERIPHERAL.
            if (getBluetoothMode() == BluetoothMode.DUAL) {
                screenReceiver = ScreenOnOffReceiver(
                    this,
                    context,
                ).apply {
                    register()
                }
            }
        }
    }

    fun refreshMode() {
        setupControllers(getBluetoothMode())
        startMode(getBluetoothMode())
    }

    override fun onStart() {
        if (getBluetoothMode().central) {
            centralController.start()
        }

        if (getBluetoothMode().peripheral) {
            // In DUAL the scan restarts, while a peripheral-only mode just cancels its timers.
            if (getBluetoothMode() == BluetoothMode.DUAL) {
                peripheralController.restartScan()
            } else {
                peripheralController.cancelTimers()
            }
        }
    }

    override fun onReset() = Unit

    /**
     * Unlike onResume, the Bluetooth fallback runs only when NFC is enabled and ready but not
     * allowed with the screen off, and only if the central controller can restart.
     */
    override fun onScreenOff() {
        if (getBluetoothMode() != BluetoothMode.DUAL) {
            return
        }

        if (peripheralController.isTapReady()) {
            return
        }

        if (!NfcSupportHelper.isNfcHceEnabled(context)) {
            return
        }

        if (!isNfcReady()) {
            return
        }

        if (isNfcAllowedWithScreenOff()) {
            return
        }

        if (!centralController.canRestart()) {
            return
        }

        if (!peripheralController.isScanPending()) {
            peripheralController.startScan(context, scanConfiguration)
        }

        if (!peripheralController.isConnectRequested()) {
            peripheralController.startConnect()
        }
    }

    /**
     * Once the screen is back on in DUAL with NFC ready, the scan restarts regardless of tap
     * state.
     */
    override fun onScreenOn() {
        if (getBluetoothMode() != BluetoothMode.DUAL) {
            return
        }

        if (!NfcSupportHelper.isNfcHceEnabled(context)) {
            return
        }

        if (!isNfcReady()) {
            return
        }

        peripheralController.restartScan()
    }

    private fun isNfcAllowedWithScreenOff() =
        getNfcParameters().attemptNfcWithScreenOff()

    private fun isNfcReady() =
        getNfcParameters().attemptNfcPredicate().attemptNfc()

    data class ListenerHolder(
        var listener: ModeListener? = null,
    ) : ReaderSessionCoordinator.SessionListener {
        override fun getReaderRegistry(): ReaderRegistry? = listener?.readerRegistry
    }
}
