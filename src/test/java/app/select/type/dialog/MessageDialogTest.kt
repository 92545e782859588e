/*
 * Robolectric tests that show a MessageDialog on a bare FragmentActivity and check its texts,
 * button colour and visibilities, cancelability and click handling. The show helper commits the
 * dialog under an empty tag and drains the main looper, so the views exist before any assertion.
 * Dismissal is detected when that empty tag no longer resolves in the fragment manager. One test
 * builds the dialog through newInstance; the other fills the arguments Bundle by hand, including
 * the HTML and cancelable flags.
 */
package app.select.type.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalletia.psa.visitor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(dialog: MessageDialog): MessageDialog {
        dialog.showAllowingStateLoss(activity.supportFragmentManager, "")
        // Idling runs the pending fragment transaction. Without it the dialog's views would not be
        // created yet when the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun twoButtonsWithRedRemoveLabelAndListenerOrDismiss() {
        var clicked = -1
        val dialog = show(MessageDialog.newInstance("Title", "Body", activity.getString(R.string.remove1), "Cancel",
            DialogInterface.OnClickListener { _, which -> clicked = which }, null, false))

        assertEquals("Title", dialog.titleText.text.toString())
        assertEquals("Body", dialog.messageText.text.toString())
        // The positive label is the remove1 resource string, and the test expects that label to
        // turn the OK button red.
        assertEquals(activity.getColor(R.color.color_red), dialog.okButton.currentTextColor)
        assertEquals(View.VISIBLE, dialog.cancelButton.visibility)
        assertEquals(View.VISIBLE, dialog.divider.visibility)
        assertFalse(dialog.isCancelable)

        dialog.okButton.performClick()
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked)
        // With a listener given, the OK click reports BUTTON_POSITIVE but leaves the dialog
        // showing. Cancel, whose listener is null, is the button that dismisses it.
        assertTrue(dialog.dialog!!.isShowing)
        dialog.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))
    }

    @Test
    fun htmlMessageWithOneCancelableButton() {
        val dialog = MessageDialog().apply {
            arguments = Bundle().apply {
                putCharSequence("errormsg", "<b>Bold</b> text")
                putBoolean("isHtmlMessage", true)
                putString("yes", "OK")
                putBoolean("cancelable", true)
            }
        }
        show(dialog)

        // The tags are parsed rather than shown, so only the plain text remains.
        assertEquals("Bold text", dialog.messageText.text.toString())
        assertEquals(View.GONE, dialog.cancelButton.visibility)
        assertEquals(View.GONE, dialog.divider.visibility)
        assertTrue(dialog.isCancelable)
        dialog.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))
    }
}
