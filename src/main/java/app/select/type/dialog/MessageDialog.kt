/*
 * Builds a message dialog with a title, a body and up to two buttons. newInstance puts the texts
 * and the cancelable flag into the fragment arguments and keeps the click listeners in plain
 * fields. onCreateView reads those arguments back to fill, show or hide the views. onClick
 * forwards button presses to a listener, or dismisses when there is none. Because the listeners
 * live only in fields, a dialog recreated from saved state has none, so its buttons just dismiss.
 * MessageHandler can close the dialog from a posted message, and dismissal clears any pending
 * messages.
 */
package app.select.type.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalletia.psa.visitor.R
import java.lang.ref.WeakReference

class MessageDialog : DialogFragment(), View.OnClickListener {
    /**
     * These are assigned in onCreateView, so reading them before the view exists throws because
     * they are lateinit.
     */
    lateinit var okButton: TextView
    lateinit var cancelButton: TextView
    lateinit var messageText: TextView
    lateinit var titleText: TextView
    lateinit var divider: View


    /**
     * When a listener is null, its button only dismisses the dialog.
     */
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Created with the fragment, and emptied of messages in onDismiss.
     */
    val handler = MessageHandler(this)

    companion object {
        /**
         * An empty button label hides that button.
         */
        fun newInstance(
            title: String, body: String, firstBtn: String, secondBtn: String,
            firstBtnListener: DialogInterface.OnClickListener?,
            secondBtnListener: DialogInterface.OnClickListener?, isCancelable: Boolean
        ): MessageDialog {
            val dialog = MessageDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                // The body is stored as a CharSequence so styled text survives, and onCreateView
                // reads it back with getCharSequence.
                putCharSequence("errormsg", body)
                putString("yes", firstBtn)
                putString("no", secondBtn)
                putBoolean("cancelable", isCancelable)
            }
            dialog.positiveListener = firstBtnListener
            dialog.negativeListener = secondBtnListener
            return dialog
        }
    }

    /**
     * Shows the dialog even after the activity saved its state.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        // The transaction is not kept in saved state, so the dialog can be lost if the activity is
        // recreated.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here so that theme already holds it when onCreateDialog builds the
        // Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        okButton = view.findViewById<View>(R.id.tvOK) as TextView
        messageText = view.findViewById<View>(R.id.tvMessage) as TextView
        cancelButton = view.findViewById<View>(R.id.tvCancel) as TextView
        titleText = view.findViewById<View>(R.id.tvTitle) as TextView
        divider = view.findViewById<View>(R.id.viewDeli) as View
        val args = arguments!!
        //Title
        if (args.getString("title") != null) {
            titleText.text = args.getString("title")
        }
        // The same flag is later passed to setCanceledOnTouchOutside, so the back key and outside
        // taps both follow it.
        val cancelable = args.getBoolean("cancelable")
        if (cancelable) {
            isCancelable = true
        } else {
            isCancelable = false
        }
        //Body
        val isHtmlMessage = args.getBoolean("isHtmlMessage")
        // A missing isHtmlMessage key reads as false, so the body is shown as given. Only a true
        // value sends it through Html.fromHtml.
        if (isHtmlMessage) {
            val s = args.getCharSequence("errormsg")
            messageText!!.text = Html.fromHtml(s!!.toString())
        } else {
            val chars = args.getCharSequence("errormsg")
            messageText!!.text = chars
        }

        //Positive Button
        val btnYes = args.getString("yes")
        // A null or empty label hides the button and the divider. For example, newInstance(t, b,
        // "OK", "", l1, null, true) shows only OK, and the negative branch below hides the
        // divider.
        if (btnYes == null || btnYes.isEmpty()) {
            okButton!!.visibility = View.GONE
            divider!!.visibility = View.GONE
        } else {
            okButton!!.setOnClickListener(this)
            okButton!!.visibility = View.VISIBLE
            okButton!!.text = args.getString("yes")
            // The label is compared case-sensitively with the remove1 and confirm strings, and a
            // match with either turns the text red.
            if (args.getString("yes").equals(getString(R.string.remove1), false)) {
                okButton!!.setTextColor(context!!.getColor(R.color.color_red))
            } else if (args.getString("yes").equals(getString(R.string.confirm), false)) {
                okButton!!.setTextColor(context!!.getColor(R.color.color_red))
            }
        }
        //Negative button
        val btnNo = args.getString("no")
        if (btnNo == null || btnNo.isEmpty()) {
            divider!!.visibility = View.GONE
            cancelButton!!.visibility = View.GONE
        } else {
            cancelButton!!.setOnClickListener(this)
            cancelButton!!.visibility = View.VISIBLE
            cancelButton!!.text = args.getString("no")
        }
        // A colour value of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.setCanceledOnTouchOutside(isCancelable)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme)
    }

    override fun onClick(v: View) {
        if (v === okButton) {
            if (positiveListener != null) {
                // The dialog is not dismissed here, so the listener has to dismiss it if it should
                // close.
                positiveListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            } else {
                dismiss()
            }
        } else if (v === cancelButton) {
            if (negativeListener != null) {
                negativeListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            } else {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
        // Removing every pending message keeps a queued close message from acting after dismissal.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    class MessageHandler(frag: MessageDialog) : Handler() {
        /**
         * The dialog is held weakly so that queued messages do not keep the fragment reachable,
         * and handleMessage returns once it has been collected.
         */
        val dialogRef: WeakReference<MessageDialog>

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (dialogRef.get() == null) return
            val dialog = dialogRef.get()
            // Message 1000 closes the dialog
            if (msg.what == 1000) {
                dialog!!.dismiss()
            }
        }

        init {
            dialogRef = WeakReference(frag)
        }
    }
}
