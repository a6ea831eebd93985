/*
 * A data class Event with a season id and an offset, equal to another only when both values match.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

data class LoadMoreEpisodeDetailEvent(val seasonId: Long, val offset: Int): Event
