/*
 * Base class for fragments hosted in MainActivity or MobileAccessActivity, giving them navigation,
 * header, menu-bar, activation and mobile-key helpers. onCreate builds a BackstackManager bound to
 * the activity's fragment manager and registers a watcher for its listener; onDestroy unregisters
 * that watcher. Each helper first checks the host activity's type and otherwise returns quietly:
 * it does nothing, or returns "0" or an empty list. The mobile-key helpers create or refresh the
 * shared MobileAccessManager instance from its shared configuration before reading endpoint data.
 * Subclasses supply refreshContent, which runs whenever the fragment's view is destroyed.
 */
package app.access

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.backstack.BackstackManager
import app.backstack.BackstackWatcher
import app.base.AppComponentImpl
import app.executor.AppExecutors
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.ActivationConfig
import app.mobileaccess.activation.MobileAccessManager
import app.select.type.SelectTypeFragment
import app.visitor.actions.LoggerHolder
import app.visitor.actions.ShowActivationFragmentTask
import app.visitor.actions.ShowDialogTask
import app.visitor.actions.ShowProgressBarLogMessage
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.utils.Constants.ANIMATE
import com.jalletia.psa.visitor.view.MainActivity
import com.hid.origo.api.OrigoEndpointInfo
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoLorvoTorException

abstract class BaseFragment : Fragment(), View.OnClickListener {
    /**
     * Created fresh in each onCreate and bound to the activity's supportFragmentManager, so it is
     * null before onCreate.
     */
    var fragmentNavigator: BackstackManager? = null
    /**
     * Kept so that onDestroy can remove exactly the listener this instance added.
     */
    private var backstackWatcher: BackstackWatcher? = null
    /**
     * Subclass hook that runs from onDestroyView, after the view has already been torn down.
     */
    public abstract fun refreshContent()
    /**
     * Uses activity!!, so it needs an attached activity and throws without one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        val app = activity!!.application as App
        app.component as AppComponentImpl
        val fm = activity!!.supportFragmentManager
        fragmentNavigator = BackstackManager()
        fragmentNavigator!!.setFragmentManager(fm)
        // Each BaseFragment instance adds its own watcher to the activity's fragment manager and
        // removes it in onDestroy.
        fm.addOnBackStackChangedListener(
            BackstackWatcher(
                fm,
                fragmentNavigator!!.getListener()
            ).also { backstackWatcher = it }
        )
    }

    /**
     * Removal comes before super.onDestroy so the watcher is gone while the activity is still
     * reachable; if activity is null by then, removal is skipped.
     */
    override fun onDestroy() {
        backstackWatcher?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshContent()
    }

    /**
     * Each start asks MainActivity to hide its progress indicator or run its pending work, via
     * refreshMainActivity.
     */
    override fun onStart() {
        super.onStart()
        refreshMainActivity()
    }

