/*
 * Forwards each DownloadEpisodeEvent it receives to BusManager's companion send, so it can serve
 * as a (DownloadEpisodeEvent) -> Unit callback.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEvent
import org.fs.architecture.mvi.common.BusManager

internal class DownloadEpisodeSender(
    private val receiver: BusManager.Companion,
) : (DownloadEpisodeEvent) -> Unit {
    override fun invoke(event: DownloadEpisodeEvent) {
        receiver.send(event)
    }
}
