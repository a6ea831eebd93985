/*
 * Event carrying the currently selected time filter as an Int.
 */
package com.melremex.pray.model.event

import org.fs.architecture.mvi.common.Event

class LoadTimeFilterEvent(
    val selectedFilter: Int
) : Event
