/*
 * Polls on a background thread until mobile key ids appear. Each round checks the endpoint, shows
 * a waiting message, sleeps 5 s and fetches the ids. At most 60 rounds run (300000 / 5000). The
 * activation update is then handed to the main thread whether or not any ids arrived.
 */
package app.mobileaccess.activation

import androidx.lifecycle.Lifecycle
import app.executor.AppExecutors

class ActivationPollTask(val fragment: MobileAccessActivationFragment) : Runnable {

    companion object {
        private class SleepInterruptedMessage private constructor() : () -> String {
            companion object {
                val instance = SleepInterruptedMessage()
            }
            override fun invoke() = ">>>>HID Interrupted during sleep"
        }
    }

    override fun run() {
        var totalTimeElapsed: Long = 0
        // Poll every 5 seconds for up to 5 minutes
        while (totalTimeElapsed < 300000L) {
            // The budget grows before the lifecycle check. A skipped round therefore uses up 5 s
            // without sleeping, so a fragment below CREATED drains the loop at once.
            totalTimeElapsed += 5000L
            if (fragment.lifecycle.currentState < Lifecycle.State.CREATED) {
                continue
            }
            MobileAccessActivationFragment.checkEndpointSetup(fragment)
            fragment.showProgress(fragment.getString(R.string.waiting_for_mobile_key))
            try {
                Thread.sleep(5000L)
            } catch (e: InterruptedException) {
                // Interruption is only logged, and the round still goes on to fetch the ids.
                LoggerHolder.logger.error(e, SleepInterruptedMessage.instance)
            }
            val mobileKeyIds = MobileAccessActivationFragment.fetchLorvoTor(fragment)
            if (mobileKeyIds.isNotEmpty()) {
                break
            }
        }
        val thread = Runnable {
            // A dialog closed meanwhile has no context left to show the result in.
            if (!fragment.isAdded) return@Runnable
            val seosId = fragment.seosId
            val invitationCode = fragment.invitationCode
            fragment.updateMobileAccessActivation2(invitationCode, seosId)
        }
        AppExecutors.getInstance().mainThreadExecutor().execute(thread)
    }
}
