/*
 * Scans QR codes with a ZXingScannerView and hands a valid result to startActivation. On every
 * resume it has MainActivity request the CAMERA permission through a new PermissionHelper with
 * request code 110, and it stops the camera on pause. handleResult ignores an empty scan. A result
 * that is not 19 characters long, or any exception while it is handled, restarts the camera and
 * shows an "Invalid QR" MessageDialog. Like the invitation code screen, it keeps its instance
 * across recreation and pops the child back stack on restore and after every change.
 */
package app.select.type

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.access.BaseFragment
import app.callbacks.PermissionHelper
import app.select.type.dialog.MessageDialog
import app.view.binding.BaseQrScanBinding
import com.google.zxing.Result
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.view.MainActivity
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanQrFragment: BaseFragment(), ZXingScannerView.ResultHandler {
    private lateinit var viewBinding: BaseQrScanBinding

    /**
     * Passed unchanged to the scanner's startCamera, and nothing in this class changes it.
     */
    private var cameraId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        (activity!!.application as App)
            .component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.popBackStackImmediate()
        }

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr, container, false)

        return viewBinding.root
    }


    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()

        if (activity != null) {
            (activity as MainActivity).apply {
                // The activity's pending code and the helper's request code are the same 110.
                pendingRequestCode = 110

                // A new helper replaces any earlier one on each resume.
                permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.CAMERA), 110)

                permissionHelper!!.request(this)
            }
        }

        updateHeader(0, "", 1, 0)
    }

    override fun refreshContent() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { it.getString("SCREEN_KEY") as String }

        viewBinding.btnClose.setOnClickListener(this)

        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                childFragmentManager.popBackStackImmediate()
            }
        })
    }

    override fun handleResult(rawResult: Result) {
        try {
            // Null or empty text returns at once, without restarting the camera or showing a
            // dialog.
            if (rawResult.text.isNullOrEmpty()) {
                return
            } else {
                ScanLogger.log.error { "QR code = <redacted>" }

                // For example, a 3-character result such as "abc" takes this branch, and a
                // 19-character result goes to startActivation.
                if (rawResult.text!!.length != 19) {
                    stopCamera()
                    // startCamera registers this fragment as the result handler again, so the next
                    // scan reaches handleResult.
                    startCamera()

                    val fragment = MessageDialog.newInstance(
                        getString(R.string.alert_title),
                        "Invalid QR",
                        getString(R.string.ok),
                        "",
                        null,
                        null,
                        false)

                    // The dialog goes on the fragment's own FragmentManager, not the child
                    // manager, with an empty tag.
                    fragment.show(fragmentManager!!, "")
                } else {
                    startActivation(rawResult.text!!)
                }
            }
        } catch (exception: Exception) {
            // An exception from startActivation or from showing the dialog also lands here, so it
            // too shows "Invalid QR".
            stopCamera()
            startCamera()

            val fragment = MessageDialog.newInstance(
                getString(R.string.alert_title),
                "Invalid QR",
                getString(R.string.ok),
                "",
                null,
                null,
                false)

            fragment.show(fragmentManager!!, "")
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.btnClose -> {
                navigateBack()
            }
        }
    }

    fun startCamera() {
        // The handler is set before the camera starts, so results from this session reach
        // handleResult.
        viewBinding.zxQrScanner.setResultHandler(this)
        viewBinding.zxQrScanner.startCamera(cameraId)
        viewBinding.zxQrScanner.setAutoFocus(true)
    }

    fun stopCamera() {
        viewBinding.zxQrScanner.stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
