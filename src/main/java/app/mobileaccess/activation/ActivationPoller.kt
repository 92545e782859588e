/*
 * Runs the same 5 s polling loop for an ActivationStatusObserver's fragment, then fetches the key
 * ids once more to choose the outcome. Found ids produce a success message through
 * postActivationResult, and no ids produce an error through showError. If getString throws
 * IllegalStateException because the fragment has detached, each outcome is retried with a
 * hard-coded English text.
 */
package app.mobileaccess.activation

import androidx.lifecycle.Lifecycle

class ActivationPoller(val owner: MobileAccessActivationFragment.ActivationStatusObserver) : Runnable {

  companion object {
/**
 * index picks the text. Indexes 1 and 2 produce the same message, and only 0 to 2 are ever
 * created.
 */
private class LogMessageSupplier private constructor(private val index: Int) : () -> String  {
            companion object {
                val interruptedSleepMessage =  LogMessageSupplier(0)
                val fragmentGoneMessage =  LogMessageSupplier(1)
                val fragmentGoneFallbackMessage =  LogMessageSupplier(2)
            }
            override fun invoke(): String {
                return when (index) {
                    0 -> ">>>>HID Interrupted during sleep"
                    1, 2 -> ">>>>HID Unable to show result. This is due to fragment going away. Use hard-coded string"
                    else -> throw NullPointerException()
                }
            }
        }
}

  override fun run() {
    var totalTimeElapsed: Long = 0
    // Poll every 5 seconds for up to 5 minutes
    while (totalTimeElapsed < 300000L) {
      // Counted before the lifecycle check, so rounds skipped for a fragment below CREATED finish
      // without the 5 s sleep.
      totalTimeElapsed += 5000L
      if (owner.fragment.lifecycle.currentState < Lifecycle.State.CREATED) {
        continue
      }
          MobileAccessActivationFragment.checkEndpointSetup(owner.fragment)
      owner.fragment.showProgress(owner.fragment.getString(R.string.waiting_for_mobile_key))
      try {
        Thread.sleep(5000L)
      } catch (e: InterruptedException) {
        LoggerHolder.logger.error(e, LogMessageSupplier.interruptedSleepMessage)
      }
      val mobileKeyIds = MobileAccessActivationFragment.fetchLorvoTor(owner.fragment)
      if (mobileKeyIds.isNotEmpty()) {
        break
      }
    }
    // A fresh fetch decides the result rather than the loop's last one, so a key issued just after
    // the final round still counts as success.
    val mobileKeyIds = MobileAccessActivationFragment.fetchLorvoTor(owner.fragment)
    if (mobileKeyIds.isNotEmpty()) {
      try {
        MobileAccessActivationFragment.postActivationResult(owner.fragment,
            owner.fragment.getString(R.string.activation_success))
      } catch (e: IllegalStateException) {
        // The fragment went away
        LoggerHolder.logger.error(e, LogMessageSupplier.fragmentGoneMessage)
        // The literal needs no resources, so it can still be posted after getString has failed.
        MobileAccessActivationFragment.postActivationResult(owner.fragment,
            "Your Mobile Access Card has been activated.\n\nPlease ensure phone's Bluetooth or NFC are turned on. For optimum performance please also ensure that there is internet connection.")
      }
    } else {
      try {
        owner.fragment.showError(owner.fragment.getString(R.string.no_mobile_id_issued))
      } catch (e: IllegalStateException) {
        LoggerHolder.logger.error(e, LogMessageSupplier.fragmentGoneFallbackMessage)
        owner.fragment.showError(
            "No mobile Id. Please try to refresh manually on mobile access page.")
      }
    }
  }
}
