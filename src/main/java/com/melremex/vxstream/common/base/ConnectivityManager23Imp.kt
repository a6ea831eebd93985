/*
 * Answers the same connectivity questions from the NetworkCapabilities of the active Network. Here
 * a network counts as connected only when it reports the internet capability, and Wi-Fi is judged
 * by transport rather than by legacy type.
 */
package com.melremex.vxstream.common.base

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityManager23Imp : ConnectivityManagerDelegate {

    /**
     * The annotation only silences lint; activeNetwork needs API 23, so the choice of API level
     * has to be made wherever this class is selected.
     */
    @SuppressLint("NewApi")
    override fun isNetworkConnected(connectivityManager: ConnectivityManager): Boolean {
        // With no active network, the capabilities come back null, and the safe call compared with
        // true then yields false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @SuppressLint("NewApi")
    override fun isNetworkMatchConstraint(
        connectivityManager: ConnectivityManager,
        networkType: Int
    ): Boolean {
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Constraint 1 requires Wi-Fi; any other constraint only needs a connection
        return activeNetwork != null && when (networkType) {
            1 -> activeNetwork.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) &&
                    isNetworkConnected(
                        connectivityManager
                    )
            else -> {
                isNetworkConnected(connectivityManager)
            }
        }
    }

    @SuppressLint("NewApi")
    override fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A Wi-Fi transport alone is not enough: the network must also report the internet
        // capability through isNetworkConnected.
        return activeNetwork != null && activeNetwork.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) && isNetworkConnected(
            connectivityManager
        )
    }
}
