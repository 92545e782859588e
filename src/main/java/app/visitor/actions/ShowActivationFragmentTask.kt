/*
 * Shows MobileAccessActivationFragment as a non-cancelable dialog on the activity's
 * supportFragmentManager. Its arguments are the invitation code, the fixed values 1 and 2 for
 * activation type and card version, and the no-acknowledge backend flag.
 */
package app.visitor.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mobileaccess.activation.MobileAccessActivationFragment
import com.jalletia.psa.visitor.utils.Constants
import com.jalletia.psa.visitor.view.MainActivity

class ShowActivationFragmentTask : Runnable {

    val activity:MainActivity
    val invitationCode:String
    constructor(activity: MainActivity, invitationCode: String) {
        this.activity = activity
        this.invitationCode = invitationCode
    }

    override fun run() {
        // show fragment here for activation
        val mobileAccessFragment = MobileAccessActivationFragment()
        val bundle = Bundle()
        // The argument keys are plain string literals, so the fragment must read them with exactly
        // the same text.
        bundle.putString(
            "MobileAccessActivationFragment.INVITATION_CODE",
            invitationCode
        )
        bundle.putInt(
            "MobileAccessActivationFragment.ACTIVATION_TYPE",
            1
        )
        bundle.putInt(
            "MobileAccessActivationFragment.CARD_VERSION",
            2
        )
        bundle.putBoolean(
            "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED",
            Constants.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED.NO_NEED_TO_ACKNOWLEDGE.status
        )

        mobileAccessFragment.setArguments(bundle)
        // With this false, back presses and outside touches cannot dismiss the dialog.
        mobileAccessFragment.isCancelable = false

        // The tag is the fragment's canonical class name.
        mobileAccessFragment.show(activity.supportFragmentManager, MobileAccessActivationFragment::class.java.canonicalName)
        // register a lifecycle callback that removes itself on its first event
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
        }, false)
    }
}
