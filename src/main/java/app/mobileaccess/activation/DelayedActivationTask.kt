package app.mobileaccess.activation

import app.executor.AppExecutors

class DelayedActivationTask(val owner: MobileAccessActivationFragment.ActivationStatusObserver) : Runnable {
   
/**
 * Blocks the calling thread for attemptCount × 3 s: attemptCount 2 waits 6 s, 0 waits none. The
 * invitation code comes from owner, not the fragment.
 */
override fun run() {
    // Wait 3 seconds per retry before updating the activation on the main thread
    Thread.sleep(owner.fragment.attemptCount * 3000L)
    AppExecutors.getInstance().mainThreadExecutor().execute {
      val fragment = owner.fragment
      val invitationCode = owner.invitationCode
      fragment.updateMobileAccessActivation2(invitationCode, fragment.seosId)
    }
  }
}
