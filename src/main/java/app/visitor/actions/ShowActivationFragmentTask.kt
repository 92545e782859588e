package app.visitor.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mobileaccess.activation.MobileAccessActivationFragment
import com.jalletia.mobileaccess.MobileAccessConstants
import com.jalletia.psa.visitor.view.MainActivity
import l.m.d.q_2
import l.m.d.r_2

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
        // The activation fragment reads these string keys. Activation type 1 and card version 2
        // are fixed here.
        val bundle = Bundle()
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
        // Backend acknowledgement after activation is turned off through the
        // NO_NEED_TO_ACKNOWLEDGE status.
        bundle.putBoolean(
            "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED",
            MobileAccessConstants.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED.NO_NEED_TO_ACKNOWLEDGE.status
        )

        // Arguments must be attached before the fragment is shown below.
        mobileAccessFragment.setArguments(bundle)
        mobileAccessFragment.l0(false)

        // The tag is the fragment's canonical class name. activity.r() must be non-null, or the !!
        // throws.
        mobileAccessFragment.n0(activity.r()!!, MobileAccessActivationFragment::class.java.canonicalName)
        // register a lifecycle callback that removes itself on its first event
        activity.r()!!.m.a.add(q_2.a(object :r_2.e() {
            override fun a(fm: r_2, fragment: Fragment) {
                val callbacks: q_2 = activity.r()!!.m
                // Removal happens under the list's lock. The identity check (===) matches this
                // exact callback, and break stops at the first match, so no index is reused after
                // removal.
                synchronized(callbacks.a) {
                    for (i in callbacks.a.indices) {
                        if (callbacks.a.get(i).a === this) {
                            callbacks.a.remove(i)
                            break
                        }
                    }
                }
            }
        }, false))
    }
}
