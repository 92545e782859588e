/*
 * Exercises MainActivity's permission requests, the QR scanner screen and the readiness checks. It
 * asserts on requested permissions, toasts, started settings intents and MessageDialog alerts.
 * Permission results are delivered by calling onRequestPermissionsResult directly with the request
 * code the activity used: 110 for the camera and 105 for the request made by
 * requestPermissionsAndSetup. Alerts are found as MessageDialog fragments, either under the empty
 * tag or by filtering the fragment list, and are read through their messageText view. The
 * scanner's preview arrives from another thread, so cameraShown polls until the ZXingScannerView
 * has a child.
 */
package com.jalletia.psa.visitor.view

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.nfc.NfcAdapter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import app.select.type.ScanQrFragment
import app.select.type.dialog.MessageDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalletia.psa.visitor.CODE
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.idle
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanAndPermissionsTest {

    private fun scanner(main: MainActivity) = main.findViewById<ZXingScannerView>(R.id.mScannerView)

    /** Waits for the scanner's camera thread to hand the preview to the main thread. */
    private fun cameraShown(main: MainActivity): Boolean {
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all. Idling the looper
        // alone cannot wait for a thread outside it. The first child added to the scanner view
        // counts as the preview.
        repeat(100) {
            idle()
            if (scanner(main).childCount > 0) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * Alerts are looked up under the empty tag, and the cast fails the test if a different
     * fragment holds it.
     */
    private fun alertText(manager: FragmentManager) =
        (manager.findFragmentByTag("") as MessageDialog).messageText.text.toString()

    @Test
    fun qrScanAsksForTheCameraStartsItAndChecksTheCode() {
        val main = launch()
        val scan = openChild(main) { it.viewBinding.buttonScan } as ScanQrFragment
        // Opening the scan screen asks for the camera permission alone, under request code 110.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(110, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)

        // Granting in the shadow first makes later permission checks pass, and the result call
        // then lets the scanner start.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(110, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertTrue(cameraShown(main))

        // An unreadable code raises the Invalid QR alert, and the preview comes back so scanning
        // can go on.
        scan.handleResult(Result("not-a-code", null, null, BarcodeFormat.QR_CODE))
        idle()
        assertEquals("Invalid QR", alertText(scan.parentFragmentManager))
        assertTrue(cameraShown(main))

        // A code that passes the check goes on to show the progress dialog.
        scan.handleResult(Result(CODE, null, null, BarcodeFormat.QR_CODE))
        assertTrue(main.progressDialog!!.isShowing)
    }

    @Test
    fun cameraDeniedBySystemShowsTheToastAndThisAppsSettings() {
        val main = launch()
        openChild(main) { it.viewBinding.buttonScan }
        // A denied camera result answers with a toast and opens this app's own details page, whose
        // URI is package: followed by the package name.
        main.onRequestPermissionsResult(110, arrayOf(Manifest.permission.CAMERA), intArrayOf(PERMISSION_DENIED))

        assertEquals("Please turn on camera permission to proceed on qr scanning.", ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + main.packageName, settings.data.toString())
    }

    @Test
    fun locationRequestReportsPartialAndFullGrants() {
        val main = launch(withKey = true)
        main.requestPermissionsAndSetup()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(105, request.requestCode)
        // The permissions are used in the order the activity sent them; only the second entry is
        // marked as wanting a rationale.
        val permissions = request.requestedPermissions

        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(permissions[1], true)
        // With the second permission denied and a rationale due, the activity shows the Permission
        // Denied alert.
        main.onRequestPermissionsResult(105, permissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        idle()
        assertEquals("Permission Denied", alertText(main.supportFragmentManager))

        // The first alert is dismissed so that the lookup by the empty tag finds the next one;
        // with both permissions granted, the location service alert follows.
        main.supportFragmentManager.findFragmentByTag("")!!.let { (it as MessageDialog).dismiss() }
        main.onRequestPermissionsResult(105, permissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        idle()
        assertEquals("Please turn on location service to use mobile access.", alertText(main.supportFragmentManager))
    }

    private fun alerts(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().map { it.messageText.text.toString() }

    @Test
    fun readinessChecksAlertAboutRadiosAndLocationOnlyWithKeys() {
        val none = launch()
        // Without keys, checkMobileAccess raises no alert at all.
        none.checkMobileAccess()
        idle()
        assertEquals(emptyList<String>(), alerts(none))

        val main = launch(withKey = true)
        // NFC is made present and permitted but switched off, and Bluetooth is off as well, so the
        // radio alert has cause.
        shadowOf(main.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(main.application).grantPermissions(Manifest.permission.NFC)
        shadowOf(NfcAdapter.getDefaultAdapter(main)).setEnabled(false)
        val bluetooth = main.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(bluetooth).setEnabled(false)
        main.checkMobileAccess()
        idle()
        // Both alerts appear, the radio one listed before the location one.
        assertEquals(listOf(main.getString(R.string.error_ble_or_nfc_turned_off),
            "Please turn on location service to use mobile access."), alerts(main))
        // Besides alerting, the check turns Bluetooth back on.
        assertTrue(bluetooth.isEnabled)

        // the location alert is shown once; after it the check ends early
        shadowOf(bluetooth).setEnabled(false)
        main.checkMobileAccess()
        idle()
        // Two is the count from the first check; a second radio alert would make it three.
        assertEquals(2, alerts(main).size)
    }
}
