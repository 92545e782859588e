package com.jalletia.psa.visitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Vibrator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.mobileaccess.activation.MobileAccessManager
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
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

@RunWith(RobolectricTestRunner::class)
class DoorOpeningTest {
    private val reader = Reader("front door", -40, false, false)
    private val opened = mutableListOf<Intent>()
    private lateinit var app: App

    @Before
    fun startWithEndpoint() {
        FakeKeyStore.install()
        app = freshApp { setUpEndpoint(it) }
        idle()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { opened += intent }
        }, IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED"))
    }

    @After
    fun removeKeyStore() = FakeKeyStore.remove()

    private fun stored(key: String) = EncryptedSharedPreferences.create("Mobile_HID", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString(key, null)

    @Test
    fun readerOpenedVibratesStoresAccessAndBroadcastsOnceIn2Seconds() {
        val before = System.currentTimeMillis()
        send(app, ReaderConnectionCallback.opened(reader, OpeningType.PROXIMITY))
        send(app, ReaderConnectionCallback.opened(reader, OpeningType.PROXIMITY))

        assertEquals(1, opened.size)
        assertEquals("BLE", opened[0].getStringExtra("evtType"))
        assertEquals(100, opened[0].getIntExtra("resultCode", 0))
        assertEquals(200L, shadowOf(app.getSystemService(Vibrator::class.java)!!).milliseconds)
        assertEquals("BLE", stored("SessionStore.ACCESS_TYPE"))
        assertTrue(stored("SessionStore.ACCESS_TIME")!!.toLong() >= before)
    }

    @Test
    fun hceOpenedIsRecordedAsHceAndStillArrivesAfterScanningStops() {
        MobileAccessManager.getInstance().stopScanning()
        send(app, ReaderConnectionCallback.opened(reader, OpeningType.PROXIMITY))
        assertTrue(opened.isEmpty())
        send(app, HceConnectionCallback.opened())
        assertEquals("HCE", opened.single().getStringExtra("evtType"))
        assertEquals("HCE", stored("SessionStore.ACCESS_TYPE"))
    }

    @Test
    fun failedOpeningShowsStatusToast() {
        send(app, ReaderConnectionCallback.failed(reader, OpeningType.PROXIMITY, OpeningStatus.READER_BUSY))
        assertEquals("Reader busy (READER_BUSY)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closedConnectionShowsToastOnlyForFailure() {
        send(app, ReaderConnectionCallback.closed(reader, OpeningResult(OpeningStatus.SUCCESS, null, OpeningType.PROXIMITY)))
        send(app, ReaderConnectionCallback.closed(reader, OpeningResult(null, null)))
        assertNull(ShadowToast.getTextOfLatestToast())
        send(app, ReaderConnectionCallback.closed(reader, OpeningResult(OpeningStatus.TIMEOUT, null)))
        assertEquals("The reader timed out (TIMEOUT)", ShadowToast.getTextOfLatestToast())
    }
}
