/*
 * Wraps a continue-watching payload in a ContinueWatchingEvent without inspecting it, so an EMPTY
 * payload is wrapped too.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent

internal object ContinueEventMapper : (ContinuePayload) -> ContinueWatchingEvent {

  override operator fun invoke(payload: ContinuePayload): ContinueWatchingEvent =
    ContinueWatchingEvent(payload)
}
