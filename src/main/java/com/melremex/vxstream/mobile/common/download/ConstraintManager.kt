/*
 * Contract for adding and removing ConstraintManagerCallback listeners, a clear call, and sending
 * an Intent broadcast through a supplied Context.
 */
package com.melremex.vxstream.mobile.common.download

import android.content.Context
import android.content.Intent

interface ConstraintManager {
    fun addConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback)

    fun removeConstraintManagerCallback(constraintManagerCallback: ConstraintManagerCallback)

    fun clear()

    fun sendBroadcast(context: Context, intent: Intent)
}
