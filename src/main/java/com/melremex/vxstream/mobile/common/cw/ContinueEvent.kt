package com.melremex.vxstream.mobile.common.cw

import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.util.PlayerEventType

/**
 * Builds continue-watching payloads. Implementations may return ContinuePayload.EMPTY when nothing
 * should be reported, so callers should check the result before sending it.
 */
interface ContinueEvent {

    /**
     * Returns continue watching payload for episodes
     * @param episode Episode item
     * @param type Event state, one of [PlayerEventType]
     */
    fun build(episode: Episode, position: Long, duration: Long, @PlayerEventType type: String): ContinuePayload

    /**
     * Returns continue watching payload for channel
     * @param channel Channel item
     * @param type Event state, one of [PlayerEventType]
     */
    fun build(channel: ChannelEntity, @PlayerEventType type: String): ContinuePayload

}
