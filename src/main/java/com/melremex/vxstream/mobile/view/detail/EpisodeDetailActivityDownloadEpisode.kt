/*
 * Looks up the stored record for a download event's episode and passes it, with the episode, to
 * updateStateOrStartDownload.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEvent
import com.melremex.pray.util.async
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.util.plusAssign

private class EpisodeDetailActivityDownloadEpisode(private val activity: EpisodeDetailActivity, private val event: Event) :
        () -> Unit {

    override fun invoke() {
        // The event must be a DownloadEpisodeEvent; a null id queries -1L, and errors arrive at
        // the subscriber as the empty entity.
        activity.disposeBag += activity.proxy.query((event as DownloadEpisodeEvent).episode.id
                ?: -1L).async().onErrorReturn { EmptyEpisodeOnError(it) }.subscribe {
            activity.updateStateOrStartDownload(it, (event as DownloadEpisodeEvent).episode)
        }
    }
}
