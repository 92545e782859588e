/*
 * Shows a screen where the user types an invitation code and hands a valid code to
 * startActivation, which comes from BaseFragment. The fragment registers itself as the click
 * listener for the close and enter views, and onClick tells them apart by comparing the clicked
 * view. A code passes only if it is not empty and is exactly 19 characters long. The instance is
 * kept across activity recreation. The child back stack is popped when the view is rebuilt from
 * saved state and after every change to that stack.
 */
package app.select.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.access.BaseFragment
import app.view.binding.BaseInviteCodeBinding
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R

class InvitationCodeFragment: BaseFragment() {
    private lateinit var viewBinding: BaseInviteCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment survives activity recreation, so this onCreate and its injection do not run
        // again on a configuration change.
        retainInstance = true

        (activity!!.application as App)
            .component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null bundle means the view is being restored, so the top child back stack entry is
        // removed first.
        if (savedInstanceState != null) {
            childFragmentManager.popBackStackImmediate()
        }

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_invitation_code, container, false)

        return viewBinding.root
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        updateHeader(0, "", 1, 0)
    }

    override fun refreshContent() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { it.getString("SCREEN_KEY") as String }

        viewBinding.btnClose.setOnClickListener(this)
        viewBinding.tvEnter.setOnClickListener(this)

        // Any change to the child back stack, including adding an entry, is followed at once by
        // another pop.
        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                childFragmentManager.popBackStackImmediate()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.btnClose -> {
                navigateBack()
            }

            viewBinding.tvEnter -> {
                var valid = true

                // An empty field gets the required-field error with "Invitation Code " as its
                // argument. A value such as "ABC", 3 characters long, gets "Invalid activation
                // code.". Leading and trailing spaces are not trimmed, so they count toward the
                // 19.
                if (viewBinding.etInvitationCode.text.toString().isEmpty()) {
                    viewBinding.etInvitationCode.error =
                        getString(R.string.error_msg_required_field, "Invitation Code ")
                    viewBinding.etInvitationCode.requestFocus()
                    valid = false
                } else if (viewBinding.etInvitationCode.text.toString().length != 19) {
                    viewBinding.etInvitationCode.error = "Invalid activation code."
                    viewBinding.etInvitationCode.requestFocus()
                    valid = false
                }

                // Only a value that passed both checks is passed on, as the raw field text.
                if (valid) {
                    InviteLogger.log.error { "invitationCode = <redacted>" }
                    startActivation(
                        viewBinding.etInvitationCode.text.toString()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
