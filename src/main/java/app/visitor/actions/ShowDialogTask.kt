/*
 * Shows the activity's progress dialog only when the activity is at least RESUMED; otherwise it
 * logs and does nothing. On first use it creates a plain Dialog and caches it in
 * activity.progressDialog.
 */
package app.visitor.actions

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import com.jalletia.psa.visitor.view.MainActivity

class ShowDialogTask : Runnable {

    val activity:MainActivity
    constructor(activity:MainActivity) {
        this.activity = activity
    }

    override fun run() {
        val logger = LoggerHolder.logger
        logger.info(DialogLogMessages.SHOWING_PROGRESS_LOG)

        // A task run while the activity is below RESUMED shows nothing and is not retried here.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Reusing the cached instance lets repeated calls and HideDialogTask all act on one
            // dialog.
            if (activity.progressDialog == null)
                activity.progressDialog = Dialog(activity)

            logger.debug { "current state ${activity.lifecycle.currentState}" }

            activity.progressDialog!!.show()
            // Set after show, but because the instance is reused, it also holds for every later
            // show.
            activity.progressDialog!!.setCancelable(false)

        } else {
            logger.debug(DialogLogMessages.NOT_RESUMED_LOG)
        }
    }

    /**
     * Each object is a function returning its text, so it can be handed to the logger wherever a
     * () -> String message is expected.
     */
    private sealed class DialogLogMessages : () -> String {
        object SHOWING_PROGRESS_LOG: DialogLogMessages(){
            override fun invoke(): String {
                return "showProgressBar executing"
            }
        }

        object NOT_RESUMED_LOG: DialogLogMessages(){
            override fun invoke(): String {
                return "Unable to show dialog. activity is not in RESUMED state at least"
            }
        }
    }
}
