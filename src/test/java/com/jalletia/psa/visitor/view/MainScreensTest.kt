/*
 * Drives MainActivity under Robolectric from a cold launch, using the shared launch, selectType
 * and openChild helpers, and checks which fragment the activity shows under the mobile_access tag.
 * A launch without keys lands on SelectTypeFragment. Its two buttons open InvitationCodeFragment
 * or ScanQrFragment inside its own child container, hiding mainLayout until back pops the child.
 * The invitation test checks the field's error texts and formatting. It then checks that a valid
 * code shows the progress dialog, and that MobileAccessActivationFragment is only added after the
 * main looper runs on by 200 ms.
 */
package com.jalletia.psa.visitor.view

import android.view.View
import android.widget.TextView
import app.mobileaccess.activation.MobileAccessActivationFragment
import app.select.type.InvitationCodeFragment
import app.select.type.MobileAccessFragment
import app.select.type.ScanQrFragment
import app.select.type.SelectTypeFragment
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.customview.InviteCodeEditText
import com.jalletia.psa.visitor.idle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    @Test
    fun launchShowsSelectTypeWithoutKeysAndTheCardWithOne() {
        val main = launch()
        val screen = main.supportFragmentManager.findFragmentByTag(main.getString(R.string.mobile_access))
        assertTrue(screen is SelectTypeFragment)
        // shownTexts walks the tree depth first and keeps only visible, non-empty TextView texts,
        // so no other label may be showing beside these two.
        assertEquals(listOf("Scan QR Code", "Enter Invitation Code"), shownTexts(screen!!.requireView()))

        // A launch with an endpoint set up skips the chooser and puts MobileAccessFragment under
        // the same tag.
        val withKey = launch(withKey = true)
        assertTrue(withKey.supportFragmentManager.findFragmentByTag(withKey.getString(R.string.mobile_access)) is MobileAccessFragment)
    }

    @Test
    fun selectTypeOpensEachChildInsideItAndBackReturns() {
        val main = launch()
        val select = selectType(main)
        val mainLayout = select.requireView().findViewById<View>(R.id.mainLayout)
        val container = select.requireView().findViewById<View>(R.id.container_fragment)

        assertTrue(openChild(main) { it.viewBinding.buttonInvitation } is InvitationCodeFragment)
        assertEquals(View.GONE, mainLayout.visibility)
        assertEquals(View.VISIBLE, container.visibility)
        // Back pops the child from the select screen's child manager rather than leaving the
        // activity, and idle lets the pop and the visibility swap run.
        main.onBackPressed()
        idle()
        assertNull(select.childFragmentManager.findFragmentById(R.id.container_fragment))
        assertEquals(View.VISIBLE, mainLayout.visibility)
        assertEquals(View.GONE, container.visibility)

        assertTrue(openChild(main) { it.viewBinding.buttonScan } is ScanQrFragment)
        assertEquals(View.GONE, mainLayout.visibility)
    }

    @Test
    fun invitationCodeIsCheckedThenStartsActivation() {
        val main = launch()
        val screen = openChild(main) { it.viewBinding.buttonInvitation }.requireView()
        val field = screen.findViewById<InviteCodeEditText>(R.id.etInvitationCode)
        val enter = screen.findViewById<TextView>(R.id.tvSubmit)

        enter.performClick()
        assertEquals("Invitation Code is required.", field.error)
        field.setText("abcd1234")
        enter.performClick()
        assertEquals("Invalid activation code.", field.error)
        // A malformed code is rejected before any progress dialog is shown.
        assertFalse(main.progressDialog!!.isShowing)

        field.setText("abcd1234efgh5678")
        // Setting 16 characters makes the field regroup them in upper case, in blocks of four
        // joined by dashes.
        assertEquals("ABCD-1234-EFGH-5678", field.text.toString())
        enter.performClick()
        assertTrue(main.progressDialog!!.isShowing)
        val tag = MobileAccessActivationFragment::class.java.canonicalName
        // The activation screen is added with a delay, so it is absent right after the click and
        // present once the looper has run 200 ms on.
        assertNull(main.supportFragmentManager.findFragmentByTag(tag))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(main.supportFragmentManager.findFragmentByTag(tag) is MobileAccessActivationFragment)
    }
}
