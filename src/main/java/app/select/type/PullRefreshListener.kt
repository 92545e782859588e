/*
 * Handles pull-to-refresh on a MobileAccessFragment. Each pull hides the hint text, creates the
 * shared MobileAccessManager or updates its configuration, and asks it to refresh. If no network
 * is connected or connecting, the spinner is stopped here and the hint is shown again.
 */
package app.select.type

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.MobileAccessManager

public class PullRefreshListener(val owner: MobileAccessFragment): SwipeRefreshLayout.OnRefreshListener {
    public override fun onRefresh() {
        owner.viewBinding.pullDownHintText.visibility = View.INVISIBLE

        // Create the shared manager on first use, otherwise hand it the current configuration
        require(MobileAccessManager.sharedConfiguration != null) { "Mobile Access Manager requires configuration" }
        // The require above throws IllegalArgumentException when no shared configuration exists,
        // before any manager is created or changed.
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(MobileAccessManager.sharedConfiguration!!)
            ConfigLogHolder.log.debug { "Created mobile access manager" }
        } else {
            ConfigLogHolder.log.debug { "Updated mobile access manager configuration" }
            // An existing manager is kept and only its configuration is replaced, so the refresh
            // below uses the latest shared settings.
            MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
        }
        // The refresh is requested before the connectivity check, so it is attempted even when
        // offline.
        MobileAccessManager.instance!!.refresh(null)

        val connectivityManager = owner.context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo, meaning no active network, also makes this condition true.
        if (activeNetworkInfo?.isConnectedOrConnecting != true) {
            owner.viewBinding.swipeRefreshLayout.isRefreshing = false
            owner.viewBinding.pullDownHintText.visibility = View.VISIBLE
        }
    }
}
