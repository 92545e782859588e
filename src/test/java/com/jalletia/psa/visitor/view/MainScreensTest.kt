package com.jalletia.psa.visitor.view

import app.select.type.MobileAccessFragment
import app.select.type.SelectTypeFragment
import com.jalletia.psa.visitor.R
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
        assertEquals(listOf("Scan QR Code", "Enter Invitation Code"), shownTexts(screen!!.requireView()))

        val withKey = launch(withKey = true)
        assertTrue(withKey.supportFragmentManager.findFragmentByTag(withKey.getString(R.string.mobile_access)) is MobileAccessFragment)
    }
}
