/*
 * Wraps one Series in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.common.Event

class FavoriteStateChangedEvent(val series: Series) : Event
