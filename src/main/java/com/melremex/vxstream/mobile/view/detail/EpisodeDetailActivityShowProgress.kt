/*
 * Tells the activity to show its progress indicator by passing true.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityShowProgress(private val activity: EpisodeDetailActivity) : () -> Unit {

    override fun invoke() = activity.invalidateProgress(true)
}
