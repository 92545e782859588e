/*
 * Serves as the Android application class: at process start it sets up multidex, Firebase,
 * notification channels, the dependency component, an HTTP client and a shared configuration for
 * MobileAccessManager, then attaches a connection listener to the manager. It registers itself
 * with ProcessLifecycleOwner, so the whole process's stop and start events drive scanning:
 * background stops it and foreground starts it again. onCreate must assign
 * MobileAccessManager.sharedConfiguration before any ON_STOP, because onEnteredBackground requires
 * it. The inner listener vibrates when a connection opens and, when one closes, shows a toast for
 * any result other than SUCCESS.
 */
package com.jalletia.psa.visitor

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.base.AppMarker
import app.base.AppComponentImpl
import app.config.AppConfig
import app.hid.status.OpeningStatusLogHolder
import app.hid.status.OpeningStatusMessage
import app.logging.LoggerHolder
import app.mobileaccess.activation.ActivationConfig
import app.mobileaccess.activation.ActivationLogHolder
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.ConnectionOpenedLogSupplier
import app.mobileaccess.activation.InitConfigLogMessage
import app.mobileaccess.activation.ManagerLogMessage
import app.mobileaccess.activation.MobileAccessManager
import app.lorvotor.origo.nfc.NfcPolicy
import app.storage.PrefsStore
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.google.firebase.FirebaseApp
import com.jalletia.mobileaccess.MobileAccessConnectionListener
import com.hid.origo.api.OrigoLorvoTorException
import java.util.Date
import java.util.TimeZone
import okhttp3.OkHttpClient

/**
 * Acts as the NfcPolicy through attemptNfc and as a process lifecycle observer through the
 * annotated callbacks; the companion keeps the single instance.
 */
