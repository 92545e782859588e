package com.jalletia.psa.visitor.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.executor.AppExecutors
import app.storage.PrefsStore
import app.view.binding.SplashBinding
import app.visitor.actions.OpenMainActivityTask
import com.jalletia.psa.visitor.R

/**
 * The launcher: shows the splash, notes the first start as the installation date and then opens
 * MainActivity.
 */
class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SplashBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(binding.root)

        // Epoch milliseconds as text, written once; PassInfoFragment shows it as the install date.
        if (PrefsStore.getValue(INSTALLED_DATE_KEY).isNullOrEmpty()) {
            PrefsStore.putValue(INSTALLED_DATE_KEY, System.currentTimeMillis().toString())
        }

        AppExecutors.getInstance().mainThreadExecutor().executeDelayed(OpenMainActivityTask(this), SPLASH_DELAY_MS)
    }

    companion object {
        private const val INSTALLED_DATE_KEY = "SessionStore.APP_INSTALLED_DATE"
        private const val SPLASH_DELAY_MS = 1000L
    }
}
