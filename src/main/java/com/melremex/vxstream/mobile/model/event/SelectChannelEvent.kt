/*
 * Event carrying a ChannelEntity; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Event

class SelectChannelEvent(val channelEntity: ChannelEntity) : Event
