/*
 * Turns a view click into a fresh AddOrRemoveMyListEvent for the captured series, ignoring which
 * view was clicked.
 */
package com.melremex.vxstream.mobile.view.detail

import android.view.View
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent

private class EpisodeDetailActivityAddOrRemoveMyListEvent(private val series: Series) : (View) -> AddOrRemoveMyListEvent {

    override fun invoke(view: View) = AddOrRemoveMyListEvent(series)
}
