/*
 * Runs a full-screen dialog that activates a mobile access endpoint from an invitation code passed
 * in its arguments, and reports the outcome through an ActivationCallback found on the target
 * fragment, parent fragment or activity. onViewCreated reads the arguments and starts
 * endpointSetup with this fragment as the progress callback. handleLorvoTorTransactionCompleted
 * then branches on activationType into a poll task or updateMobileAccessActivation2. That method
 * either posts the invitation code and seosId to the activation URL and watches the reply through
 * ActivationStatusObserver, or, when acknowledgeBackend is false, finishes at once for tenants or
 * polls up to five minutes for keys for visitors. lorvoTorTransactionState separates the first
 * setup transaction from later endpoint updates, so the shared completion and failure handlers
 * only drive the UI for the former, and showProgress and showError always switch to the main
 * thread before touching views.
 */
package app.mobileaccess.activation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.executor.AppExecutors
import app.hid.api.ActivationViewModel
import app.hid.api.ApiClient
import app.model.Resource
import com.google.gson.JsonObject
import com.jalletia.common.model.Status
import com.hid.origo.api.OrigoLorvoTorException
import com.hid.origo.api.OrigoLorvoTorProgressCallback

/**
 * Acts as its own progress callback for both endpointSetup and updateEndpoint, so the three
 * handle* methods below serve both kinds of transaction.
 */
class MobileAccessActivationFragment : DialogFragment(), OrigoLorvoTorProgressCallback {
    /**
     * These three views are assigned in onViewCreated and are null until then, which is why every
     * use goes through a safe call.
     */
    var messageView: TextView? = null
    var okButton: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Resolved in onAttach and invoked from showError with success set to false.
     */
    var callback: ActivationCallback? = null
    /**
     * Filled from the arguments in onViewCreated; an empty value makes onViewCreated throw.
     */
    lateinit var invitationCode: String
    /**
     * 0 is a tenant, 1 a visitor and 2 a visitor waiting for the key, as the inline comments below
     * say; any other value matches no branch of the when blocks, so nothing further happens.
     */
    var activationType = 0
    /**
     * Keeps 2 only when there is no arguments bundle at all, because Bundle.getInt yields 0 for a
     * missing key rather than null.
     */
    var cardVersion = 2
    /**
     * Counts backend acknowledgement requests. ActivationStatusObserver only retries while this is
     * below 3, and the progress text shows the number from the second attempt on.
     */
    var attemptCount = 0
    /**
     * When false, updateMobileAccessActivation2 sends no activation request and finishes or polls
     * locally instead.
     */
    private var acknowledgeBackend = true

    private lateinit var mobileAccessViewModel: ActivationViewModel

    // lorvoTorTransactionState to differentiate between on going Activating and Updating invitation
    private val DEFAULT_STATE = 0
    /**
     * checkEndpointSetup switches to this value before calling updateEndpoint, so completion and
     * failure events from that update are only logged and leave the dialog alone.
     */
    private val COMPLETED_STATE = 1
    private var lorvoTorTransactionState = DEFAULT_STATE

