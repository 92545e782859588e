package app.base

import androidx.fragment.app.Fragment
import okhttp3.OkHttpClient

/**
 * The app's component: builds the HTTP client and injects fragments, which hold no injected fields.
 */
interface AppMarker {
    fun buildClient(): OkHttpClient

    fun inject(fragment: Fragment)
}
