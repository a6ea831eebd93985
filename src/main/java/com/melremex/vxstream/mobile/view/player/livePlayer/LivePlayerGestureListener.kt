/*
 * Turns touches on the live player into player actions. A confirmed single tap shows the
 * controller. A double tap seeks only when the channel has DVR: it pushes 10 to the owner's
 * forward or replay relay, depending on whether the touch falls in the owner's end or start area.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import android.view.GestureDetector
import android.view.MotionEvent

import com.melremex.vxstream.common.extensions.hasDvr

/**
 * A gesture listener for live player
 * Supports DVR if channel has dvr
 */
class LivePlayerGestureListener(
    private val owner: LivePlayerActivity
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the gesture from its first touch, so the detector goes on to report
     * the taps handled below.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        owner.binding.viewPlayerController.setControllerVisibility(true)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (owner.channel.hasDvr()) {
            val x = e.x.toInt()
            val y = e.y.toInt()

            when {
                // The end area is tested first, so a point inside both areas seeks forward.
                owner.end.contains(x, y) -> owner.forward.accept(10)
                owner.start.contains(x, y) -> owner.replay.accept(10)
            }
        }


        return true
    }
}
