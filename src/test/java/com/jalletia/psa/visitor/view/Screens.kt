package com.jalletia.psa.visitor.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.assaabloy.mobilekeys.api.MobileKeysImpl
import com.jalletia.psa.visitor.freshApp
import com.jalletia.psa.visitor.idle
import com.jalletia.psa.visitor.setUpEndpoint
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as Android does: the launcher splash, then the MainActivity it opens. */
fun launch(withKey: Boolean = false): MainActivity {
    freshApp {
        if (withKey) {
            setUpEndpoint(it)
            MobileKeysImpl(it).updateEndpoint()
        }
    }
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertTrue(splash.isFinishing)
    val next = shadowOf(splash).nextStartedActivity
    org.junit.Assert.assertEquals(MainActivity::class.java.name, next.component!!.className)
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    idle()
    return main
}

/** The texts a person sees on the screen under [view]. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The select-type screen of a launch without keys. */
fun selectType(main: MainActivity) =
    main.supportFragmentManager.findFragmentByTag(main.getString(com.jalletia.psa.visitor.R.string.mobile_access))
        as app.select.type.SelectTypeFragment

/** Taps [button] of the select-type screen and returns the child screen it shows. */
fun openChild(main: MainActivity, button: (app.select.type.SelectTypeFragment) -> View): androidx.fragment.app.Fragment {
    val select = selectType(main)
    button(select).performClick()
    idle()
    return select.childFragmentManager.findFragmentById(com.jalletia.psa.visitor.R.id.container_fragment)!!
}
