package app.callbacks

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for [permissions] under [requestCode]. The activity hands the results back through its
 * onRequestPermissionsResult, which reads [callbacks], [skipRationale] and the three hooks.
 */
class PermissionHelper(
    private val activity: Activity,
    private val permissions: Array<String>,
    val requestCode: Int
) {
    val tag: String = "PermissionHelper"

    var callbacks: PermissionCallbacks? = null

    /**
     * Whether a rationale was due before the request; a denial without one before or after it is
     * taken as permanent.
     */
    var skipRationale: Boolean = false

    var onResult: (Boolean) -> Unit = BooleanLambda

    var onDeniedList: (Array<String>) -> Unit = PermissionsLambda

    var onAllGranted: () -> Unit = VoidLambda

    /**
     * With every permission already granted the callbacks hear so at once; otherwise the missing
     * ones are requested.
     */
    fun request(callbacks: PermissionCallbacks) {
        this.callbacks = callbacks
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callbacks.onCameraOrContactsPermitted()
        } else {
            skipRationale = shouldShowRationale(permissions)
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }

    fun shouldShowRationale(permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    interface PermissionCallbacks {
        fun onPermissionsGranted(grantedPermission: Array<out String>)

        fun onPermissionsDenied()

        fun onCameraOrContactsPermitted()

        fun openAppSettings()
    }
}
