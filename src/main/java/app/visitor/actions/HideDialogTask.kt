/*
 * Dismisses the activity's progressDialog if one exists. The hidden flag only appears in the log
 * line, and the field stays set, so ShowDialogTask can show the same instance again.
 */
package app.visitor.actions

import android.app.Dialog
import com.jalletia.psa.visitor.view.MainActivity

class HideDialogTask: Runnable{

    val activity:MainActivity
    val hidden:Boolean
    constructor(activity:MainActivity,hidden:Boolean) {
        this.activity = activity
        this.hidden = hidden
    }

    override fun run() {
        LoggerHolder.logger.info { "hideProgressBar executing $hidden" }

        val progressBar: Dialog? = activity.progressDialog
        if (progressBar != null) {
            progressBar!!.dismiss()
        }
    }
}
