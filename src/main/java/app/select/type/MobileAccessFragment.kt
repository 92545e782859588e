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
import app.access.BaseActivity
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
import l.k.d
import l.m.d.r_2
import l.r.a.a

class MobileAccessFragment : BaseFragment(), View.OnClickListener {

    private lateinit var viewBinding: BaseDashboardBinding
    private lateinit var screenKey: String

    /**
     * This receiver is registered in Q and unregistered in P. It hears updates only between those
     * two calls.
     */
    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            RefreshLogger.log.b(ReceiverLogMessage.ON_RECEIVE_LOG)
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                RefreshLogger.log.b(ReceiverLogMessage.UPDATE_COMPLETED_LOG)
                // The UI update runs 1000 ms later on the main thread executor. It touches
                // viewBinding, so the view must still exist when it runs.
                AppExecutors.instance.mainThreadExecutor
                    .executeDelayed(object : Runnable {
                        override fun run() {
                            viewBinding.tvPullDownToUpdateCard.visibility = View.VISIBLE
                            updateCardStatus()
                            // The activity can be null if the fragment was detached during the
                            // delay. In that case permission setup is skipped.
                            if (activity != null){
                               val currentActivity =  (activity!! as BaseActivity)

                                currentActivity.requestPermissionsAndSetup()
                            }

                            viewBinding.swipeRefreshLayout.isRefreshing = false
                        }
                    }, 1000)
            } else {
                RefreshLogger.log.b(ReceiverLogMessage.NOT_COMPLETED_LOG)
            }
            // The refresh spinner is cleared right away for every action. The completed branch
            // clears it again after the delay.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun G(savedInstanceState: Bundle?) {
        B0 = true
        val component: AppComponentImpl =
            (activity!!.application as App).getComponent() as AppComponentImpl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.J()
        }
        viewBinding = d.b(
            inflater, R.layout.fragment_mobile_access, container,
            false
        )
        return viewBinding!!.c
    }

    override fun K() {
        B0 = true
        r0(true)
    }

    override fun P() {
        B0 = true
        // This mirrors the registration done in Q.
        a.a(context!!).c(updateReceiver)
    }

    override fun Q() {
        super.Q()
        updateHeader(0, getString(R.string.access_card), 0, 2)

        // The fragment cannot start without a shared configuration. It throws instead of creating
        // a manager.
        if (MobileAccessManager.sharedConfiguration == null) {
            throw IllegalArgumentException("Mobile Access Manager requires configuration")
        }
        // The manager is created once. Later calls reuse it and copy the current shared
        // configuration onto it, so configuration changes take effect.
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(
                MobileAccessManager.sharedConfiguration!!
            )

            ConfigLogHolder.Analytics.b(ManagerLogMessage.INSTANCE_CREATED)
        } else {
            ConfigLogHolder.Analytics.b(ManagerLogMessage.CONFIGURATION_UPDATED)
            MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
        }
        // This runs on every Q call, including calls that reuse an existing manager.
        MobileAccessManager.instance!!.updateEndpoint(null)
        a.a(
            context!!
        ).b(
            updateReceiver,
            IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            // When arguments exist, SCREEN_KEY must be a non-null String, or the cast throws.
            // onClick reads screenKey, so it must be set before the logo is tapped.
            screenKey = arguments!!.getString("SCREEN_KEY") as String
        }

        getLorvoTor()
        updateCardStatus()

        viewBinding.logoImage.setOnClickListener(this)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(PullRefreshListener(this))

        childFragmentManager.c(object : r_2.f {
            override fun a() {
                val fm: r_2 = childFragmentManager
                fm.J()
            }
        })
    }

    /**
     * A logo tap opens PassInfoFragment in container_fragment with a bottom-to-top animation. The
     * transaction is tagged with screenKey and added to the back stack.
     */
    override fun onClick(view: View) {
        if (view === viewBinding.logoImage) {
            refreshMainActivity()

            // show mobile pass info
            val infoFragment = PassInfoFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            infoFragment.setArguments(bundle)
            val positionInAnimation = screenKey
            val screenAnimation = Constants.ANIMATE.ANIMATE_BOTTOM_TO_TOP.type
            val fm: r_2 = childFragmentManager
            val ft = l.m.d.a(fm)
            applyTransactionAnimation(ft, screenAnimation)
            ft.e(R.id.container_fragment, infoFragment, positionInAnimation)
            ft.c(null)
            ft.i()

            // display content for added fragment
            val originalView = this.view!!.findViewById<LinearLayout>(R.id.mainLayout)
            // The main layout is hidden and the container is shown, so the added fragment is what
            // appears on screen.
            originalView.visibility = View.GONE

            val frameLayout =
                this.view!!.findViewById<FrameLayout>(R.id.container_fragment)
            frameLayout.visibility = View.VISIBLE
        }
    }

    fun updateCardStatus() {
        // If the fragment has no context (it is detached), the method returns without touching any
        // views.
        val context: Context = this.context ?: return
        var lorvoTor: List<OrigoMobileKey>? = null
        lorvoTor = getLorvoTor()
        // No keys means NOT_ACTIVATED in red, followed by a redirect to SelectTypeFragment keyed
        // with mobile_access.
        if (lorvoTor!!.isNullOrEmpty()) {
            viewBinding.tvCardStatus.text =
                MobileAccessConstants.MOBILE_CARD_STATUS.NOT_ACTIVATED.status
            viewBinding.tvCardStatus.setTextColor(context.getColor(R.color.color_red))
            // redirect to select id type fragment then.
            val keyToShow = getString(R.string.mobile_access)
            val selectType = SelectTypeFragment()
            val selectTypeBundle = Bundle()
            selectTypeBundle.putString("SCREEN_KEY", keyToShow)
            selectType.setArguments(selectTypeBundle)
            // The redirect needs a MainActivity host. Under any other host only the status text
            // changes.
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).replaceFragment(
                    selectType,
                    false, true
                )
            }
        } else {
            // Only the first key is checked. A null or empty b() on it means PENDING, otherwise
            // ACTIVATED. Both show green.
            if (Objects.requireNonNull<List<OrigoMobileKey>>(lorvoTor)[0].b()
                    .isNullOrEmpty()
            ) {
                viewBinding.tvCardStatus.text =
                    MobileAccessConstants.MOBILE_CARD_STATUS.PENDING.status
                viewBinding.tvCardStatus.setTextColor(context.getColor(R.color.color_category_green))
            } else {
                viewBinding.tvCardStatus.text =
                    MobileAccessConstants.MOBILE_CARD_STATUS.ACTIVATED.status
                viewBinding.tvCardStatus.setTextColor(context.getColor(R.color.color_category_green))
            }
        }
    }

    override fun refreshContent() {}
    override fun L() {
        super.L()
    }

    /**
     * UPDATE_COMPLETED and NOT_COMPLETED append the current time in milliseconds, taken when the
     * message is invoked.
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
