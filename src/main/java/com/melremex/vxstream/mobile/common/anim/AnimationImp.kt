/*
 * Picks slide-in and slide-out transitions by layout direction, pairing each with a scale
 * animation, and offers shared() as a lazily built process-wide instance besides injection.
 */
package com.melremex.vxstream.mobile.common.anim

import android.app.Activity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.device.Device
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimationImp @Inject constructor(private val device: Device) : Animation {

    override fun applyEnterAnimation(activity: Activity) {
        activity.overridePendingTransition(
            if (device.isRTL) R.anim.translate_left_in else R.anim.translate_right_in,
            R.anim.scale_out
        )
    }

    override fun applyExitAnimation(activity: Activity) {
        activity.overridePendingTransition(
            R.anim.scale_in,
            if (device.isRTL) R.anim.translate_left_out else R.anim.translate_right_out
        )
    }

    companion object {
        @Volatile
        private var defaultInstance: Animation? = null

        @JvmStatic
        fun shared(device: Device): Animation = defaultInstance ?: synchronized(this) {
            defaultInstance ?: AnimationImp(device).also {
                defaultInstance = it
            }
        }
    }
}
