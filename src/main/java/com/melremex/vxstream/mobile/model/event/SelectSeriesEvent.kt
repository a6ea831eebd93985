/*
 * Data class event with a nullable seriesId; carouselActionType defaults to ContentType.NONE but
 * still accepts null.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ContentType
import org.fs.architecture.mvi.common.Event

data class SelectSeriesEvent(
    val seriesId: Long?,
    val carouselActionType: ContentType? = ContentType.NONE
) : Event
