/*
 * Event carrying the selected time filter as a plain Int rather than a view entity.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadTimeFilterEvent(val selectedFilter: Int) : Event
