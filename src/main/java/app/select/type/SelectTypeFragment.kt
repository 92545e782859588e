/*
 * Shows a screen with two buttons that each open a child screen: a QR scan screen or an invitation
 * code screen. onViewCreated stores the screen key from the arguments and wires both buttons.
 * onClick then reads that key, passes it to the chosen child in a new bundle and also passes it to
 * showChildFragment. Any change to the child back stack calls refreshContent.
 */
package app.select.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import app.access.BaseFragment
import app.base.AppComponentImpl
import app.view.binding.BaseFragmentContainerBinding
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.utils.Constants
import java.util.Objects

class SelectTypeFragment : BaseFragment(), View.OnClickListener {

    lateinit var viewBinding: BaseFragmentContainerBinding
    lateinit var screenKey: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The app component must be present for this screen
        Objects.requireNonNull((activity!!.application as App).component as AppComponentImpl)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            // When the fragment is rebuilt from saved state, the top entry of the child back stack
            // is popped synchronously before the layout is inflated.
            childFragmentManager.popBackStackImmediate()
        }
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_type, container, false)
        return viewBinding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        updateHeader(0, "", 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            // Stored for onClick, which passes it to each child screen under the same key and as
            // the second argument of showChildFragment.
            screenKey = arguments!!.getString("SCREEN_KEY") as String
        }
        viewBinding!!.buttonScan!!.setOnClickListener(this)
        viewBinding!!.buttonInvitation!!.setOnClickListener(this)
        // Any child back-stack change refreshes this screen.
        childFragmentManager.addOnBackStackChangedListener(
                OnBackStackChangedListener {
                    refreshContent()
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v === viewBinding!!.buttonScan) {
            val fragment: Fragment = ScanQrFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            fragment.arguments = bundle
            // The scan screen opens with no animation, while the invitation branch below opens
            // with a left-to-right animation.
            showChildFragment(fragment, screenKey, Constants.ANIMATE.ANIMATE_NO.type)
        } else if (v === viewBinding!!.buttonInvitation) {
            val fragment: Fragment = InvitationCodeFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            fragment.arguments = bundle
            showChildFragment(fragment, screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        }
    }

    override fun refreshContent() {}
}
