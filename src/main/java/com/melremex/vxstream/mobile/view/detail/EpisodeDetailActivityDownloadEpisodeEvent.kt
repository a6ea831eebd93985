/*
 * Turns a view click into a new DownloadEpisodeEvent for the episode captured at construction,
 * ignoring the clicked view.
 */
package com.melremex.vxstream.mobile.view.detail

import android.view.View
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEvent

private class EpisodeDetailActivityDownloadEpisodeEvent(private val episode: Episode) : (View) -> DownloadEpisodeEvent {

    override fun invoke(view: View) = DownloadEpisodeEvent(episode)
}
