/*
 * Drives the app's door-opening path with fake reader advertisements and taps. It observes the
 * results through the vibrator shadow, toasts, a local broadcast receiver and the encrypted
 * preferences the app writes. Setup installs FakeKeyStore before freshApp so the encrypted
 * preferences can create their master key, and it sets up an endpoint in prepare. It registers the
 * receiver once the managers exist and calls foreground(true) last, because opening depends on the
 * process lifecycle. The @After step unregisters the provider again.
 */
package com.jalletia.psa.visitor

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Vibrator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import gallera.DoorReader
import gallera.TimeoutHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Door readers in range of the running app: opened over BLE by its own scanning, or tapped over NFC. */
@RunWith(RobolectricTestRunner::class)
class DoorOpeningTest {
    /**
     * Every open broadcast received since setup; the tests use single() to assert exactly one
     * opening.
     */
    private val opened = mutableListOf<Intent>()
    private lateinit var app: App

    @Before
    fun startInTheForegroundWithAKey() {
        FakeKeyStore.install()
        app = freshApp { setUpEndpoint(it) }
        // Drains work posted during onCreate before the receiver and the lifecycle change are
        // added.
        idle()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { opened += intent }
        }, IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED"))
        foreground(true)
    }

    @After
    fun removeKeyStore() = FakeKeyStore.remove()

    /**
     * The status byte is the OpeningStatus ordinal. The default rssi of -45 is the strength the
     * tests treat as close enough to open, against -70 in the far case.
     */
    private fun door(status: OpeningStatus, rssi: Int = -45, address: String = "AA:01") =
            DoorReader(address, "Front door", rssi, byteArrayOf(status.ordinal.toByte()))

    /**
     * Advances the clock by one full session timeout, so any pending timeout fires.
     */
    private fun waitOutTheSessionTimeout() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimeoutHandler.SESSION_TIMEOUT_MS))

    private fun vibrated() = shadowOf(app.getSystemService(Vibrator::class.java)!!).milliseconds

    /**
     * Opens the same encrypted file with the same master key and schemes, so keys and values
     * decrypt. It returns null when the key is absent.
     */
    private fun stored(key: String) = EncryptedSharedPreferences.create("Mobile_HID", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString(key, null)

    @Test
    fun doorInTapRangeOpensOverBleOnceAndDoesNotTimeOutAfterwards() {
        val before = System.currentTimeMillis()
        // Two readers in range at once still yield a single opening, which single() checks below.
        door(OpeningStatus.SUCCESS).advertise()
        door(OpeningStatus.SUCCESS, address = "AA:02").advertise()
        idle()

        assertEquals(200L, vibrated())
        assertEquals("BLE", opened.single().getStringExtra("evtType"))
        assertEquals(100, opened.single().getIntExtra("resultCode", 0))
        assertEquals("BLE", stored("SessionStore.ACCESS_TYPE"))
        // The stored access time is a millisecond timestamp at or after the start of the test.
        assertTrue(stored("SessionStore.ACCESS_TIME")!!.toLong() >= before)
        waitOutTheSessionTimeout()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAKeyStoreTheDoorStillOpensAndIsReported() {
        // Removing the provider after setup leaves the running app without its keystore; the
        // opening must still be broadcast.
        FakeKeyStore.remove()
        door(OpeningStatus.SUCCESS).advertise()
        idle()
        assertEquals("BLE", opened.single().getStringExtra("evtType"))
    }

    @Test
    fun rejectingDoorShowsItsStatus() {
        door(OpeningStatus.REJECTED).advertise()
        idle()
        assertEquals("Access rejected (REJECTED)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun doorTooFarOrHeardInTheBackgroundIsNotOpenedUntilTheAppIsBack() {
        // At -70 the reader is too weak to open, and no toast appears even after the session
        // timeout.
        door(OpeningStatus.SUCCESS, rssi = -70).advertise()
        waitOutTheSessionTimeout()
        assertNull(ShadowToast.getTextOfLatestToast())
        foreground(false)
        door(OpeningStatus.SUCCESS).advertise()
        idle()
        // In the background, nothing vibrates and no broadcast arrives.
        assertEquals(0L, vibrated())
        assertTrue(opened.isEmpty())

        foreground(true)
        door(OpeningStatus.SUCCESS).advertise()
        idle()
        assertEquals("BLE", opened.single().getStringExtra("evtType"))
    }

    @Test
    fun tapOpensOverHceOnlyWhileThePhoneIsUnlockedAndAlsoInTheBackground() {
        // Backgrounded, a tap is refused while the keyguard reports locked and opens over HCE once
        // it reports unlocked.
        foreground(false)
        val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java)!!)
        keyguard.setIsDeviceLocked(true)
        door(OpeningStatus.SUCCESS).tap()
        idle()
        assertEquals(0L, vibrated())

        keyguard.setIsDeviceLocked(false)
        door(OpeningStatus.SUCCESS).tap()
        idle()
        assertEquals(200L, vibrated())
        assertEquals("HCE", opened.single().getStringExtra("evtType"))
        assertEquals("HCE", stored("SessionStore.ACCESS_TYPE"))
    }
}
