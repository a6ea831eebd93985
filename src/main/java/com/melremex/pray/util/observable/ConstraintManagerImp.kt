/*
 * Keeps one shared connectivity watcher for the process. Callbacks join and leave a set under its
 * lock. Adding the first callback registers a broadcast receiver for connectivity changes, and
 * removing the last one unregisters it. Each broadcast asks the repository once whether the
 * network is available and passes that value to every callback.
 */
package com.melremex.pray.util.observable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.melremex.vxstream.common.repo.UtilRepository

/**
 * Listens for connectivity changes while it has callbacks, and tells each callback whether the
 * network is available.
 */
class ConstraintManagerImp private constructor(
    private val context: Context,
    private val utilRepository: UtilRepository
) : ConstraintManager {

    companion object {

        @JvmStatic
        private var instance: ConstraintManagerImp? = null

        @JvmStatic
        fun shared(context: Context, utilRepository: UtilRepository): ConstraintManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Only the application context is kept, so the shared instance holds no
                        // activity. Later calls ignore their arguments and return this first
                        // instance.
                        instance = ConstraintManagerImp(context.applicationContext, utilRepository)
                    }
                }
            }
            return instance!!
        }
    }

    private val callbacks = LinkedHashSet<ConstraintManagerCallback>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = utilRepository.isNetworkAvailable()
            // The callbacks are run from a copy taken under the lock, so a callback may add or
            // remove callbacks while it is being told without changing the set mid-loop.
            synchronized(callbacks) { callbacks.toList() }.forEach { it.onChanged(state) }
        }
    }

    override fun addConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback) {
        synchronized(callbacks) {
            // add returns false for a callback already present, so a duplicate neither grows the
            // set nor registers the receiver a second time.
            if (callbacks.add(constraintManagerCallback) && callbacks.size == 1) {
                @Suppress("DEPRECATION")
                context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        }
    }

    override fun removeConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback) {
        synchronized(callbacks) {
            if (callbacks.remove(constraintManagerCallback) && callbacks.isEmpty()) {
                context.unregisterReceiver(receiver)
            }
        }
    }
}