    /**
     * The order matters: a target fragment is checked after the parent and overwrites its result.
     * Because as? yields null on a failed cast, a target that does not implement the interface
     * clears a callback already taken from the parent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            LoggerHolder.logger.error { "Showing inside fragment" }
            callback = parentFragment as? ActivationCallback
        }

        targetFragment?.let {
            LoggerHolder.logger.error { "Showing from targetFragment" }
            callback = targetFragment as? ActivationCallback
        }

        // The activity is tried only when neither fragment produced a callback.
        if (callback == null) {
            activity?.let {
                LoggerHolder.logger.error { "Not showing inside fragment or not able to cast parent as MobileAccessActivationCallback" }
                LoggerHolder.logger.error { "Attempting to cast activity" }
                callback = activity as? ActivationCallback
            }
        }

        // Fails fast at attach time, so the rest of the class can use callback without ever
        // finding it unresolved.
        if (callback == null) {
            throw RuntimeException("$context must implement MobileAccessActivationCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless style; onStart then stretches the window to full screen.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_mobile_access_activation, container, false)
        val backButton = view.findViewById<View>(R.id.title_bar_btn_back)
        // The title bar's back button is hidden, leaving the OK button as the dialog's own way to
        // close.
        backButton.visibility = View.INVISIBLE
        val titleText = view.findViewById<TextView>(R.id.title_bar_text)
        titleText.text = getString(
            R.string.mobile_access
        )
        return view
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Done in onStart because the dialog's window exists by then. Both layout dimensions
            // are set to MATCH_PARENT, and the background takes the activation colour.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.color_mobile_access_activation_bg)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageView = view.findViewById(R.id.tvMessage)
        okButton = view.findViewById(R.id.btnOk)
        progressBar = view.findViewById(R.id.progress)
        // OK only dismisses. showProgress disables it while work is running, and showError enables
        // it again.
        okButton?.setOnClickListener { dismiss() }

        // orEmpty turns both a missing bundle and a missing key into an empty string, which the
        // check below rejects.
        invitationCode = arguments?.getString(
            "MobileAccessActivationFragment.INVITATION_CODE"
        ).orEmpty()
        if (invitationCode.isEmpty()) {
            throw RuntimeException("$invitationCode is null.")
        }

        // A missing key still reads as 0, the tenant type; the elvis default only applies when
        // arguments is null.
        activationType = arguments?.getInt(
            "MobileAccessActivationFragment.ACTIVATION_TYPE"
        ) ?: 0

        cardVersion = arguments?.getInt(
            "MobileAccessActivationFragment.CARD_VERSION"
        ) ?: 2

        // A missing key reads as false, which sends updateMobileAccessActivation2 down its
        // no-acknowledgement branch.
        acknowledgeBackend = arguments!!.getBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED")

        // The ViewModel is scoped to the activity. Without an activity the method returns before
        // any setup starts, leaving mobileAccessViewModel uninitialised.
        activity?.let {
            mobileAccessViewModel = ViewModelProvider(it).get(ActivationViewModel::class.java)
        } ?: run {
            LoggerHolder.logger.debug { "Activity is not active anymore. just returning" }
            return
        }

        LoggerHolder.logger.debug(ActivationLogSupplier(this))
        val mobileAccessManager = MobileAccessManager.getInstance()
        try {
            // Both branches show the same progress text, reset the state to DEFAULT_STATE and call
            // endpointSetup with the invitation code; they differ only in what they log.
            if (!mobileAccessManager.lorvoTorController.isEndpointSetupComplete) {
                LoggerHolder.logger.debug(ViewCreatedLogMessage.setupNotCompleteMessage)
                showProgress(getString(R.string.registering_device))
                // Resetting the state first makes the completion or failure of this setup count as
                // the activation transaction and drive the UI.
                lorvoTorTransactionState = DEFAULT_STATE

                mobileAccessManager.lorvoTorController
                    .endpointSetup(this, invitationCode)
                return
            } else { // endpoint setup already complete
                when (activationType) {
                    0 -> { // tenant
                        LoggerHolder.logger.debug(ViewCreatedLogMessage.tenantMessage)
                    }
                    1 -> { // visitor
                        LoggerHolder.logger.debug(ViewCreatedLogMessage.visitorNoAckMessage)
                    }
                    2 -> { // visitor, waiting for the key
                        LoggerHolder.logger.debug(ViewCreatedLogMessage.visitorWaitMessage)
                    }
                }
                showProgress(getString(R.string.registering_device))
                lorvoTorTransactionState = DEFAULT_STATE
                // run the endpoint setup again with the invitation code
                mobileAccessManager.lorvoTorController
                    .endpointSetup(this, invitationCode)
            }
        } catch (ex: OrigoLorvoTorException) {
            // This catches only synchronous failures of the setup call. Failures reported later
            // arrive through handleLorvoTorTransactionFailed.
            LoggerHolder.logger.error(ex, ViewCreatedLogMessage.setupErrorMessage)
            showError(ex.causeMessage)
        }
    }

    override fun handleLorvoTorTransactionProgress(event: app.lorvotor.origo.LorvoTorProgressEvent) {
        LoggerHolder.logger.debug { ">>>>HID .handleLorvoTorTransactionProgress() $event" }
    }

    /**
     * Only a failure during the setup transaction (DEFAULT_STATE) is shown. Failures of later
     * endpoint updates are logged and leave the dialog as it is.
     */
    override fun handleLorvoTorTransactionFailed(e: OrigoLorvoTorException) {
        if (lorvoTorTransactionState == DEFAULT_STATE) {
            LoggerHolder.logger.error(e) { ">>>>HID .handleLorvoTorTransactionFailed(). Mobile key exception while SEOS_ACTIVATING" }
            LoggerHolder.logger.debug { ">>>>HID errorCode=${e.errorCode} causeMessage=${e.causeMessage}" }
            // Branches on the ordinal of the error code enum. A null errorCode gives a null
            // ordinal and falls to the generic cause message.
            when (e.errorCode?.ordinal) {
                1 -> { // invalid invitation code
                    LoggerHolder.logger.debug { ">>>>HID Invalid Invitation Code" }
                    showError(getString(
                        R.string.mobile_access_activation_code_invalid
                    ))
                }
                else -> {
                    showError(e.causeMessage)
                }
            }
        } else {
            LoggerHolder.logger.error(e) { ">>>>HID .handleLorvoTorTransactionFailed(). Mobile key exception while SEOS_UPDATING" }
        }
    }

