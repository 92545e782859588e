/*
 * Shows pass details: a SEOS id line, the card number of the first mobile key, the installation
 * date, and a twist-and-go checkbox. onCreate injects dependencies and onCreateView inflates the
 * data-bound layout. onViewCreated then fills each field and registers the fragment as click
 * listener for the buttons and the checkbox. The checkbox state lives in PrefsStore.prefs as the
 * string "true" or "false". onClick writes it and the next onViewCreated reads it back.
 */
package app.nordavex.info

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.access.BaseFragment
import app.base.AppComponentImpl
import app.storage.PrefsStore
import app.view.binding.BaseSettingsBinding
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.hid.origo.api.OrigoMobileKey
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A simple [Fragment] subclass.
 */

class PassInfoFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so anything reading it before then throws, since a lateinit
     * property has no default value.
     */
    lateinit var viewBinding: BaseSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection only works if the application is App and its component is AppComponentImpl.
        val app = activity!!.application as App
        (app.component as AppComponentImpl).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment is recreated from saved state, the top child back-stack entry is
        // popped before the layout is inflated.
        if (savedInstanceState != null) {
            childFragmentManager.popBackStackImmediate()
        }
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_pass_info, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // This is paired with onPause, so the menu bar is set visible only while this fragment is
        // resumed.
        setMenuBarVisible(true)
    }

    override fun onPause() {
        super.onPause()
        setMenuBarVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val argumentKey = arguments?.getString("SCREEN_KEY")
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.closeImage.setOnClickListener(this)
        viewBinding.advancedSettingsButton.setOnClickListener(this)

        viewBinding.twistAndGoCheckBox.setOnClickListener(this)
        val seosId = getSeosId()
        // A SEOS id of "0" hides the line instead of showing it.
        if (seosId != "0") {
            viewBinding.seosIdText.text = String.format(
                getString(R.string.seosid_),
                seosId
            )

            viewBinding.seosIdText.visibility = View.VISIBLE
        } else {
            viewBinding.seosIdText.visibility = View.GONE
        }
        // Only the first key's card number is shown, and an empty list hides the line.
        val mobileKeyList = getLorvoTor() as ArrayList<OrigoMobileKey>
        if (mobileKeyList.isEmpty()) {
            viewBinding.cardNumberText.visibility = View.GONE
        } else {
            viewBinding.cardNumberText.text =
                String.format(getString(R.string.card_number_), mobileKeyList[0].cardNumber)
            viewBinding.cardNumberText.visibility = View.VISIBLE
        }
        // Session preferences are created lazily on first access
        if (PrefsStore.prefs == null) {
            PrefsStore.prefs = App.getInstance().getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        }
        val sharedPrefs: SharedPreferences = PrefsStore.prefs!!
        // String.toBoolean is true only for "true" (ignoring case), so a missing key, read as "",
        // leaves the box unchecked.
        val boolean = sharedPrefs.getString("SessionStore.STORE_USE_TWIST_AND_GO", "")!!.toBoolean()
        viewBinding.twistAndGoCheckBox.isChecked = boolean

        if (PrefsStore.prefs == null) {
            PrefsStore.prefs = App.getInstance().getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        }
        // The stored string is parsed as epoch milliseconds and formatted on a 12-hour clock with
        // an AM/PM marker.
        viewBinding.installationDateText.text = String.format(
            getString(R.string.app_installation_date_),
            SimpleDateFormat("dd MMM yyyy, hh:mma").format(
                Date(
                    java.lang.Long.parseLong(
                        PrefsStore.prefs!!
                            .getString("SessionStore.APP_INSTALLED_DATE", "")!!
                    )
                )
            )
        )
        // Every later change to the child back stack pops it again at once.
        childFragmentManager.addOnBackStackChangedListener {
            childFragmentManager.popBackStackImmediate();
        }
    }

    override fun onClick(v: View?) {
        // Tapping advanced settings swaps the info panel for the settings panel.
        if (v == viewBinding.advancedSettingsButton) {
            viewBinding.settingLayout.visibility = View.VISIBLE
            viewBinding.infoLayout.visibility = View.GONE
        } else if (v == viewBinding.twistAndGoCheckBox) {
            // This is saved as the string form of isChecked to match the toBoolean read in
            // onViewCreated, and commit writes it synchronously.
            val switchState: String = viewBinding.twistAndGoCheckBox.isChecked.toString()
            if (PrefsStore.prefs == null) {
                PrefsStore.prefs = App.getInstance().getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }
            val prefs: SharedPreferences = PrefsStore.prefs!!
            prefs.edit().putString("SessionStore.STORE_USE_TWIST_AND_GO", switchState).commit()
        } else if (v == viewBinding.closeImage) {
            // The close image and the close button both lead to navigateBack.
            navigateBack()
        } else if (v == viewBinding.closeButton) {
            navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The body is empty, so a refreshContent call leaves this screen as it is.
     */
    override fun refreshContent() {
    }
}
