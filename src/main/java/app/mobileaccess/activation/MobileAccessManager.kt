/*
 * Wraps a mobile-key SDK manager for the app. Construction builds scan and NFC settings,
 * initializes the shared LorvoTorManager if it is not yet initialized, and calls
 * applicationStartup with this object as the progress callback. Transaction progress, failure and
 * completion, BLE reader events and HCE session events all arrive here through the implemented
 * listener interfaces. startScanning registers receivers and starts scanning.
 * handleLorvoTorTransactionCompleted restarts scanning and schedules a single startup endpoint
 * update. Opened connections are debounced, saved to encrypted preferences and sent as local
 * broadcasts, while results go to connectionListener; callers get the object through getInstance
 * after setting sharedConfiguration.
 */
package app.mobileaccess.activation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.hid.status.EncryptedPrefs
import app.executor.AppExecutors
import app.ble.opening.ControllerBase
import app.ble.opening.ScanSettings
import app.ble.opening.TapTrigger
import app.ble.opening.TwistAndGoTrigger
import app.lorvotor.origo.LorvoTorAccess
import app.lorvotor.origo.LorvoTorConfig
import app.lorvotor.origo.LorvoTorManager
import app.lorvotor.origo.LorvoTorProgressEvent
import app.lorvotor.origo.nfc.NfcSettings
import app.util.StringHelper
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener
import com.jalletia.mobileaccess.MobileAccessConnectionListener
import com.jalletia.mobileaccess.MobileAccessConnectionListener.ConnectionEvtType
import com.hid.origo.api.OrigoLorvoTorException
import com.hid.origo.api.OrigoLorvoTorProgressCallback
import com.hid.origo.api.ble.OrigoScanMode
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.Calendar
import java.util.Date

/**
 * Implements the three SDK listener interfaces so the same object can be handed to
 * applicationStartup, endpointUpdate and both broadcast-receiver callbacks.
 */
class MobileAccessManager
/**
 * The second constructor parameter is never read.
 */
