/*
 * Wraps a ContinuePayload in a new ContinueWatchingEvent, the same construction
 * LivePlayerContinueCallback performs inline before calling accept.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent

private typealias ContinueEventFactoryType = (ContinuePayload) -> ContinueWatchingEvent

private val ContinueEventFactory = { payload: ContinuePayload -> ContinueWatchingEvent(payload) }
