/*
 * Checks whether the phone is ready to use mobile keys, then starts or stops scanning through the
 * process-wide MobileAccessManager. checkMobileAccess and requestPermissionsAndSetup both begin by
 * reading the key list through loadLorvoTor. That call either creates MobileAccessManager.instance
 * from sharedConfiguration or pushes that configuration onto the existing instance. When keys
 * exist, requestPermissionsAndSetup asks for location permissions under request code 105 and
 * starts scanning, and onActivityResult starts scanning again when code 105 returns RESULT_OK.
 * checkMobileAccess returns early whenever SessionStore.RESET_LOCATION_ON_MSG holds a non-empty
 * string, and checkLocationService writes that key after showing its alert.
 */
package app.access

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppComponentImpl
import app.callbacks.PermissionHelper
import app.select.type.dialog.MessageDialog
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.ManagerLogMessage
import app.mobileaccess.activation.MobileAccessManager
import app.storage.PrefsStore
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.hid.origo.api.OrigoMobileKey

abstract class MobileAccessActivity: AppCompatActivity() {

    /**
     * Set by requestPermissionsAndSetup only when keys exist, and null until then.
     */
    var permissionRequest: PermissionHelper? = null

    /**
     * Runs the checks in this order: the stored flag, then the key list, then NFC or Bluetooth and
     * location. Any exception raised inside is logged with CHECK_KEY_ALT and swallowed, so callers
     * never see it.
     */
    fun checkMobileAccess() {
        try {
            // Opens the private MBFC_NEW preferences on demand, so the read below has a store even
            // if nothing else opened one first.
            if (PrefsStore.prefs == null) {
                PrefsStore.prefs = App.getInstance().getSharedPreferences("MBFC_NEW", MODE_PRIVATE)
            }

            // A non-empty value means the location alert was already shown, so the whole check is
            // skipped. The empty default means it has not been shown yet.
            val loadErrStr = PrefsStore.prefs!!.getString("SessionStore.RESET_LOCATION_ON_MSG", "")
            if (!loadErrStr.isNullOrEmpty())
                return

            // With no keys there is nothing to use, so no radio or location prompts are shown.
            val keys = loadLorvoTor()
            if (keys.isEmpty()) {
                AccessLoggerHolder.logger.debug(CheckKeyMessage.CHECK_KEY_NOT_SETUP)
                return
            }

            // The NFC branch runs only when the device supports NFC and the app holds the NFC
            // permission; otherwise Bluetooth is the only path.
            if (NfcSupportHelper.supportsNfc(this) && NfcSupportHelper.hasNfcPermission(this)) {
                val nfclog = AccessLoggerHolder.logger
                nfclog.info { StringBuilder(" nfc support ").append(NfcSupportHelper.supportsNfc(this)).toString() }
                val nfcOn = NfcSupportHelper.isNfcEnabled(this)
                val bleOn = BleSupportHelper.isBleEnabled(this)
                nfclog.info(NfcStateMessage(nfcOn = nfcOn, bleOn = bleOn))

                // For example, nfcOn false and bleOn false shows the combined alert, and control
                // still falls through to the Bluetooth steps below.
                if (!nfcOn && !bleOn) {
                    showAlert(getString(R.string.alert_title), getString(R.string.error_ble_or_nfc_turned_off))
                }

                // Without NFC, the same steps as the else branch run: the adapter is switched on
                // if needed and location service is checked.
                if (!nfcOn) {
                    var mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

                    if (!mBluetoothAdapter.isEnabled) {
                        mBluetoothAdapter.enable()
                    }

                    checkLocationService()
                }
            } else {
                // The BLE alert is checked after the enable request, so it reflects the state
                // right after that request.
                var mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

                if (!mBluetoothAdapter.isEnabled) {
                    mBluetoothAdapter.enable()
                }
                checkLocationService()

                if (!BleSupportHelper.isBleEnabled(this)) {
                    showAlert(getString(R.string.alert_title), getString(R.string.error_ble_turned_off))
                }

            }
        } catch (e: Exception) {
            AccessLoggerHolder.logger.error(e, CheckKeyMessage.CHECK_KEY_ALT)
        }
    }

    /**
     * Returns the keys reported by the manager's controller in a new list. Failures are logged and
     * yield an empty list, including the require failure when sharedConfiguration is missing.
     * Callers therefore treat errors the same as having no keys.
     */
    fun loadLorvoTor(): MutableList<OrigoMobileKey> {
        val log = AccessLoggerHolder.logger

        log.debug(KeyStatusMessage.LOAD_KEYS_CALL)
        val keys = ArrayList<OrigoMobileKey>()

        try {
            // Create the shared manager or apply the current configuration to it
            require(MobileAccessManager.sharedConfiguration != null) { "Mobile Access Manager requires configuration" }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(MobileAccessManager.sharedConfiguration!!)
                ConfigLogHolder.logger.debug(ManagerLogMessage.INSTANCE_CREATED)
            } else {
                ConfigLogHolder.logger.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
                MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
            }

            // A null result and an empty result both leave keys empty.
            val lorvoTor = MobileAccessManager.instance!!.lorvoTorController.listLorvoTor()

            if (lorvoTor != null && lorvoTor.isNotEmpty()) {
                log.debug(KeyStatusMessage.KEYS_IN_SDK)
                keys.addAll(lorvoTor)
            } else {
                log.debug(KeyStatusMessage.KEYS_NOT_IN_SDK)
            }
        } catch (e: Exception) {
            log.error(e, KeyStatusMessage.KEYS_EXCEPTION)
        }

