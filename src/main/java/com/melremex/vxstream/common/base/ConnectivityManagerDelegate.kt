/*
 * Contract for connectivity checks against a supplied ConnectivityManager, so implementations can
 * differ in which platform API they query.
 */
package com.melremex.vxstream.common.base

import android.net.ConnectivityManager

interface ConnectivityManagerDelegate {
    fun isNetworkConnected(connectivityManager: ConnectivityManager): Boolean
    fun isNetworkMatchConstraint(
        connectivityManager: ConnectivityManager,
        networkType: Int
    ): Boolean

    fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean
}
