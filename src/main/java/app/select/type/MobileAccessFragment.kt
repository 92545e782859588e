/*
 * Shows the mobile access card screen and keeps its status text current. Each onResume makes sure
 * the shared MobileAccessManager exists with the current sharedConfiguration, calls
 * updateEndpoint(null), and registers updateReceiver, which onPause removes again. When the
 * update-completed broadcast arrives, the receiver waits 1000 ms on the main thread, then
 * recomputes the status through updateCardStatus and asks the host MobileAccessActivity to run its
 * permission setup. updateCardStatus reads the key list from getLorvoTor; if the list is empty, it
 * sends a MainActivity host to SelectTypeFragment. Tapping the info icon swaps the dashboard
 * layout for PassInfoFragment in a child container.
 */
package app.select.type

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.access.MobileAccessActivity
import app.access.BaseFragment
import app.base.AppComponentImpl
import app.executor.AppExecutors
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.ManagerLogMessage
import app.mobileaccess.activation.MobileAccessManager
import app.nordavex.info.PassInfoFragment
import app.view.binding.BaseDashboardBinding
import com.jalletia.mobileaccess.MobileAccessConstants
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.utils.Constants
import com.jalletia.psa.visitor.view.MainActivity
import com.hid.origo.api.OrigoMobileKey
import java.util.Date
import java.util.Objects

/**
 * Implements View.OnClickListener so the fragment itself handles taps on cardInfoImage.
 */
class MobileAccessFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so updateCardStatus, onClick and the delayed receiver work all
     * need the view to have been created.
     */
    lateinit var viewBinding: BaseDashboardBinding
    /**
     * Set only when arguments are present in onViewCreated. onClick reads it, so the fragment
     * needs a SCREEN_KEY argument before the info icon can be tapped.
     */
    private lateinit var screenKey: String

    /**
     * This receiver is registered in onResume and unregistered in onPause. It hears updates only between those
     * two calls.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            RefreshLogger.log.debug(ReceiverLogMessage.ON_RECEIVE_LOG)
            // The action is compared against the same literal text used by the IntentFilter in
            // onResume, so changing one string without the other routes every broadcast to the
            // else branch.
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                RefreshLogger.log.debug(ReceiverLogMessage.UPDATE_COMPLETED_LOG)
                // The status refresh runs 1000 ms later on the main thread. The spinner is also
                // cleared right away at the end of onReceive, so it stops before this delayed
                // block runs.
                AppExecutors.instance.mainThreadExecutor
                    .executeDelayed(object : Runnable {
                        override fun run() {
                            viewBinding.pullDownHintText.visibility = View.VISIBLE
                            updateCardStatus()
                            // The fragment can be detached during the delay, hence the null check.
                            // The cast needs the host to be a MobileAccessActivity.
                            if (activity != null){
                               val currentActivity =  (activity!! as MobileAccessActivity)

                                currentActivity.requestPermissionsAndSetup()
                            }

                            viewBinding.swipeRefreshLayout.isRefreshing = false
                        }
                    }, 1000)
            } else {
                RefreshLogger.log.debug(ReceiverLogMessage.NOT_COMPLETED_LOG)
            }
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component: AppComponentImpl =
            (activity!!.application as App).component as AppComponentImpl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mobile_access, container,
            false
        )
        return viewBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        retainInstance = true
    }

    override fun onPause() {
        super.onPause()
        // This mirrors the registration done in onResume.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        updateHeader(0, getString(R.string.access_card), 0, 2)

        // sharedConfiguration must be set before this fragment resumes; otherwise onResume throws
        // IllegalArgumentException.
        if (MobileAccessManager.sharedConfiguration == null) {
            throw IllegalArgumentException("Mobile Access Manager requires configuration")
        }
        // Creates the manager once and keeps it in a static field. Later resumes reuse it but copy
        // in the current sharedConfiguration, so a replaced configuration takes effect.
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(
                MobileAccessManager.sharedConfiguration!!
            )

            ConfigLogHolder.Analytics.debug(ManagerLogMessage.INSTANCE_CREATED)
        } else {
            ConfigLogHolder.Analytics.debug(ManagerLogMessage.CONFIGURATION_UPDATED)
            MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
        }
        // This runs on every onResume call, including calls that reuse an existing manager.
        MobileAccessManager.instance!!.updateEndpoint(null)
        // Registered last, after the manager is set up. Broadcasts are heard only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(
            context!!
        ).registerReceiver(
            updateReceiver,
            IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            screenKey = arguments!!.getString("SCREEN_KEY") as String
        }

        getLorvoTor()
        // Computes the status as soon as the view exists, without waiting for the first update
        // broadcast.
        updateCardStatus()

        viewBinding.cardInfoImage.setOnClickListener(this)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(PullRefreshListener(this))

        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                childFragmentManager.backStackEntryCount
            }
        })
    }

    /**
     * An info icon tap opens PassInfoFragment in container_fragment with a bottom-to-top animation. The
     * transaction is tagged with screenKey and added to the back stack.
     */
    override fun onClick(view: View) {
        // Identity comparison: only the cardInfoImage view itself triggers the info screen.
        if (view === viewBinding.cardInfoImage) {
            refreshMainActivity()

            // show mobile pass info
            val infoFragment = PassInfoFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            infoFragment.setArguments(bundle)
            val positionInAnimation = screenKey
            val screenAnimation = Constants.ANIMATE.ANIMATE_BOTTOM_TO_TOP.type
            val ft = childFragmentManager.beginTransaction()
            // The animation is set before replace, so it applies to this transaction's enter and
            // exit.
            applyTransitionAnimation(ft, screenAnimation)
            ft.replace(R.id.container_fragment, infoFragment, positionInAnimation)
            ft.addToBackStack(null)
            // This commit goes ahead even after the state has been saved, but the transaction may
            // then be lost if the activity is restored.
            ft.commitAllowingStateLoss()

            // display content for added fragment
            val originalView = this.view!!.findViewById<LinearLayout>(R.id.mainLayout)
            // Hiding mainLayout and showing container_fragment makes the child fragment take the
            // place of the dashboard. Both lookups need this.view to be non-null.
            originalView.visibility = View.GONE

            val frameLayout =
                this.view!!.findViewById<FrameLayout>(R.id.container_fragment)
            frameLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns without doing anything once the fragment has no context. Example: an empty key list
     * gives NOT_ACTIVATED in red plus navigation. A first key with cardNumber "" gives PENDING,
     * and "1234" gives ACTIVATED, both in green.
     */
    fun updateCardStatus() {
        val context: Context = this.context ?: return
        var lorvoTor: List<OrigoMobileKey>? = null
        lorvoTor = getLorvoTor()
        if (lorvoTor!!.isNullOrEmpty()) {
            viewBinding.cardStatusText.text =
                MobileAccessConstants.MOBILE_CARD_STATUS.NOT_ACTIVATED.status
            viewBinding.cardStatusText.setTextColor(context.getColor(R.color.color_red))
            // redirect to select id type fragment then.
            val keyToShow = getString(R.string.mobile_access)
            val selectType = SelectTypeFragment()
            val selectTypeBundle = Bundle()
            selectTypeBundle.putString("SCREEN_KEY", keyToShow)
            selectType.setArguments(selectTypeBundle)
            // Navigation happens only when the host is a MainActivity. Other hosts just show the
            // red status.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).replaceFragment(
                    selectType,
                    false, true
                )
            }
        } else {
            // Only the first key is checked. A null or empty card number means PENDING, otherwise
            // ACTIVATED. Both show green.
            if (Objects.requireNonNull<List<OrigoMobileKey>>(lorvoTor)[0].cardNumber
                    .isNullOrEmpty()
            ) {
                viewBinding.cardStatusText.text =
                    MobileAccessConstants.MOBILE_CARD_STATUS.PENDING.status
                viewBinding.cardStatusText.setTextColor(context.getColor(R.color.color_category_green))
            } else {
                viewBinding.cardStatusText.text =
                    MobileAccessConstants.MOBILE_CARD_STATUS.ACTIVATED.status
                viewBinding.cardStatusText.setTextColor(context.getColor(R.color.color_category_green))
            }
        }
    }

    override fun refreshContent() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each constant is itself a function returning its text, so it can be passed where a () ->
     * String message is expected. Because the timestamp is read inside invoke, each log call gets
     * the time at which the message is built.
     */
    private enum class ReceiverLogMessage : () -> String {
        ON_RECEIVE_LOG {
            override fun invoke(): String {
                return "onReceive call for ACTION_MOBILE_KEY}"
            }
        },
        UPDATE_COMPLETED_LOG {
            override fun invoke(): String {
                return "onReceive call for ACTION_MOBILE_KEY_UPDATE_COMPLETED " + Date().getTime()
            }
        },
        NOT_COMPLETED_LOG {
            override fun invoke(): String {
                return "onReceive call for ACTION_MOBILE_KEY - not completed " + Date().getTime()
            }
        }
    }
}
