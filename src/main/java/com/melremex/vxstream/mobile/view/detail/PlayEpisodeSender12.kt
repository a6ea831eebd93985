/*
 * Forwards each PlayEpisodeEvent it receives to BusManager's companion send, so it can serve as a
 * (PlayEpisodeEvent) -> Unit callback.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import org.fs.architecture.mvi.common.BusManager

internal class PlayEpisodeSender12(
    private val receiver: BusManager.Companion,
) : (PlayEpisodeEvent) -> Unit {
    override fun invoke(event: PlayEpisodeEvent) {
        receiver.send(event)
    }
}
