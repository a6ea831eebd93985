/*
 * An Event holding a breakdown code and a required Int offset; filterType is optional and defaults
 * to null.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadMoreCategoryEpisodeByCodeEvent(val breakdownCode: String,
                                         val offset: Int,
                                         val filterType: String? = null): Event