constructor(cfg: ActivationConfig, @Suppress("UNUSED_PARAMETER") extra: Any? = null) :
        ReaderConnectionListener,
        OrigoLorvoTorProgressCallback,
        HceConnectionListener {
    // Replaced on every successful startScanning after the previous receiver is unregistered, so
    // at most one reader receiver is registered through this field; stopScanning unregisters it
    // but keeps the reference.
    private var readerCallback: ReaderConnectionCallback? = null
    // Replaced together with readerCallback in startScanning; stopScanning does not unregister it,
    // so HCE events keep arriving after scanning stops.
    private var hceCallback: HceConnectionCallback? = null
    // Holds the SDK singleton obtained in init; every later SDK call in this class goes through
    // it.
    private lateinit var lorvoTorFactory: LorvoTorManager
    // Set to true in init just before applicationStartup. It is cleared by the first completion
    // that sees updateEndpointOnStartup, and a failed transaction does not clear it.
    private var pendingUpdate: Boolean = false
    // Holds one or two trigger controllers, fixed at construction and handed to the scan settings
    // builder.
    private val triggers: Array<ControllerBase>

    // Wall-clock millis of the last connection-open event, used for the 2000 ms debounce; starting
    // at 0 lets the first event through.
    private var lastEventTime: Long = 0
    // getInstance overwrites this on later calls; the context holder inside it is read again on
    // every broadcast and save.
    var configuration = cfg

    // Throws NullPointerException if the SDK returns no instance;
    // handleLorvoTorTransactionCompleted relies on this getter.
    val lorvoTorController: LorvoTorAccess
        get() {
            return lorvoTorFactory.getOrigoLorvoTor()!!
        }
    val lorvoTor get() = lorvoTorController

    // Same as startScanning, including its lock and its checks.
    fun startScanning2(context: Context) = startScanning(context)

    // A null callback makes this object receive the update's progress, failure and completion
    // events.
    fun refresh(callback: OrigoLorvoTorProgressCallback?) = updateEndpoint(callback)

    // Entries act as lazy message suppliers for the logger; invoke simply returns the stored text.
    private enum class ScanningLog(private val text: String) : () -> String {
        CURRENTLY_SCANNING(">>>>>HID===== currently scanning  ======"),
        TRIGGER_START(">>>>>HID===== trigger start scanning  ======"),
        BLUETOOTH_FOREGROUND(">>>>>HID ===== bluetooth foreground  ======"),
        BLUETOOTH_FOREGROUND_NO(">>>>>HID ===== bluetooth foreground - no ======"),
        SCAN_DONE(">>>>>HID ===== done started scanning  ======"),
        ENDPOINT_NOT_SETUP(">>>>>HID Endpoint is not setup. Do nothing"),
        NOT_INITIALIZED(">>>>>HID Mobile Keys is not yet initialized. Hold off for a while");

        override fun invoke(): String = text
    }

    // Log suppliers used only by handleLorvoTorTransactionCompleted, one per branch it can take.
    private enum class TransactionCompletedLog(private val text: String) : () -> String {
        BANNER(">>>>>HID +++++ handleLorvoTorTransactionCompleted ++++++"),
        START_SCANNING(">>>>>HID mobile key transaction completed. Let's start scanning"),
        RESTART_SCANNER(">>>>>HID Scanner not started, starting now."),
        ENDPOINT_UPDATE(
                ">>>>>HID  .handleLorvoTorTransactionCompleted() calling endpoint update since we have endpoint setup completed"
        ),
        ENDPOINT_MISSING(
                ">>>>>HID .handleLorvoTorTransactionCompleted() endpoint does not exist!"
        ),
        UNCONFIGURED(
                ">>>>>HID .handleLorvoTorTransactionCompleted() not calling since it is not configured to call after startup or not pending. sending update completed broadcast"
        );

        override fun invoke(): String = text
    }

    init {
        ConfigLogHolder.Analytics.debug(InitLogMessage)

        // The context may be null. The triggers are built from it first, and the
        // applicationContext lookup below then throws NullPointerException.
        val context = cfg.contextHolder.get()

        // The second trigger is added only when useTwistAndGo is true; otherwise only the first one
        // is used.
        triggers = if (cfg.useTwistAndGo) {
            arrayOf<ControllerBase>(TapTrigger(context), TwistAndGoTrigger(context))
        } else {
            arrayOf<ControllerBase>(TapTrigger(context))
        }

        val applicationContext = context!!.applicationContext

        // Uses the same lock as startScanning, so a scan start cannot interleave with SDK setup on
        // this object.
        synchronized(this) {
            ConfigLogHolder.Analytics.debug(InitLorvoTorLogMessage)
            try {
                val scanSettingsBuilder = ScanSettings.ScanSettingsBuilder(triggers, 2)
                scanSettingsBuilder.scanMode(OrigoScanMode.OPTIMIZE_PERFORMANCE)
                scanSettingsBuilder.allowBackgroundScanning(true)
                val scanSettings = scanSettingsBuilder.buildConfig()
                val packageInfo =
                        applicationContext
                                .packageManager
                                .getPackageInfo(applicationContext.packageName, 0)
                // API 28 and later read longVersionCode; older releases fall back to the int
                // versionCode widened to Long.
                val versionCode =
                        (if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode
                        else packageInfo.versionCode.toLong())
                // For example, appId "acme", versionName "1.2" and versionCode 5 give "acme-1.2
                // (5)" as the application description.
                val appVersion =
                        cfg.appId + "-" + packageInfo.versionName + " (" + versionCode + ")"
                val nfcSettingsBuilder = NfcSettings.NfcSettingsBuilder()
                // NFC is not attempted while the screen is off; beyond that, the configured
                // predicate decides.
                nfcSettingsBuilder.attemptNfcWithScreenOff(false)
                nfcSettingsBuilder.attemptNfcPredicate(cfg.attemptNfcPredicate)

                val builder = LorvoTorConfig.Builder()
                builder.applicationId(cfg.appId)
                builder.applicationDescription(appVersion)
                builder.nfcSettings(nfcSettingsBuilder.build())
                val config = builder.build()

                // The manager is a process-wide singleton. When it is already initialized,
                // initialize is skipped and the scan, NFC and app settings built above are not
                // applied.
                lorvoTorFactory = LorvoTorManager.getInstance()!!
                if (!lorvoTorFactory.isInitialized()) {
                    lorvoTorFactory.initialize(applicationContext, config, scanSettings, cfg.appId)
                }
                // A second check catches an initialize call that did not succeed. The user sees a
                // toast and the constructor throws, so getInstance does not store an instance.
                if (!lorvoTorFactory.isInitialized()) {
                    Toast.makeText(applicationContext, "Mobile key error", Toast.LENGTH_LONG).show()
                    throw IllegalStateException()
                }
                // The flag is set before applicationStartup so that the completion callback sees
                // it. handleLorvoTorTransactionCompleted clears it, which limits the startup
                // endpoint update to one run.
                this.pendingUpdate = true
                // Startup results come back through handleLorvoTorTransactionCompleted or
                // handleLorvoTorTransactionFailed on this object.
                lorvoTorFactory.getOrigoLorvoTor().applicationStartup(this)

            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("Could not get package name: " + e)
            }
        }
    }

    private object ConnectionOpenLog : () -> String {
        override fun invoke(): String = ">>>>>HID  Connection Open "
    }

    // BLE and HCE openings share one debounce window. Listener notification, preference writes and
    // the broadcast happen only when more than 2000 ms have passed since the previous event of
    // either kind.
    fun notifyConnectionEvent(evtType: ConnectionEvtType) {
        ConfigLogHolder.Analytics.debug(ConnectionOpenLog)
        val millis = Date().time
        // The comparison is strict, so a gap of exactly 2000 ms is suppressed.
        if (millis - lastEventTime > 2000) {
            connectionListener?.onConnectionOpened(evtType)

            // Notify watchers that a mobile-key connection was opened
            val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED")
            // Every type other than BLE is reported as "HCE".
            intent.putExtra(
                    "evtType",
                    if (evtType.equals(ConnectionEvtType.BLE)) "BLE" else "HCE"
            )
            // resultCode 100 marks an opened connection; update broadcasts use 0 for failure and
            // 200 for completion.
            intent.putExtra("resultCode", 100)

            // Unlike broadcastIntent, this throws NullPointerException when the context holder is
            // empty.
            val context = configuration.contextHolder.get()!!
            val calendar = Calendar.getInstance()
            // Both values are stored encrypted before the broadcast, so receivers can read the new
            // access time and type.
            EncryptedPrefs.saveEncrypted(
                    context,
                    "SessionStore.ACCESS_TIME",
                    calendar.timeInMillis.toString()
            )
            EncryptedPrefs.saveEncrypted(
                    configuration.contextHolder.get()!!,
                    "SessionStore.ACCESS_TYPE",
                    if (evtType.equals(ConnectionEvtType.BLE)) "BLE" else "HCE"
            )
            this.broadcastIntent(intent)
        }
        // The timestamp is updated even for suppressed events. Events at 10000, 11500 and 13000 ms
        // produce only the first notification, because each gap is 1500 ms.
        lastEventTime = Date().time
    }

    // Sends only through LocalBroadcastManager, so the intent stays inside this app; with no
    // context the intent is dropped and a message is logged.
    private fun broadcastIntent(intent: Intent) {
        configuration.contextHolder.get()?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
                ?: ConfigLogHolder.Analytics.debug(ContextMissingLog)
    }

    private class TransactionProgressLog(private val progress: LorvoTorProgressEvent) : () -> String {
        override fun invoke(): String  = StringHelper.createBuilderFrom(">>>>>HID +++++ handleLorvoTorTransactionProgress ++++++").append(progress).toString()
    }

    // Progress is only logged; no broadcast or listener call happens.
    override fun handleLorvoTorTransactionProgress(progress: LorvoTorProgressEvent) {
        ConfigLogHolder.Analytics.debug(TransactionProgressLog(progress))
    }

    private object TransactionFailedLog : () -> String {
        override fun invoke(): String = ">>>>>HID +++++ handleLorvoTorTransactionFailed ++++++"
    }

    // The exception is nullable here, so a missing exception logs "null" for both fields instead
    // of throwing.
    private class TransactionErrorLog(private val exception: OrigoLorvoTorException?) : () -> String {
        override fun invoke(): String  {
            val sb = StringHelper.createBuilderFrom(">>>>>HID errorCode=")
            val sbAppend1 = sb.append(exception?.errorCode).append(" causeMessage=")
            val sbAppend2 = sbAppend1.append(exception?.causeMessage)
            return sbAppend2.toString()
        }
    }

    // Failure broadcasts the same action as a completed update, with resultCode 0 and the cause
    // message or "Unknown error!", so receivers must tell the two apart by resultCode.
    override fun handleLorvoTorTransactionFailed(exception: OrigoLorvoTorException) {
        ConfigLogHolder.Analytics.error(exception, TransactionFailedLog)
        ConfigLogHolder.Analytics.debug(TransactionErrorLog(exception))

        val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        intent.putExtra("resultCode", 0)
        intent.putExtra("message", exception.causeMessage ?: "Unknown error!")

        this.broadcastIntent(intent)
    }

    @Throws(OrigoLorvoTorException::class)
    fun startScanning(context: Context) {
        synchronized(this) {
            if (lorvoTorFactory.readerConnection.isScanning()) {
                ConfigLogHolder.Analytics.debug(ScanningLog.CURRENTLY_SCANNING)
            } else {
                ConfigLogHolder.Analytics.debug {
                    StringHelper.createBuilderFrom(">>>>>HID .startScanning() - init done? ")
                            .append(lorvoTorFactory.isInitialized())
                            .toString()
                }
                if (lorvoTorFactory.isInitialized()) {
                    val applicationContext = context.applicationContext
                    if (lorvoTorFactory.getOrigoLorvoTor()!!.isEndpointSetupComplete()) {
                        ConfigLogHolder.Analytics.debug(ScanningLog.TRIGGER_START)
                        // HCE is enabled before the receivers are registered.
                        val hceController = lorvoTorFactory.readerConnection
                        if (hceController != null) {
                            hceController.controller.enableHce()
                        }
                        // Old receivers are unregistered before new ones are created, so repeated
                        // calls do not stack registrations; the new ones deliver to this object's
                        // on* methods.
                        this.hceCallback?.unregisterReceiver()
                        this.hceCallback = HceConnectionCallback(applicationContext)
                        this.hceCallback?.registerReceiver(this)

                        if (this.readerCallback != null) this.readerCallback?.unregisterReceiver()
                        this.readerCallback = ReaderConnectionCallback(applicationContext)
                        this.readerCallback?.registerReceiver(this)

                        // Scan in the foreground when configured with a notification
                        if (configuration.retryOnFailure && configuration.notification != null) {
                            ConfigLogHolder.Analytics.info(ScanningLog.BLUETOOTH_FOREGROUND)
                            val foregroundController = lorvoTorFactory.readerConnection
                            if (foregroundController != null) {
                                val notification = configuration.notification
                                foregroundController.controller.startForegroundScanning(notification)
                            }
                        } else {
                            ConfigLogHolder.Analytics.info(ScanningLog.BLUETOOTH_FOREGROUND_NO)
                            val scanController = lorvoTorFactory.readerConnection
                            if (scanController != null) {
                                scanController.controller.startScanning()
                            }
                        }
                        ConfigLogHolder.Analytics.info(ScanningLog.SCAN_DONE)
                    } else {
                        ConfigLogHolder.Analytics.debug(ScanningLog.ENDPOINT_NOT_SETUP)
                    }
                } else {
                    ConfigLogHolder.Analytics.debug(ScanningLog.NOT_INITIALIZED)
                }
            }
        }
    }

    // Stops scanning and unregisters only the reader receiver; the HCE receiver and HCE enablement
    // stay as they were.
    fun stopScanning() {
        ConfigLogHolder.Analytics.debug(StopScanningLog)
        lorvoTorFactory.readerConnection?.stopScanning()
        this.readerCallback?.unregisterReceiver()
    }

    // Runs after applicationStartup and after any endpointUpdate that was given no callback. The
    // startup update it schedules comes back here with pendingUpdate false and takes the broadcast
    // branch.
    override fun handleLorvoTorTransactionCompleted() {
        // Ensure that we always start the scanning again after an update
        ConfigLogHolder.Analytics.debug(TransactionCompletedLog.BANNER)
        ConfigLogHolder.Analytics.debug(TransactionCompletedLog.START_SCANNING)

        // Without a context the scanner is not restarted, but the endpoint and broadcast handling
        // below still runs.
        val context = configuration.contextHolder.get()
        if (context != null) {
            // Restart the scanner in case it is not running
            if (!lorvoTorFactory.readerConnection.isScanning()) {
                ConfigLogHolder.Analytics.debug(TransactionCompletedLog.RESTART_SCANNER)
                this.startScanning(context)
            }
        }
        // Wait for a while and then update endpoint
        ConfigLogHolder.Analytics.debug { StringHelper.createBuilderFrom(">>>>>HID .handleLorvoTorTransactionCompleted() pendingUpdateEndPoint? ").append(pendingUpdate).toString() }
        // Reads the companion sharedConfiguration rather than this instance's configuration; if it
        // is null, the broadcast branch is taken.
        val config = sharedConfiguration
        // For example, at startup with updateEndpointOnStartup true, pendingUpdate is true, so it
        // is cleared and one update is scheduled; the next completion finds it false and
        // broadcasts 200.
        if (config != null && config.updateEndpointOnStartup && pendingUpdate) {
            pendingUpdate = false
            if (lorvoTorController.isEndpointSetupComplete()) {
                ConfigLogHolder.Analytics.debug(TransactionCompletedLog.ENDPOINT_UPDATE)
                // The update runs 100 ms later on the main-thread executor, and with a null
                // callback its results return to this object.
                AppExecutors.instance().mainThreadExecutor.executeDelayed({ updateEndpoint(null) }, 100.toLong())
            } else {
                // No broadcast is sent in this path, so listeners waiting for update completion
                // hear nothing.
                ConfigLogHolder.Analytics.debug(TransactionCompletedLog.ENDPOINT_MISSING)
            }
        } else {
            ConfigLogHolder.Analytics.debug(TransactionCompletedLog.UNCONFIGURED)
            // Inform listeners that the update has completed
            val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
            intent.putExtra("resultCode", 200)
            this.broadcastIntent(intent)
        }
    }

    // A null callback routes results back to this object's transaction handlers; if the SDK
    // returns no instance, nothing happens.
    fun updateEndpoint(callback: OrigoLorvoTorProgressCallback?) {
        ConfigLogHolder.Analytics.debug(UpdateEndpointLog)
        lorvoTorFactory.getOrigoLorvoTor()?.endpointUpdate(callback ?: this)
    }

    private class HceSessionClosedLog(private val sessionId: Int) : () -> String {
        override fun invoke(): String  = StringHelper.createBuilderFrom(">>>>>HID +++++ onHceSessionClosed ++++++").append(sessionId).toString()
    }

    // Session closure is only logged.
    override fun onHceSessionClosed(sessionId: Int) {
        ConfigLogHolder.Analytics.debug(HceSessionClosedLog(sessionId))
    }

    private class HceSessionInfoLog(private val type: ReaderConnectionInfoType) :  () -> String {
        override fun invoke(): String  = StringHelper.createBuilderFrom("+++++ onHceSessionInfo ++++++").append(type).toString()
    }

    // Session info is only logged.
    override fun onHceSessionInfo(type: ReaderConnectionInfoType) {
        ConfigLogHolder.Analytics.debug(HceSessionInfoLog(type))
    }

    private object HceSessionOpenedLog : () -> String {
        override fun invoke(): String = ">>>>>HID +++++ onHceSessionOpened ++++++"
    }

    // An opened HCE session goes through the same debounce as a BLE opening.
    override fun onHceSessionOpened() {
        ConfigLogHolder.Analytics.debug(HceSessionOpenedLog)
        notifyConnectionEvent(ConnectionEvtType.HCE)
    }

    private object ReaderClosedLog : () -> String {
        override fun invoke(): String =  ">>>>>HID +++++ onReaderConnectionClosed ++++++"
    }

    private class ReaderConnectionLog(private val result: OpeningResult?) : () -> String {
        override fun invoke(): String {
            return  StringHelper.createBuilderFrom(">>>>>HID ++ Reader Connection ++").append(result?.openingStatus?.name).toString()
        }
    }

    private class ReaderFailedLog(private val status: OpeningStatus) : () -> String {
        override fun invoke(): String  {
            return StringHelper.createBuilderFrom(">>>>>HID +++++ onReaderConnectionFailed ++++++").append(status).toString()
        }
    }

    // Closed connections reach the listener as BLE results only when an opening status is present;
    // otherwise they are just logged.
    override fun onReaderConnectionClosed(reader: Reader, result: OpeningResult?) {
        val analytics = ConfigLogHolder.Analytics
        analytics.debug(ReaderClosedLog)
        analytics.debug(ReaderConnectionLog(result))
        // Only report results that carry an opening status
        if (result != null && result.openingStatus != null) {
            connectionListener?.onConnectionResult(ConnectionEvtType.BLE, result)
        }
    }

    // Failures always reach the listener as a BLE result built from the status, with null as the
    // second constructor argument.
    override fun onReaderConnectionFailed(
            reader: Reader,
            type: OpeningType,
            status: OpeningStatus
    ) {
        ConfigLogHolder.Analytics.debug(ReaderFailedLog(status))
        connectionListener?.onConnectionResult(ConnectionEvtType.BLE, OpeningResult(status, null))
    }

    private object ReaderOpenedLog : () -> String {
        override fun invoke(): String = ">>>>>HID +++++ onReaderConnectionOpened ++++++"
    }

    // Reader openings are reported as BLE connection events, subject to the shared 2000 ms
    // debounce.
    override fun onReaderConnectionOpened(reader: Reader, type: OpeningType) {
        ConfigLogHolder.Analytics.debug(ReaderOpenedLog)

        notifyConnectionEvent(ConnectionEvtType.BLE)
    }

    // Both fields are plain mutable statics with no locking; callers set sharedConfiguration
    // before calling getInstance.
    companion object {
        @JvmField var instance: MobileAccessManager? = null
        var sharedConfiguration: ActivationConfig? = null

        /**
         * The first call constructs the manager. Later calls swap in sharedConfiguration, but
         * triggers and SDK settings built at construction stay unchanged. With no configuration it
         * throws IllegalArgumentException even when an instance already exists.
         */
        fun getInstance(): MobileAccessManager {
            if (sharedConfiguration != null) {
                // allow for update of configuration
                if (instance == null) {
                    // If construction throws, instance stays null and the next call tries again.
                    instance = MobileAccessManager(sharedConfiguration!!)
                    ConfigLogHolder.Analytics.debug(ManagerLogMessage.INSTANCE_CREATED)
                } else {
                    ConfigLogHolder.Analytics.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
                    instance!!.configuration = sharedConfiguration!!
                }
                return instance!!
            } else {
                // can only join or create instance based on supplied configuration
                throw IllegalArgumentException("Mobile Access Manager requires configuration")
            }
        }
    }

    private object StopScanningLog : () -> String {
        override fun invoke(): String = ">>>>>HID .stopScanning()"
    }

    private object ContextMissingLog : () -> String {
        override fun invoke(): String = "Context is null."
    }

    private object UpdateEndpointLog : () -> String {
        override fun invoke(): String = ">>>>>HID .updateEndPoint()"
    }

    // Receives debounced onConnectionOpened calls and onConnectionResult for BLE results; when it
    // is null, events are only logged and broadcast.
    var connectionListener: MobileAccessConnectionListener? = null
}
