/*
 * Event carrying the chosen TimeFilterViewEntity, unlike the load event's Int selection.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import org.fs.architecture.mvi.common.Event

class SelectTimeFilterEvent(val filter: TimeFilterViewEntity) : Event
