/*
 * A staggered grid layout manager that catches any Throwable its base layout pass throws and turns
 * off predictive item animations.
 */
package com.melremex.vxstream.mobile.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.io.PrintWriter
import java.io.StringWriter

class SafeStaggeredGridLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // As SafeLinearLayoutManager: a Throwable thrown during layout ends this layout pass.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (throwable: Throwable) {
            // The stack trace is written into a string that is then dropped.
            val sw = StringWriter()
            throwable.printStackTrace(PrintWriter(sw))
            sw.toString()
        }
    }

    /**
     * With false, RecyclerView runs no pre-layout pass for item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
