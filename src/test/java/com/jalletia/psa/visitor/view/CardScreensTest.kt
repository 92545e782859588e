/*
 * Robolectric tests for the access-card screen that MainActivity shows under the mobile_access
 * tag. Each test starts from launch(withKey = true) and changes key state by editing the
 * mobilekeys preferences. It then sends the update-completed broadcast and advances time so the
 * fragment rereads that state. The tests cover the status label and colour, pull-to-refresh with
 * and without a network, and the receiver being inactive after onPause. They also cover the pass
 * info child fragment with its twist-and-go checkbox, and the tutorial dialog's page count for
 * each type.
 */
package com.jalletia.psa.visitor.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.mobileaccess.activation.MobileAccessTutorialDialog
import app.nordavex.info.PassInfoFragment
import app.select.type.MobileAccessFragment
import app.select.type.PullRefreshListener
import app.select.type.SelectTypeFragment
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.idle
import com.jalletia.psa.visitor.send
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardScreensTest {

    /**
     * The fragment is found by the tag equal to its localised title string.
     */
    private fun card(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(main.getString(R.string.mobile_access)) as MobileAccessFragment

    /**
     * Tests edit this file directly, then broadcast an update so the card reads its key state
     * again.
     */
    private fun keyStore(context: Context) = context.getSharedPreferences("mobilekeys", Context.MODE_PRIVATE)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)

    /**
     * The action the card's receiver listens for; send also drains the looper after broadcasting
     * it.
     */
    private val updated = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")

    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun cardShowsActivatedOrPendingAndWithoutKeysGivesWayToSelectType() {
        val main = launch(withKey = true)
        val status = text(card(main).requireView(), R.id.tvCardStatus)
        assertEquals("Activated", status.text)
        assertEquals(main.getColor(R.color.color_category_green), status.currentTextColor)
        assertEquals("Access Card", main.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgTutorial).visibility)

        // A key set holding one empty entry shows Pending, still in green.
        keyStore(main).edit().putStringSet("keys", setOf("")).commit()
        send(main, updated)
        later(1)
        assertEquals("Pending", status.text)
        assertEquals(main.getColor(R.color.color_category_green), status.currentTextColor)

        // With no keys at all, the status turns to a red Not Activated and SelectTypeFragment ends
        // up last in the fragment list.
        keyStore(main).edit().remove("keys").commit()
        send(main, updated)
        later(1)
        assertEquals("Not Activated", status.text)
        assertEquals(main.getColor(R.color.color_red), status.currentTextColor)
        assertTrue(main.supportFragmentManager.fragments.last() is SelectTypeFragment)
    }

    @Test
    fun pullToRefreshUpdatesTheEndpointAndTheUpdateReceiverListensOnlyWhileResumed() {
        val main = launch(withKey = true)
        val fragment = card(main)
        val hint = text(fragment.requireView(), R.id.tvPullDownToUpdateCard)
        val spinner = fragment.viewBinding.swipeRefreshLayout

        // isRefreshing is set by hand because onRefresh is called directly rather than from a
        // swipe.
        spinner.isRefreshing = true
        PullRefreshListener(fragment).onRefresh()
        // The pull hint is hidden while the refresh runs and reappears once the delayed work
        // finishes.
        assertEquals(View.INVISIBLE, hint.visibility)
        idle()
        later(1)
        assertEquals(View.VISIBLE, hint.visibility)
        assertFalse(spinner.isRefreshing)
        // A refresh with a network also requests a runtime permission with request code 105.
        assertEquals(105, shadowOf(main).lastRequestedPermission.requestCode)

        // With no active network the refresh ends at once: the spinner stops and the hint stays
        // visible.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        spinner.isRefreshing = true
        PullRefreshListener(fragment).onRefresh()
        assertFalse(spinner.isRefreshing)
        assertEquals(View.VISIBLE, hint.visibility)

        // After onPause the receiver no longer reacts, so removing the keys and broadcasting
        // leaves the status at Activated.
        fragment.onPause()
        keyStore(main).edit().remove("keys").commit()
        send(main, updated)
        later(1)
        assertEquals("Activated", text(fragment.requireView(), R.id.tvCardStatus).text)
    }

    @Test
    fun passInfoShowsEachValueInItsLineAndKeepsTheTwistAndGoChoice() {
        val main = launch(withKey = true)
        val fragment = card(main)
        // Clicking the card image adds PassInfoFragment into the card's own container_fragment.
        fragment.viewBinding.cardInfoImage.performClick()
        idle()
        val info = fragment.childFragmentManager.findFragmentById(R.id.container_fragment) as PassInfoFragment
        val view = info.requireView()
        val seosId = fragment.getSeosId()
        assertEquals("Seos ID: $seosId", text(view, R.id.tvSeosID).text)
        // The card number shown is taken from the first element of getLorvoTor.
        assertEquals("Card number: " + fragment.getLorvoTor()[0].cardNumber, text(view, R.id.tvCardNumber).text)
        assertTrue(text(view, R.id.tvAppInstallationDate).text.startsWith("App installed on: "))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.menuBarLayout).visibility)

        text(view, R.id.btn_advance_settings).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.settingView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.infoView).visibility)
        // Each click toggles a flag stored as a string in the MBFC_NEW preferences. The box starts
        // checked, so the first click stores false and the second stores true.
        view.findViewById<View>(R.id.cbTwistAndGo).performClick()
        val prefs = main.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        assertEquals("false", prefs.getString("SessionStore.STORE_USE_TWIST_AND_GO", ""))
        view.findViewById<View>(R.id.cbTwistAndGo).performClick()
        assertEquals("true", prefs.getString("SessionStore.STORE_USE_TWIST_AND_GO", ""))

        // Closing removes the child fragment and restores the card layout and title. Back then
        // finishes the activity rather than popping a fragment.
        view.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertEquals(null, fragment.childFragmentManager.findFragmentById(R.id.container_fragment))
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.mainLayout).visibility)
        assertEquals("Access Card", main.findViewById<TextView>(R.id.tvTitle).text)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun passInfoHidesTheSeosIdAndCardNumberItCannotRead() {
        val main = launch(withKey = true)
        val fragment = card(main)
        // Without keys or a seosId, the info fragment hides both lines instead of showing empty
        // values.
        keyStore(main).edit().remove("keys").remove("seosId").commit()
        fragment.viewBinding.cardInfoImage.performClick()
        idle()
        val view = fragment.childFragmentManager.findFragmentById(R.id.container_fragment)!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvCardNumber).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvSeosID).visibility)
    }

    /**
     * Finds the dialog by its canonical class name, the tag used by both the imgTutorial flow and
     * the loop below. It returns null once the dialog is dismissed.
     */
    private fun tutorial(main: MainActivity) = main.supportFragmentManager
        .findFragmentByTag(MobileAccessTutorialDialog::class.java.canonicalName) as MobileAccessTutorialDialog?

    @Test
    fun tutorialPagesEndWithGotItAndEitherButtonCloses() {
        val main = launch(withKey = true)
        main.findViewById<View>(R.id.imgTutorial).performClick()
        idle()
        val pager = tutorial(main)!!.requireView().findViewById<ViewPager>(R.id.mViewPager)
        // The default tutorial opened from imgTutorial has three pages, and only the last one
        // shows Got it.
        assertEquals(3, pager.adapter!!.count)
        // ViewPager keeps only the nearby pages as children, so a page is found by its description
        // text rather than by its index.
        fun page(text: Int) = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { text(it, R.id.tvDescription).text == main.getString(text) }
        assertEquals(View.INVISIBLE, page(R.string.mobile_access_tutorial_1).findViewById<View>(R.id.tvGotIt).visibility)
        pager.currentItem = 2
        idle()
        page(R.string.mobile_access_tutorial_4).findViewById<View>(R.id.tvGotIt)
            .apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        idle()
        assertEquals(null, tutorial(main))

        // Each pair is an ARG_TYPE and its expected page count. The unknown type -1 gives three
        // pages.
        for ((type, pages) in listOf(2 to 2, 3 to 5, 4 to 4, 5 to 3, -1 to 3)) {
            MobileAccessTutorialDialog().apply { arguments = android.os.Bundle().apply { putInt("MobileAccessTutorialDialog.ARG_TYPE", type) } }
                .show(main.supportFragmentManager, MobileAccessTutorialDialog::class.java.canonicalName)
            idle()
            val dialog = tutorial(main)!!
            assertEquals("type $type", pages, dialog.requireView().findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
            // Every page has a close image. Clicking it on the first child dismisses the dialog
            // before the next type is shown.
            dialog.requireView().findViewById<ViewPager>(R.id.mViewPager).getChildAt(0).findViewById<View>(R.id.imgClose).performClick()
            idle()
            assertEquals(null, tutorial(main))
        }
    }
}