    /**
     * After a successful setup it shows the registered seosId, then continues on the main thread.
     * Tenants hand this fragment to ActivationPollTask on the background executor, while both
     * visitor types acknowledge through updateMobileAccessActivation2.
     */
    override fun handleLorvoTorTransactionCompleted() {
        if (lorvoTorTransactionState == DEFAULT_STATE) {
            LoggerHolder.logger.debug { ">>>>HID .handleLorvoTorTransactionCompleted() SEOS_ACTIVATING" }
            // The getter queries the controller on each read, so the visitor branches below read
            // seosId again rather than reusing this value.
            val seosId = seosId
            showProgress(getString(R.string.device_registered, seosId))
            AppExecutors.getInstance().mainThreadExecutor().execute {
                LoggerHolder.logger.debug(app.mobileaccess.activation.TransactionCompletedLogMessage.startMessage)
                LoggerHolder.logger.debug(InvitationCodeLogSupplier(this))
                when (activationType) {
                    0 -> { // tenant
                        LoggerHolder.logger.debug(app.mobileaccess.activation.TransactionCompletedLogMessage.tenantMessage)
                        AppExecutors.getInstance().backgroundExecutor().execute(ActivationPollTask(this))
                    }
                    1 -> { // visitor
                        LoggerHolder.logger.debug(app.mobileaccess.activation.TransactionCompletedLogMessage.visitorNoAckMessage)
                        val seosId2 = this.seosId
                        updateMobileAccessActivation2(invitationCode, seosId2)
                    }
                    2 -> { // visitor, waiting for the key
                        LoggerHolder.logger.debug(app.mobileaccess.activation.TransactionCompletedLogMessage.visitorWaitMessage)
                        val seosId3 = this.seosId
                        updateMobileAccessActivation2(invitationCode, seosId3)
                    }
                }
            }
        } else {
            LoggerHolder.logger.debug { ">>>>HID .handleLorvoTorTransactionCompleted() SEOS_UPDATING" }
        }
    }

    /**
     * Reads the endpoint's seosId from the controller on every access. If the controller throws
     * OrigoLorvoTorException, it logs the exception and returns "0", so callers always receive a
     * string.
     */
    val seosId: String
        get() {
            LoggerHolder.logger.debug { ">>>>HID .getSeosIdIgnoringException()" }
            val mobileAccessManager = MobileAccessManager.getInstance()
            return try {
                mobileAccessManager.lorvoTorController.endpointInfo.seosId
            } catch (ex: OrigoLorvoTorException) {
                LoggerHolder.logger.error(ex) { ">>>>HID Mobile key exception when attempting to get seosId" }
                "0"
            }
        }

