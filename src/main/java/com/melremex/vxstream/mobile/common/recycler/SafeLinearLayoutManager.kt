/*
 * A LinearLayoutManager that catches any Throwable thrown while laying out children, writes its
 * stack trace into a string and returns without rethrowing, so a layout failure does not crash.
 * Predictive item animations are turned off.
 */
package com.melremex.vxstream.mobile.common.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.PrintWriter
import java.io.StringWriter

class SafeLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (throwable: Throwable) {
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            sw.toString()
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
