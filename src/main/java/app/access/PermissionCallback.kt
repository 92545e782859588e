/*
 * Relays PermissionHelper results back to a MobileAccessActivity. Granted permissions are logged
 * as a message built on demand. Denials and the settings case raise an alert, and
 * onCameraOrContactsPermitted reruns the activity's mobile access checks.
 */
package app.access

import android.text.TextUtils
import app.callbacks.PermissionHelper
import com.jalletia.psa.visitor.R

class PermissionCallback(private val activity: MobileAccessActivity) : PermissionHelper.PermissionCallbacks {
    override fun onPermissionsGranted(grantedPermission: Array<out String>) {
        AccessLoggerHolder.logger.info(GrantedPermissionMessage(grantedPermission))
    }

    override fun onCameraOrContactsPermitted() {
        activity.checkMobileAccess()
    }

    override fun onPermissionsDenied() {
        activity.showAlert(activity.getString(R.string.alert_title), "Permission Denied")
    }

    override fun openAppSettings() {
        activity.showAlert(activity.getString(R.string.alert_title), "Permission Denied By System")
    }

    /**
     * Joins the granted names with commas, for example [a,b], only when the logger evaluates it.
     */
    data class GrantedPermissionMessage(private val grantedPermission: Array<out String>) : () -> String {

        override fun invoke(): String {
            return "PERMISSION onIndividualPermissionGranted() called with: grantedPermission = [${TextUtils.join(",", grantedPermission)}]"
        }

    }

}
