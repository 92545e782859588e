package app.mobileaccess.activation

import android.app.Notification
import android.content.Context
import app.hid.parcel.ProjectInfo
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

class ActivationConfig (
  val activationURL: String,
  val okHttpClient: OkHttpClient,
  val verbose: Boolean,
  val appId: String,
  context: Context,
  private val disableNfc: Boolean,
  attemptNfcPredicate: c.g.a.a.h.a,
  retryOnFailure: Boolean,
  notification: Notification?,
  projectInfo: ProjectInfo?,
  isCustomerFacing: Boolean) {
  /**
   * Held weakly so the config does not keep the context alive. Readers get null once it is
   * collected.
   */
  internal val context: WeakReference<Context>
  /**
   * Set only from the constructor. retryOnFailure stays publicly writable.
   */
  var attemptNfcPredicate: c.g.a.a.h.a? = null
    private set
  var retryOnFailure: Boolean
  var notification: Notification? = null
    private set

  init {
    this.context = WeakReference(context)
    this.attemptNfcPredicate = attemptNfcPredicate
    this.retryOnFailure = retryOnFailure
  }
}