    /**
     * Only MainActivity hosts get animations. For example, ANIMATE_LEFT_TO_RIGHT sets
     * enter_from_right for enter and exit_to_right for popExit, with no exit or popEnter
     * animation; BOTTOM_TO_TOP uses slide_up and slide_down the same way; any other value leaves
     * the transaction unchanged.
     */
    fun applyTransitionAnimation(transaction: FragmentTransaction, animate: Int) {
        if (activity == null) {
            return
        }
        if (activity !is MainActivity) {
            return
        }
        val mainActivity: MainActivity = activity as MainActivity
        if (animate == ANIMATE.ANIMATE_LEFT_TO_RIGHT.type) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,  // enter
                0,  // exit
                0,  // popEnter
                R.anim.exit_to_right
            ) // popExit
        } else if (animate == ANIMATE.ANIMATE_BOTTOM_TO_TOP.type) {
            transaction.setCustomAnimations(
                R.anim.slide_up, 0,  // exit
                0,  // popEnter
                R.anim.slide_down
            ) // popExit
        }
    }

    /**
     * Returns "0" when there is no activity, when the host is not a MobileAccessActivity, or when
     * the key library throws OrigoLorvoTorException.
     */
    open fun getSeosId(): String {
        if (activity == null) {
            return "0"
        }
        if (activity is MobileAccessActivity) {
            val mobileAccessActivity: MobileAccessActivity = activity as MobileAccessActivity
            AccessLoggerHolder.logger.debug { "Reading seos id" }
            try {
                // This IllegalArgumentException is not an OrigoLorvoTorException, so the catch
                // below does not handle it and it reaches the caller.
                if (MobileAccessManager.Companion.sharedConfiguration == null) {
                    throw IllegalArgumentException("Mobile Access Manager requires configuration")
                }
                var conf: ActivationConfig?
                if (MobileAccessManager.Companion.instance == null) {
                    // create the instance itself
                    conf = MobileAccessManager.Companion.sharedConfiguration
                    // The first caller creates the shared instance with a null second argument;
                    // later callers only push the current shared configuration into it.
                    MobileAccessManager.Companion.instance = app.mobileaccess.activation.MobileAccessManager(
                        conf!!,
                        null
                    )
                    ConfigLogHolder.Companion.Analytics.debug { "Mobile access manager created" }
                } else { // make sure the configuration is up to date
                    ConfigLogHolder.Companion.Analytics.debug { "Updating mobile access manager configuration" }
                    conf = MobileAccessManager.Companion.sharedConfiguration
                    MobileAccessManager.Companion.instance!!.configuration = conf!!
                }
                // Endpoint info is read only after the instance exists and holds the latest
                // configuration.
                val endpoint: OrigoEndpointInfo =
                    MobileAccessManager.Companion.instance!!.lorvoTor
                        .getEndpointInfo()
                return endpoint.getSeosId()
            } catch (e: OrigoLorvoTorException) {
                AccessLoggerHolder.logger.error(e) { "Failed to read seos id" }
                return "0"
            }
        }
        return "0"
    }

    fun refreshMainActivity() {
        if (activity == null) {
            return
        }
        if (activity !is MainActivity) {
            return
        }
        (activity as MainActivity).hideProgressOrRun()
    }

    /**
     * Returns a new empty list unless the host is a MobileAccessActivity, in which case that
     * activity's loadLorvoTor result is returned as is.
     */
    open fun getLorvoTor(): List<OrigoMobileKey> {
        if (activity == null) {
            return ArrayList<OrigoMobileKey>()
        }
        var mKeys: List<OrigoMobileKey> = ArrayList<OrigoMobileKey>()
        if (activity is MobileAccessActivity) {
            val mobileAccessActivity: MobileAccessActivity = activity as MobileAccessActivity
            mKeys = mobileAccessActivity.loadLorvoTor()
        }
        return mKeys
    }

    /**
     * Goes through MainActivity's own back handling, so its back-stack logic applies rather than a
     * direct pop.
     */
    fun navigateBack() {
        if (activity == null) {
            return
        }
        if (activity !is MainActivity) {
            return
        }
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.onBackPressed()
    }

    /**
     * A non-empty title swaps the logo for the title text and shows the divider view; a null or ""
     * title does the reverse. For example, "Keys" shows tvTitle, while "" shows imgLogo.
     */
    fun updateHeader(
        toolbarMode: Int,
        title: String?,
        loginUserStatus: Int,
        initConfigMode: Int
    ) {
        if (activity == null) {
            return
        }
        if (activity == null || activity !is MainActivity) {
            return
        }
        val mainActivity: MainActivity = activity as MainActivity
        if (title != null && title.isNotEmpty()) {
            val logo: ImageView = mainActivity.findViewById(R.id.imgLogo)
            logo.visibility = View.GONE
            val tvTitle: TextView = mainActivity.findViewById(R.id.tvTitle)
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
            mainActivity.findViewById<View>(R.id.view).visibility = View.VISIBLE
        } else {
            mainActivity.findViewById<View>(R.id.view).visibility = View.GONE
            val tvTitle: TextView = mainActivity.findViewById(R.id.tvTitle)
            tvTitle.visibility = View.GONE
            val logo: ImageView = mainActivity.findViewById(R.id.imgLogo)
            logo.visibility = View.VISIBLE
        }
        // A nonzero initConfigMode shows the tutorial icon and routes its clicks to MainActivity;
        // zero only hides it and leaves any earlier listener attached.
        if (initConfigMode != 0) {
            mainActivity.findViewById<View>(R.id.imgTutorial).visibility = View.VISIBLE
            mainActivity.findViewById<View>(R.id.imgTutorial).setOnClickListener(mainActivity)
        } else {
            mainActivity.findViewById<View>(R.id.imgTutorial).visibility = View.GONE
        }
    }

    /**
     * The progress dialog is shown first, on the main thread. The activation fragment is posted
     * 200 ms later on the main-thread executor, so it appears after the dialog is up.
     */
    fun startActivation(activationCode: String) {
        if (activity == null) {
            return
        }
        if (activity !is MainActivity) {
            return
        }
        val mainActivity: MainActivity = activity as MainActivity
        // Logs the progress-bar message before the dialog task is run or queued.
        LoggerHolder.logger.info(ShowProgressBarLogMessage)
        val displayDialogTask: ShowDialogTask = ShowDialogTask(mainActivity)
        if (Looper.myLooper() == Looper.getMainLooper()) { // in main thread => no need to switch threads
            displayDialogTask.run()
        } else { // in another => switch to main thread
            AppExecutors.getInstance().getMainThreadExecutor().execute(displayDialogTask)
        }
        AppExecutors.getInstance().getMainThreadExecutor()
            .postDelayed(ShowActivationFragmentTask(mainActivity, activationCode), 200)
    }

    /**
     * Affects only MainActivity hosts; true shows menuBarLayout and false removes it from layout
     * with GONE.
     */
    fun setMenuBarVisible(isVisible: Boolean) {
        if (activity == null) {
            return
        }
        if (activity is MainActivity) {
            val mainActivity: MainActivity = activity as MainActivity
            if (isVisible) {
                mainActivity.findViewById<View>(R.id.menuBarLayout).visibility = View.VISIBLE
            } else {
                mainActivity.findViewById<View>(R.id.menuBarLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Nothing happens unless MainActivity currently holds an added SelectTypeFragment.
     */
    open fun showChildFragment(
        fragment: Fragment,
        key: String,
        animate: Int
    ) {
        if (activity == null) {
            return
        }
        if (activity is MainActivity) {
            val mainActivity: MainActivity = activity as MainActivity
            val fragmentManager: FragmentManager = mainActivity.supportFragmentManager
            val fragmentList: List<Fragment> = fragmentManager.fragments
            // the child fragment is shown inside the first added select-type fragment
            var selectTypeFragment: SelectTypeFragment? = null
            // The search stops at the first match, so if several SelectTypeFragments are added,
            // later ones are ignored.
            for (tempFrag in fragmentList) {
                if (tempFrag != null && tempFrag.isAdded) {
                    if (tempFrag is SelectTypeFragment) {
                        selectTypeFragment = tempFrag
                        break
                    }
                }
            }
            if (selectTypeFragment != null) {
                val title: String = mainActivity.getString(R.string.mobile_access)
                // The child fragment manager is used, so the new fragment lives and pops inside
                // SelectTypeFragment rather than at activity level.
                val fm: FragmentManager = selectTypeFragment.getChildFragmentManager()
                val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
                // The animation comes from selectTypeFragment's own helper, which depends on the
                // same MainActivity host.
                selectTypeFragment.applyTransitionAnimation(fragmentTransaction, animate)
                // The fragment is tagged with the mobile_access string rather than with key.
                fragmentTransaction.replace(R.id.container_fragment, fragment, title)
                // With an unnamed back-stack entry, a back press inside the child manager undoes
                // this replace.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
                // After commit, the select-type fragment's main content is hidden and the
                // container is shown in its place; view!! throws if that fragment has no view.
                selectTypeFragment.view!!.findViewById<LinearLayout>(R.id.mainLayout).visibility =
                    View.GONE
                selectTypeFragment.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility =
                    View.VISIBLE
            }
        }
    }
}
