package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

/**
 * A new search for keyword, from its first result.
 */
data class LoadSearchEvent(val keyword: String): Event
