/*
 * An Event with a required breakdown id; offset defaults to 0 but still accepts an explicit null,
 * and filterType defaults to null.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCategoryEpisodeEvent(val breakdownId: Long,
                               val offset: Int? = 0,
                               val filterType: String? = null): Event
