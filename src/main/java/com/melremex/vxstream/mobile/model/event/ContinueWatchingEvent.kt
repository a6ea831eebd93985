/*
 * Wraps a ContinuePayload in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ContinuePayload
import org.fs.architecture.mvi.common.Event

class ContinueWatchingEvent(val payload: ContinuePayload) : Event