class App : MultiDexApplication(), NfcPolicy, LifecycleObserver {
    /**
     * Assigned in onCreate from the component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var okHttpClient: OkHttpClient
    lateinit var component: AppMarker

    /**
     * Runs during construction, before attachBaseContext and onCreate, so getInstance works from
     * then on.
     */
    init {
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super so the base context exists when secondary dex files are loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Taken before any setup so OnCreateDurationLog can report how long onCreate took.
        val timestamp = Date().time
        FirebaseApp.initializeApp(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val prefix = packageName
            val name1 = getString(R.string.channel_one_name)
            val suffix = packageName + ".MEDIUM_IMPORTANCE"
            val name2 = getString(R.string.channel_two_name)
            val name3 = getString(R.string.channel_three_name)
            // These three arrays are read at the same index, so they must stay the same length;
            // index 0 gives the bare package name with IMPORTANCE_HIGH, index 1 gives
            // ".MEDIUM_IMPORTANCE" with IMPORTANCE_DEFAULT, and index 2 gives ".LOW_IMPORTANCE"
            // with IMPORTANCE_LOW.
            val list = arrayOf(
                prefix,
                suffix,
                prefix + ".LOW_IMPORTANCE"
            )
            val name = arrayOf(
                name1,
                name2,
                name3
            )
            val importance = arrayOf(
                NotificationManager.IMPORTANCE_HIGH,
                NotificationManager.IMPORTANCE_DEFAULT,
                NotificationManager.IMPORTANCE_LOW
            )
            list.indices.forEach {
                createNotificationChannel(list[it], name[it], importance[it])
            }
        }
        component = AppComponentImpl.AppComponentBuilder()
                .appConfig(AppConfig(this))
                .build()
        // Changes the default time zone for the whole process, so every later Date or Calendar
        // formatting uses a fixed offset eight hours ahead of GMT.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"))
        // Must be built before the ActivationConfig below, which receives this client.
        okHttpClient = component.buildClient()

        // The elapsed time is worked out only when the logger calls invoke() on this object, not
        // at this line.
        LoggerHolder.logger.info(OnCreateDurationLog(timestamp))

            // Seeds "true" when the key is missing or blank, so a first launch starts with the
            // option on while a stored "false" is kept.
            if (PrefsStore.getValue(STORE_USE_TWIST_AND_GO).isNullOrBlank()){
                PrefsStore.putValue(STORE_USE_TWIST_AND_GO, true.toString())
            }
        // Parsed below with toBoolean, which is true only for "true" in any letter case; null
        // falls back to false.
        val useTwistAndGo = PrefsStore.getValue(STORE_USE_TWIST_AND_GO)
        // Must be set here, because onEnteredBackground fails without it.
        MobileAccessManager.sharedConfiguration =
                ActivationConfig(
                        "https://staging.example/api/condos/23/hid-cards/activate",
                        okHttpClient,
                        true,
                        "YOUR_HID_APP_ID",
                        applicationContext,
                        useTwistAndGo?.toBoolean() ?: false,
                        this,
                        false,
                        null,
                        null,
                        false
                )
        ConfigLogHolder.analytics.info(InitConfigLogMessage)
        // ensures the manager instance exists before the listener is attached
        MobileAccessManager.getInstance()
        // A single listener object, created with the App, is attached to the manager.
        MobileAccessManager.getInstance().connectionListener = connectionListener
    }
    /**
     * ON_STOP from ProcessLifecycleOwner arrives once the last activity has stopped, not for each
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnteredBackground() {
        LoggerHolder.logger.debug(BackgroundLog.StopScanning)
        // Throws IllegalArgumentException with this message if sharedConfiguration is still null.
        val configuration = requireNotNull(MobileAccessManager.sharedConfiguration) { "Mobile Access Manager requires configuration" }


        // Creates the manager on first use; otherwise pushes the current shared configuration into
        // the existing one.
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(configuration)
            ConfigLogHolder.analytics.info(ManagerLogMessage.INSTANCE_CREATED)
        } else {
            ConfigLogHolder.analytics.info(ManagerLogMessage.CONFIGURATION_UPDATED)
            MobileAccessManager.instance!!.configuration = configuration
        }
        // The branch above has just ensured the instance is not null.
        val manager = MobileAccessManager.instance!!

        manager.stopScanning()
        LoggerHolder.logger.info(BackgroundLog.AppBackground)
    }

    /**
     * ON_START arrives when the first activity of the process starts, including the return from
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Throws(OrigoLorvoTorException::class)
    fun onEnteredForeground() {
        LoggerHolder.logger.debug(AppLifecycleLog.AppStart)
        MobileAccessManager.getInstance().startScanning2(this)
        MobileAccessManager.getInstance().updateEndpoint(null)
        LoggerHolder.logger.info(AppLifecycleLog.AppForeground)
    }
    /**
     * Allows NFC only while the device is unlocked, logging either outcome.
     */
    override fun attemptNfc(): Boolean {
        val keyguardManager: KeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return if (!keyguardManager.isDeviceLocked) {
            LoggerHolder.logger.info(NfcLog.NfcAllowed)
            true
        } else {
            LoggerHolder.logger.info(NfcLog.NfcDenied)
            false
        }
    }

    val connectionListener = ConnectionListener()
    /**
     * Inner, so it can reach the App's system services and application context.
     */
    inner class ConnectionListener : MobileAccessConnectionListener() {
        override fun onConnectionOpened(evtType: ConnectionEvtType) {
            //Short vibration when a connection is opened
            ActivationLogHolder.log.debug(ConnectionOpenedLogSupplier.instance
            )
            (this@App.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
                // VibrationEffect needs API 26; older devices use the plain duration call, with
                // the same 200 ms in both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    // deprecated in API 26
                    vibrate(200)
                }
            }
        }

