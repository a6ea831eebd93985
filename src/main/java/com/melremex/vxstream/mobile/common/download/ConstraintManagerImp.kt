/*
 * One process-wide instance, reached through shared(), keeps a set of callbacks. It has its
 * receiver registered, with both the system and the local broadcast manager, only while that set
 * is non-empty. Adding the first callback registers the receiver, and removing the last one, or
 * calling clear(), unregisters it. On each matching broadcast the receiver asks utilRepository
 * once and gives the same boolean to every callback, in the order they were added.
 */
package com.melremex.vxstream.mobile.common.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melremex.vxstream.common.repo.UtilRepository

/**
 * Listens for connectivity changes while it has callbacks, and tells each callback whether the
 * network matches the download constraint (utilRepository.isNetworkMatchConstraint).
 * sendBroadcast goes through the local broadcast manager, so a setting change reaches the same
 * receiver as a system connectivity change.
 */
class ConstraintManagerImp private constructor(
    private val context: Context,
    private val utilRepository: UtilRepository
) : ConstraintManager {

    companion object {

        /**
         * Holds the single instance. It is created lazily on the first call to shared().
         */
        @JvmStatic
        private var instance: ConstraintManagerImp? = null

        /**
         * Later calls return the first instance and ignore their arguments, so a different
         * UtilRepository passed afterwards has no effect. The application context is stored
         * instead of the given one, so an Activity passed in is not held for the life of the
         * process.
         */
        @JvmStatic
        fun shared(context: Context, utilRepository: UtilRepository): ConstraintManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ConstraintManagerImp(context.applicationContext, utilRepository)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * A LinkedHashSet keeps the order callbacks were added and drops duplicates. Adding the same
     * callback twice leaves one entry, and one removal then unregisters it.
     */
    private val callbacks = LinkedHashSet<ConstraintManagerCallback>()

    @Suppress("DEPRECATION")
    private val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val hasConstraintsAvailable = utilRepository.isNetworkMatchConstraint()
            // The set is copied under the lock and the callbacks run outside it. A callback can
            // therefore add or remove callbacks inside onChanged without a
            // ConcurrentModificationException and without holding the lock.
            synchronized(callbacks) { callbacks.toList() }.forEach { it.onChanged(hasConstraintsAvailable) }
        }
    }

    override fun addConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback) {
        synchronized(callbacks) {
            // Registration happens only when an add really grows the set from 0 to 1. A repeated
            // add returns false and registers nothing, so the receiver is never registered twice.
            if (callbacks.add(constraintManagerCallback) && callbacks.size == 1) {
                register()
            }
        }
    }

    override fun removeConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback) {
        synchronized(callbacks) {
            // The receiver is unregistered only when a removal empties the set. Removing a
            // callback that was never added returns false and leaves the registration alone.
            if (callbacks.remove(constraintManagerCallback) && callbacks.isEmpty()) {
                unregister()
            }
        }
    }

    override fun clear() {
        synchronized(callbacks) {
            // The emptiness check stops unregister() from running when nothing is registered.
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered.
            if (callbacks.isNotEmpty()) {
                callbacks.clear()
                unregister()
            }
        }
    }

    override fun sendBroadcast(context: Context, intent: Intent) {
        // The receiver's filter accepts only ConnectivityManager.CONNECTIVITY_ACTION. An intent
        // sent here with any other action reaches no callback through this manager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun register() {
        // The same receiver is registered in two places: with the system for real connectivity
        // broadcasts, and locally for intents sent through sendBroadcast.
        context.registerReceiver(receiver, filter)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    private fun unregister() {
        // Both registrations made in register() are removed together. Otherwise the local manager
        // would keep calling back after the system receiver was gone.
        context.unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
