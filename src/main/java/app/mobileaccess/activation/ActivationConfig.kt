/*
 * Bundles the settings an activation run reads: server URL, HTTP client, app id, flags, NFC
 * policy, retry choice and optional notification. The Context is held weakly, and
 * updateEndpointOnStartup is always true.
 */
package app.mobileaccess.activation

import android.app.Notification
import android.content.Context
import app.hid.parcel.ProjectInfo
import app.lorvotor.origo.nfc.NfcPolicy
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

class ActivationConfig (
  val activationURL: String,
  val okHttpClient: OkHttpClient,
  val verbose: Boolean,
  val appId: String,
  context: Context,
  val useTwistAndGo: Boolean,
  attemptNfcPredicate: NfcPolicy,
  retryOnFailure: Boolean,
  notification: Notification?,
  projectInfo: ProjectInfo?,
  isCustomerFacing: Boolean) {
  /**
   * get() returns null once the Context has been garbage-collected, so every reader must check for
   * that.
   */
  internal val contextHolder: WeakReference<Context>
  var attemptNfcPredicate: NfcPolicy? = null
    private set
  var retryOnFailure: Boolean
  var notification: Notification? = null
    private set
  /**
   * Whether the endpoint is updated once the SDK has started up.
   */
  val updateEndpointOnStartup: Boolean = true

  init {
    this.contextHolder = WeakReference(context)
    this.attemptNfcPredicate = attemptNfcPredicate
    this.retryOnFailure = retryOnFailure
    this.notification = notification
  }
}
