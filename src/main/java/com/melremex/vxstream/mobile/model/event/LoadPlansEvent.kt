/*
 * Event wrapping a list of Plan values; an empty list is accepted unchanged.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Plan
import org.fs.architecture.mvi.common.Event

class LoadPlansEvent(val payload: List<Plan>):
    Event
