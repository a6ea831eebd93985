/*
 * Event carrying the TimeFilterViewEntity that was picked.
 */
package com.melremex.pray.model.event

import com.melremex.pray.model.viewEntity.TimeFilterViewEntity

import org.fs.architecture.mvi.common.Event

class SelectTimeFilterEvent(
    val filter: TimeFilterViewEntity
) : Event
