/*
 * Event carrying one ViewAllFilterViewEntity as selectedFilter, held by reference as passed in.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import org.fs.architecture.mvi.common.Event

class LoadViewAllFilterEvent(val selectedFilter: ViewAllFilterViewEntity):
    Event
