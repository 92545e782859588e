/*
 * Moves the activation dialog to its finished state. It hides the progress bar, drops the
 * message's top margin and icon, shows the message, relabels and re-enables the OK button,
 * dismisses the dialog, then reports to the callback.
 */
package app.mobileaccess.activation

import android.view.View
import android.widget.FrameLayout

class DialogDismisser(val fragment: MobileAccessActivationFragment, private val message: String)
  : Runnable {
  companion object {
private class DismissFailureMessage private constructor()  : () -> String {
            companion object {
                val instance = DismissFailureMessage()
            }
            override fun invoke() = "Failed to dismiss the dialog"
        }
}

  override fun run() {
    fragment.progressBar?.visibility = View.GONE
    val params = fragment.messageView?.layoutParams as FrameLayout.LayoutParams
    params.topMargin = 0
    fragment.messageView?.layoutParams = params
    fragment.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    fragment.messageView?.text = message
    fragment.okButton?.text = fragment.getString(R.string.ok)
    fragment.okButton?.isEnabled = true
    // A failed dismiss is logged rather than thrown, so the callback below still receives true and
    // the message.
    try {
      fragment.dismiss()
    } catch (e: IllegalStateException) {
      LoggerHolder.logger.error(e, DismissFailureMessage.instance)
    }
    fragment.callback?.onActivationResult(true, message)
  }
}
