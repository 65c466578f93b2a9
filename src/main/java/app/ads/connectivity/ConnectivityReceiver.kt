/*
 * Turns each received connectivity broadcast into a call to one of two replaceable callbacks,
 * chosen by whether an active network exists and is connected at that moment.
 */
package app.ads.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {
    /**
     * Both default to no-ops, so a broadcast that arrives before they are assigned has no effect.
     */
    var onlineAction: () -> Unit = {}
    var offlineAction: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        val connMgr = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            onlineAction()
        } else {
            offlineAction()
        }
    }
}