        return keys
    }

    /**
     * Shows a dialog with one OK button that cannot be cancelled; the second button text is empty.
     */
    fun showAlert(title : String, msg : String) {
        MessageDialog.newInstance(
            title = title,
            body = msg,
            firstBtn = getString(R.string.ok),
            secondBtn = "",
            firstBtnListener = null,
            secondBtnListener = null
            , isCancelable = false
        )
            .showAllowingStateLoss(supportFragmentManager, "")
    }

    /**
     * Alerts once about location when a provider is off. lm!! throws if no location service is
     * returned.
     */
    fun checkLocationService() {
        val lm = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        lm!!

        var gpsEnabled = false
        var networkEnabled = false

        // Each provider is queried in its own try block, so an exception from one counts only that
        // provider as off.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {}

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {}

        // Both providers must be on to skip the alert; for example, GPS on with network off still
        // alerts.
        if (!(gpsEnabled && networkEnabled)) {
            val loadErrStr = PrefsStore.getValue("SessionStore.RESET_LOCATION_ON_MSG")
            if (loadErrStr == null || loadErrStr.isEmpty()) {
                //no value, push an alert message
                showAlert(getString(R.string.alert_title), "Please turn on location service to use mobile access.")
                // Storing the flag stops the alert from repeating and makes later
                // checkMobileAccess calls return at their first step.
                PrefsStore.putValue("SessionStore.RESET_LOCATION_ON_MSG", "showed")
            }
        }
    }

    /**
     * With keys, it requests the two location permissions under code 105 and starts scanning right
     * after issuing the request, without waiting for the answer. Without keys, it stops scanning.
     * Both branches first bring MobileAccessManager.instance in line with sharedConfiguration.
     */
    fun requestPermissionsAndSetup() {
        val keys = loadLorvoTor()

        if (keys.isNotEmpty()) {
            this.permissionRequest = PermissionHelper(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            , 105)

            // PermissionCallback reports grants, denials and the settings case back to this
            // activity.
            permissionRequest!!.request(PermissionCallback(this))

            // Unlike in loadLorvoTor, a missing configuration here throws out of this method.
            require(MobileAccessManager.sharedConfiguration != null) { "Mobile Access Manager requires configuration" }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(MobileAccessManager.sharedConfiguration!!)
                ConfigLogHolder.logger.debug(ManagerLogMessage.INSTANCE_CREATED)
            } else {
                ConfigLogHolder.logger.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
                MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
            }
            MobileAccessManager.instance!!.startScanning2(this)
        } else {
            require(MobileAccessManager.sharedConfiguration != null) { "Mobile Access Manager requires configuration" }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(MobileAccessManager.sharedConfiguration!!)
                ConfigLogHolder.logger.debug(ManagerLogMessage.INSTANCE_CREATED)
            } else {
                ConfigLogHolder.logger.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
                MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
            }
            MobileAccessManager.instance!!.stopScanning()
        }
    }

    /**
     * Code 105 with RESULT_OK syncs the manager's configuration and starts scanning; any other
     * result goes to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 105 && resultCode == RESULT_OK) {
            require(MobileAccessManager.sharedConfiguration != null) { "Mobile Access Manager requires configuration" }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(MobileAccessManager.sharedConfiguration!!)
                ConfigLogHolder.logger.debug(ManagerLogMessage.INSTANCE_CREATED)
            } else {
                ConfigLogHolder.logger.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
                MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
            }
            MobileAccessManager.instance!!.startScanning2(this)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.application as App).component as AppComponentImpl

        val firebaseAnalytics =  FirebaseAnalytics.getInstance(this);

        // On API 28 and above, lets the screen lock while it is kept on and lets content extend
        // into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= 28) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * Pairs with the registration in onResume, so the receiver is attached only while the activity
     * is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        authReceiver.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }

    /**
     * Registered with the local broadcast manager for ACTION_APPLICATION_AUTH_CHANGE only.
     */
    val authReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_APPLICATION_AUTH_CHANGE" == intent.action) {

            }
        }
    }

    override fun onResume() {
        super.onResume()

        authReceiver.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("ACTION_APPLICATION_AUTH_CHANGE"))
        }

        // activeNetworkInfo is null when no network is active, hence the null check before
        // isConnectedOrConnecting.
        val cm = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (cm != null && cm.isConnectedOrConnecting()) {

        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * A log message built only when the logger invokes it, for example "NfcOn ->true->false".
     */
    data class NfcStateMessage(private val nfcOn: Boolean
                               , val bleOn: Boolean): () -> String {
        override fun invoke(): String =
            StringBuilder("NfcOn ->")
                .append(nfcOn)
                .append("->")
                .append(bleOn).toString()
    }

    /**
     * Message lambdas passed to the logger, so each text is produced only when its level is
     * enabled.
     */
    object KeyStatusMessage {
        val LOAD_KEYS_CALL = { ".loadLorvoTorIgnoringException()" }
        val KEYS_IN_SDK = { "Keys are in SDK now" }
        val KEYS_NOT_IN_SDK = { "Keys are not in SDK yet" }
        val KEYS_EXCEPTION = { "Mobile key exception when calling get mobile keys" }
    }

    object CheckKeyMessage {
        val CHECK_KEY_NOT_SETUP = {"check current okay key not setup"}
        val CHECK_KEY_ALT = {"check current okay key not setup"}
    }

    companion object {
        public const val initialFlag = 0
    }

}
