/*
 * Contract for applying enter and exit transitions to an Activity.
 */
package com.melremex.vxstream.mobile.common.anim

import android.app.Activity

interface Animation {
    fun applyEnterAnimation(activity: Activity)
    fun applyExitAnimation(activity: Activity)
}
