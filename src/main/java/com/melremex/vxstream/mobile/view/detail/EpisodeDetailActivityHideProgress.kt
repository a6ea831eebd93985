/*
 * Tells the activity to hide its progress indicator by passing false.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityHideProgress(private val activity: EpisodeDetailActivity) : () -> Unit {

    override fun invoke() = activity.invalidateProgress(false)
}
