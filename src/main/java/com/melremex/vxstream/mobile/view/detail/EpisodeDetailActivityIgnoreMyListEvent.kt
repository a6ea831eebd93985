/*
 * Accepts a my-list event and does nothing with it, serving as a no-op consumer.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent

private object EpisodeDetailActivityIgnoreMyListEvent : (AddOrRemoveMyListEvent) -> Unit {

    override fun invoke(event: AddOrRemoveMyListEvent) {

    }
}
