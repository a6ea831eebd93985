/*
 * Wraps one Series in an MVI Event, with identity-based equality.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.common.Event

class AddOrRemoveMyListEvent(val series: Series) : Event
