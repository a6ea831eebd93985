/*
 * Maps any clicked view to a new NavigateBackEvent, creating a fresh event for each click.
 */
package com.melremex.vxstream.mobile.view.detail

import android.view.View
import com.melremex.vxstream.mobile.model.event.NavigateBackEvent

private object EpisodeDetailActivityNavigateBackEvent : (View) -> NavigateBackEvent {

    override fun invoke(view: View) = NavigateBackEvent()
}
