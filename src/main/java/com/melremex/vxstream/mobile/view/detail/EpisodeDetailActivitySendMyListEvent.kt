/*
 * Posts each my-list toggle event to the bus through the BusManager companion passed in at
 * construction.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import org.fs.architecture.mvi.common.BusManager

private class EpisodeDetailActivitySendMyListEvent(private val busManager: BusManager.Companion) : (AddOrRemoveMyListEvent) -> Unit {

    override fun invoke(event: AddOrRemoveMyListEvent) = busManager.send(event)
}
