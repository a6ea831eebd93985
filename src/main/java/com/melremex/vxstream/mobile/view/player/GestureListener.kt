/*
 * Maps touch gestures on the player onto PlayerActivity: a confirmed single tap shows the
 * controller, and a double tap seeks through the activity's forward or replay consumers.
 */
package com.melremex.vxstream.mobile.view.player

import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(private val activity: PlayerActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.binding.viewPlayerController.setControllerVisibility(true)
        return true
    }

    // A double tap in the end region seeks forward, in the start region seeks back.
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val x=e.x.toInt()
        val y=e.y.toInt()
        // The end region is tested first, so a point inside both regions seeks forward.
        if (activity.end.contains(x, y)) activity.forward.accept(10)
        else if (activity.start.contains(x, y)) activity.replay.accept(10)
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }
}
