/*
 * An Event for a breakdown id with a required offset and a filterType that defaults to null.
 * Unlike LoadCategoryEpisodeEvent, its offset is non-null and has no default.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadMoreCategoryEpisodeEvent(val breakdownId: Long,
                                   val offset: Int,
                                   val filterType: String? = null): Event
