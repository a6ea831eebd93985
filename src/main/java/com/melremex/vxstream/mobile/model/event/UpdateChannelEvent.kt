/*
 * Data-class Event pairing a ChannelEntity with a saveState flag, and both fields decide equality.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Event

data class UpdateChannelEvent(val saveState: Boolean, val channelEntity: ChannelEntity) : Event
