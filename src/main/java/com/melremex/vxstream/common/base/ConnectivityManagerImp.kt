/*
 * Implements the connectivity contract by returning false from every check. It never reads the
 * ConnectivityManager and ignores the network type.
 */
package com.melremex.vxstream.common.base

import android.net.ConnectivityManager

class ConnectivityManagerImp : ConnectivityManagerDelegate {
    override fun isNetworkConnected(connectivityManager: ConnectivityManager): Boolean {
        return false
    }

    override fun isNetworkMatchConstraint(
        connectivityManager: ConnectivityManager,
        networkType: Int
    ): Boolean {
        return false
    }

    override fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        return false
    }
}
