/*
 * Data class wrapping one AvatarEntity, so events with equal entities compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.AvatarEntity
import org.fs.architecture.mvi.common.Event

data class AvatarSelectedEvent(val data: AvatarEntity) : Event
