/*
 * Shows or hides the swipe-refresh progress indicator according to the loading flag, using the
 * bindProgress extension.
 */
package com.melremex.vxstream.mobile.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melremex.pray.util.bindProgress

class DownloadFragmentProgressBinder(private val receiver: SwipeRefreshLayout) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) = receiver.bindProgress(loading)
}