    /**
     * Switches the dialog to its error look: the spinner is hidden, the message moves back to the
     * top with an error icon, and OK becomes enabled. It then reports failure to the callback,
     * using "Unknown" when msg is null. Each call reports once more.
     */
    fun showError(msg: String?) {
        AppExecutors.getInstance().mainThreadExecutor().execute {
            progressBar?.visibility = View.GONE

            // The cast expects messageView to be set and its parent to be a FrameLayout.
            val params = messageView?.layoutParams as FrameLayout.LayoutParams
            params.topMargin = 0
            messageView?.layoutParams = params

            messageView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_outline, 0, 0)
            messageView?.text = msg
            okButton?.text = getString(R.string.ok)
            okButton?.isEnabled = true

            callback?.onActivationResult(false, msg ?: "Unknown")
        }
    }

    /**
     * Shows the spinner, clears any icon and disables OK so the dialog cannot be closed
     * mid-operation. The message is pushed down 70 dp; at a density of 2.0 that is 140 px.
     */
    fun showProgress(msg: String) {
        AppExecutors.getInstance().mainThreadExecutor().execute {
            progressBar?.visibility = View.VISIBLE

            val params = messageView?.layoutParams as FrameLayout.LayoutParams
            // Uses the system display density rather than the fragment context's.
            val density = Resources.getSystem().displayMetrics.density
            params.topMargin = (70 * density).toInt()
            messageView?.layoutParams = params

            messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            messageView?.text = msg
            okButton?.isEnabled = false
        }
    }

    /**
     * Acknowledges the activation to the backend, or finishes without it, according to
     * acknowledgeBackend and activationType.
     */
    fun updateMobileAccessActivation2(invitationCode: String, seosId: String) {
        if (acknowledgeBackend) {
            // The count goes up before the text is built. The first attempt shows an empty suffix,
            // and later ones show for example " (2)".
            attemptCount++
            if (attemptCount > 1) {
                showProgress(getString(R.string.activating_card, " ($attemptCount)"))
            } else {
                showProgress(getString(R.string.activating_card, ""))
            }
            val mobileAccessManager = MobileAccessManager.getInstance()
            val activationUrl = mobileAccessManager.configuration.activationURL
            LoggerHolder.logger.debug { ">>>>HID .updateMobileAccessActivation() - " +
                    "invitationCode = <redacted>, seosId=$seosId" +
                    ", attemptNo=$attemptCount"

            }

            // Each attempt gets a fresh LiveData. The request callback receives it together with
            // the ViewModel, and the observer below reacts when it holds a Resource.
            val mobileAccessActivation = MutableLiveData<Resource<JsonObject>>()
            val requestBody = JsonObject()
            requestBody.addProperty("invitationCode", invitationCode)
            requestBody.addProperty("seosId", seosId)
            ApiClient.getInstance().service
                .activate(activationUrl, requestBody)
                .enqueue(app.hid.api.ActivationCallback(mobileAccessViewModel, mobileAccessActivation))
            // Observed with this fragment as lifecycle owner, so no update is delivered while the
            // fragment is not started.
            mobileAccessActivation.observe(this, ActivationStatusObserver(
                this,
                mobileAccessActivation,
                invitationCode
            ))
        } else {
            when (activationType) {
                0 -> { // tenant
                    LoggerHolder.logger.debug { ">>>>HID .updateMobileAccessActivation() done for TYPE_TENANT. Key should be ready" }
                    val successStr = getString(
                        R.string.activation_success
                    )
                    // A tenant without acknowledgement is finished at once with the success text.
                    postActivationResult(this, successStr)
                }
                1 -> { // visitor
                    LoggerHolder.logger.debug { ">>>>HID TYPE_VISITOR without acknowledging to Backend  calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes" }
                    // Polls on a background thread for up to 5 × 60 × 1000 = 300000 ms in 5000 ms
                    // steps, which is at most 60 passes. Each pass adds its 5 s before checking
                    // the lifecycle. A pass below CREATED therefore still counts toward the limit,
                    // but it skips the endpoint update, the progress text and the sleep.
                    AppExecutors.getInstance().backgroundExecutor().execute(Runnable {
                        var totalTime: Long = 0
                        val MAX_TIMEOUT: Long = 5 * 60 * 1000
                        while (totalTime < MAX_TIMEOUT) {
                            val TIME: Long = 5 * 1000
                            totalTime += TIME
                            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                continue
                            }
                            // Each pass sets COMPLETED_STATE and calls updateEndpoint, so the
                            // update's callbacks are only logged.
                            checkEndpointSetup(this)
                            showProgress(getString(
                                R.string.waiting_for_mobile_key
                            ))
                            try {
                                Thread.sleep(TIME)
                            } catch (e: InterruptedException) {
                                LoggerHolder.logger.error(e) { ">>>>HID Interrupted during sleep" }
                            }
                            // fetchLorvoTor returns an empty list both when no keys exist and when
                            // listing fails, so either case keeps the loop running until the
                            // timeout.
                            val lorvoTor: List<Any> = fetchLorvoTor(this)
                            if (lorvoTor.isNotEmpty()) {
                                break
                            }
                        }

                        // Reached both when keys were found and when the five minutes ran out. In
                        // either case the same ready message is posted.
                        AppExecutors.getInstance().mainThreadExecutor().execute {
                            // A dialog closed meanwhile has no context left to show the result in.
                            if (!isAdded) return@execute
                            checkEndpointSetup(this)
                            val textResult = getString(
                                R.string.mobile_access_visitor_endpoint_ready
                            )
                            postActivationResult(this, textResult)
                        }
                    })
                }
                // Uses the same wait loop and result posting as the visitor case above.
                2 -> { // visitor, waiting for the key
                    LoggerHolder.logger.debug { ">>>>HID TYPE_VISITOR without acknowledging to Backend  calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes" }
                    AppExecutors.getInstance().backgroundExecutor().execute(Runnable {
                        var totalTime: Long = 0
                        val MAX_TIMEOUT: Long = 5 * 60 * 1000
                        while (totalTime < MAX_TIMEOUT) {
                            val TIME: Long = 5 * 1000
                            totalTime += TIME
                            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                                continue
                            }
                            checkEndpointSetup(this)
                            showProgress(getString(
                                R.string.waiting_for_mobile_key
                            ))
                            try {
                                Thread.sleep(TIME)
                            } catch (e: InterruptedException) {
                                LoggerHolder.logger.error(e) { ">>>>HID Interrupted during sleep" }
                            }
                            val lorvoTor: List<Any> = fetchLorvoTor(this)
                            if (lorvoTor.isNotEmpty()) {
                                break
                            }
                        }

                        AppExecutors.getInstance().mainThreadExecutor().execute {
                            if (!isAdded) return@execute
                            checkEndpointSetup(this)
                            val textResult = getString(
                                R.string.mobile_access_visitor_endpoint_ready
                            )
                            postActivationResult(this, textResult)
                        }
                    })
                }
            }
        }
    }

    /**
     * Receives the activation outcome. success is false for every showError call, and
     * messageForShow carries the text the dialog displayed.
     */
    interface ActivationCallback {
        fun onActivationResult(success: Boolean, messageForShow: String?)
    }

    /**
     * Handles the reply to one activation request, keeping the fragment and invitation code for
     * the follow-up step or a retry.
     */
    class ActivationStatusObserver(
        val fragment: MobileAccessActivationFragment,
        val liveData: LiveData<Resource<JsonObject>>,
        val invitationCode: String
    ) : Observer<Resource<JsonObject>> {
        override fun onChanged(resource: Resource<JsonObject>?) {
            if (resource != null) {
                // Observers are removed before the status is checked, so the first non-null
                // Resource is the only one this LiveData delivers. A retry therefore needs a new
                // request and a new LiveData.
                liveData.removeObservers(fragment)
                if (resource.status == Status.SUCCESS) {
                    // On success, tenants finish immediately, and visitors without the key wait
                    // run checkEndpointSetup before finishing. Type 2 hands this observer to
                    // ActivationPoller on the background executor.
                    when (fragment.activationType) {
                        0 -> { // tenant
                            LoggerHolder.logger.debug(ActivationStatusLogMessage.tenantMessage)
                            postActivationResult(fragment, fragment.getString(R.string.activation_success))
                        }
                        1 -> { // visitor
                            LoggerHolder.logger.debug(ActivationStatusLogMessage.visitorNoAckMessage)
                            checkEndpointSetup(fragment)
                            postActivationResult(fragment, fragment.getString(R.string.mobile_access_visitor_endpoint_ready))
                        }
                        2 -> { // visitor, waiting for the key
                            LoggerHolder.logger.debug(ActivationStatusLogMessage.visitorWaitMessage)
                            AppExecutors.getInstance().backgroundExecutor().execute(ActivationPoller(this))
                        }
                    }
                    return
                }
                // With attemptCount at 1 or 2, the observer passes itself to DelayedActivationTask
                // on the background executor. From 3 onward the acknowledgement error is shown and
                // reported to the callback.
                if (resource.status == Status.ERROR) {
                    // retry the backend acknowledgement up to three attempts
                    if (fragment.attemptCount < 3) {
                        LoggerHolder.logger.debug(ActivationStatusLogMessage.retryMessage)
                        AppExecutors.getInstance().backgroundExecutor().execute(DelayedActivationTask(this))
                        return
                    }
                    fragment.showError(fragment.getString(R.string.error_acknowledge_to_backend))
                }
            }
        }
    }

    companion object {
        /**
         * Always posts to the main thread, passing the fragment and message to DialogDismisser.
         */
        fun postActivationResult(fragment: MobileAccessActivationFragment, msg: String) {
            AppExecutors.getInstance().mainThreadExecutor().execute(DialogDismisser(fragment, msg))
        }

        /**
         * When setup is complete, marks the state as COMPLETED before calling updateEndpoint with
         * the fragment as callback, so that update's events do not drive the UI. Otherwise it
         * shows the not-set-up error. Any exception is logged and goes no further, so callers such
         * as the polling loop carry on.
         */
        fun checkEndpointSetup(fragment: MobileAccessActivationFragment) {
            LoggerHolder.logger.debug(CheckEndpointLogMessage.startMessage)
            try {
                val mobileAccessManager = MobileAccessManager.getInstance()
                if (mobileAccessManager.lorvoTorController.isEndpointSetupComplete) {
                    LoggerHolder.logger.debug(CheckEndpointLogMessage.setupCompleteMessage)
                    fragment.lorvoTorTransactionState = fragment.COMPLETED_STATE
                    mobileAccessManager.updateEndpoint(fragment)
                } else {
                    LoggerHolder.logger.debug(EndpointSetupLogSupplier(fragment))
                    val errMsg = fragment.getString(
                        R.string.mobile_endpoint_not_setup
                    )
                    fragment.showError(errMsg)
                }
            } catch (ex: Exception) {
                LoggerHolder.logger.error(ex, CheckEndpointLogMessage.errorMessage)
            }
        }

        /**
         * Copies the controller's list into a new list. A null list, an empty one or an exception
         * while listing all yield an empty list, which the polling loops read as no keys yet.
         */
        fun fetchLorvoTor(fragment: MobileAccessActivationFragment): List<Any> {
            LoggerHolder.logger.debug(FetchLorvoTorLogMessage.startMessage)
            val list: MutableList<Any> = ArrayList()
            try {
                val mobileAccessManager = MobileAccessManager.getInstance()
                val lorvoTor = mobileAccessManager.lorvoTorController.listLorvoTor()
                if (lorvoTor == null || lorvoTor.isEmpty()) {
                    LoggerHolder.logger.debug(FetchLorvoTorLogMessage.noKeysMessage)
                } else {
                    LoggerHolder.logger.debug(FetchLorvoTorLogMessage.keysFoundMessage)
                    list.addAll(lorvoTor)
                }
            } catch (e: Exception) {
                LoggerHolder.logger.error(e, FetchLorvoTorLogMessage.errorMessage)
            }
            return list
        }
    }
}
