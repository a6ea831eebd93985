/*
 * Wraps one ChannelEntity in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Event

class FavoriteChannelEvent(val channelEntity: ChannelEntity) : Event
