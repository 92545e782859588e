package app.access

import android.text.TextUtils
import com.jalletia.psa.visitor.R

class PermissionCallback(private val activity: MobileAccessActivity) : c.i.a.a.a {
    override fun h(grantedPermission: Array<String>) {
        AccessLoggerHolder.logger.m(GrantedPermissionMessage(grantedPermission))
    }

    override fun i() {
        activity.checkMobileAccess()
    }

    override fun j() {
        activity.showAlert(activity.getString(R.string.alert_title), "Permission Denied")
    }

    override fun k() {
        activity.showAlert(activity.getString(R.string.alert_title), "Permission Denied By System")
    }

    /**
     * Implements () -> String, so the joined permission text is built only when invoke is called.
     */
    data class GrantedPermissionMessage(private val grantedPermission: Array<String>) : () -> String {

        override fun invoke(): String {
            // Two permissions x and y appear as [x,y], with no spaces.
            return "PERMISSION onIndividualPermissionGranted() called with: grantedPermission = [${TextUtils.join(",", grantedPermission)}]"
        }

    }

}
