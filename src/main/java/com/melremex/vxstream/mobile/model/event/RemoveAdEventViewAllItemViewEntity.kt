/*
 * Event carrying one ViewAllItemViewEntity item from the common entity package.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import org.fs.architecture.mvi.common.Event

class RemoveAdEventViewAllItemViewEntity(val item: ViewAllItemViewEntity):
    Event