        override fun onConnectionClosed(evtType: ConnectionEvtType, result: OpeningResult?) {
            LoggerHolder.logger.info(BleConnectionLog.bleConnectionClosed)
            // A null result counts as BLUETOOTH_COMMUNICATION_FAILED, so it also produces an error
            // toast.
            val status = result?.openingStatus ?: OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED
            // The success message is logged only for BLE events.
            if (evtType == ConnectionEvtType.BLE && OpeningStatus.SUCCESS == status) {
                LoggerHolder.logger.info(BleConnectionLog.bleOpenedSuccessfully)
            }
            // Only failures reach the user.
            if (OpeningStatus.SUCCESS != status) {
                val ctx = this@App.applicationContext
                OpeningStatusLogHolder.log.info(OpeningStatusMessage(status))
                // As a when expression, this must cover every OpeningStatus constant to compile.
                val statusMessageResourceId = when (status) {
                    OpeningStatus.SUCCESS -> R.string.mobile_access_card_transmitted
                    OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED -> R.string.error_ble_communication_failed
                    OpeningStatus.TIMEOUT -> R.string.error_time_out
                    OpeningStatus.REJECTED -> R.string.mobile_rejected
                    OpeningStatus.READER_NOT_IN_RANGE -> R.string.error_reader_not_in_range
                    OpeningStatus.READER_BUSY -> R.string.error_reader_busy
                    OpeningStatus.READER_ANTI_PASSBACK_FAILURE -> R.string.error_reader_anti_passback
                    OpeningStatus.UNSUPPORTED_READER_MOTION -> R.string.error_reader_motion_not_supported
                    OpeningStatus.ERROR_READER_FAILURE -> R.string.error_reader_failure
                    OpeningStatus.UNSUPPORTED_READER_TAP -> R.string.error_reader_tap_not_supported
                }

                // For a TIMEOUT, for example, the text is the error_time_out string, then a space
                // and "(TIMEOUT)".
                val response = ctx.getString(statusMessageResourceId) + " (" + status.name + ")"
                Toast.makeText(this@App.applicationContext, response, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each log message is a Function0 object whose invoke returns its fixed text.
     */
    sealed class BleConnectionLog(private val message: String) : Function0<String> {
        override fun invoke(): String = message
        object bleConnectionClosed : BleConnectionLog("onConnectionClosed() is called for BLE")
        object bleOpenedSuccessfully : BleConnectionLog("BLE opened successful. Saving last active date")

    }



    /**
     * Measures against the current time at each invoke, so calling it twice gives two different
     * durations.
     */
    class OnCreateDurationLog(val startTime: Long) : Function0<String> {
        override fun invoke(): String {
            val currentTime = Date().time
            return "App on create done in " + (currentTime - startTime) + " ms"
        }
    }

    /**
     * The annotation only silences lint; the runtime check inside keeps older devices from
     * reaching NotificationChannel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    internal fun createNotificationChannel(
            channelID: String,
            channelDescription: String,
            channelImportance: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    channelID,
                    channelDescription,
                    channelImportance)
            // Only the high-importance channel gets red notification lights.
            if (channelImportance == NotificationManager.IMPORTANCE_HIGH) {
                channel.enableLights(true)
                channel.lightColor = Color.RED
            }
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel with an existing ID on every start keeps the importance and
            // light settings it already has.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Messages for the foreground callback.
     */
    sealed class AppLifecycleLog(private val message: String) : Function0<String> {
        override fun invoke(): String = message
        object AppStart : AppLifecycleLog(">>>HID start - app")
        object AppForeground : AppLifecycleLog(">>>HIDApp >>>>> did enter foreground")
    }

    /**
     * Messages for the background callback.
     */
    sealed class BackgroundLog(private val message: String) : Function0<String> {
        override fun invoke(): String = message
        object StopScanning : BackgroundLog(">>>HID start - stopscanning")
        object AppBackground : BackgroundLog(">>>HIDApp >>>>> did enter background")
    }

    /**
     * Messages for the two outcomes of attemptNfc.
     */
    sealed class NfcLog(private val message: String) : Function0<String> {
        override fun invoke(): String = message
        object NfcAllowed : NfcLog("attemptNfc() is called - allow.")
        object NfcDenied : NfcLog("attemptNfc() is called - deny")
    }

    companion object {

        /**
         * Exposed as a plain static field for Java callers and set in the init block.
         */
        @JvmField
        var instance: App? = null
        /**
         * Preference key under which the stored flag is kept as the text "true" or "false".
         */
        val STORE_USE_TWIST_AND_GO = "SessionStore.STORE_USE_TWIST_AND_GO"

        /**
         * Throws NullPointerException if called before an App has been constructed.
         */
        @JvmStatic
        fun getInstance(): App {
            return instance!!
        }
    }
}
