/*
 * Publishes whether the device has network connectivity as a LiveData<Boolean> that listens only
 * while it has active observers. On activation it first posts the current state and then registers
 * a default network callback, whose onAvailable and onLost post true and false. On deactivation it
 * unregisters that callback.
 */
package com.melremex.vxstream.mobile.common.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) :
    LiveData<Boolean>() {

    constructor(application: Application) : this(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private val networkCallback: NetworkCallback = NetworkCallback(this)

    override fun onActive() {
        super.onActive()
        checkCurrentConnectionState()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun checkCurrentConnectionState() {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // With no active network, getNetworkCapabilities returns null and false is posted.
        // postValue hands the value to the main thread, so the callbacks may run on any thread.
        postValue(networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
    }

    class NetworkCallback(private val liveData: ConnectivityLiveData) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // Unlike the initial check, this path does not test the network for the internet
            // capability.
            liveData.postValue(true)
        }

        override fun onLost(network: Network) {
            liveData.postValue(false)
        }
    }

}
