/*
 * A data class Event with a keyword and a start index that compares by both values.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

data class LoadMoreSearchEvent(val keyword: String, val startIndex: Int): Event
