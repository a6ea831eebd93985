/*
 * Event carrying a ChannelEntity under the field name channelViewEntity, compared by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Event

class SelectEpgListEvent(val channelViewEntity: ChannelEntity) : Event
