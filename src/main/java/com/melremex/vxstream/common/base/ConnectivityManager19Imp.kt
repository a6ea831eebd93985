/*
 * Answers connectivity questions from the legacy NetworkInfo of the active network. Each check
 * reads activeNetworkInfo afresh, and the Wi-Fi and constraint checks add a transport-type test on
 * top of isNetworkConnected. A null active network, meaning there is no default network, makes
 * every check return false.
 */
package com.melremex.vxstream.common.base

import android.net.ConnectivityManager

class ConnectivityManager19Imp : ConnectivityManagerDelegate {
    override fun isNetworkConnected(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // isConnectedOrConnecting also counts a network that is still connecting, so this can be
        // true before traffic can flow.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    override fun isNetworkMatchConstraint(
        connectivityManager: ConnectivityManager,
        networkType: Int
    ): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Constraint 1 requires Wi-Fi; any other constraint only needs a connection
        return activeNetwork != null && when (networkType) {
            1 -> activeNetwork.type == ConnectivityManager.TYPE_WIFI && isNetworkConnected(
                connectivityManager
            )
            else -> {
                isNetworkConnected(connectivityManager)
            }
        }
    }

    override fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI && isNetworkConnected(
            connectivityManager
        )
    }
}
