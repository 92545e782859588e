/*
 * Starts MainActivity from the splash activity with FLAG_ACTIVITY_NEW_TASK, turns off the
 * transition animation with (0, 0), then finishes the splash activity so back does not return to
 * it.
 */
package app.visitor.actions

import android.content.Intent
import com.jalletia.psa.visitor.view.MainActivity
import com.jalletia.psa.visitor.view.SplashScreenActivity

class OpenMainActivityTask : Runnable {

    val activity:SplashScreenActivity
    constructor(activity: SplashScreenActivity) {
        this.activity = activity
    }

    override fun run() {
        val intent = Intent(activity.applicationContext, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.overridePendingTransition(0,0)
        activity.finish()
    }
}
