/*
 * Delivers each EpisodeDetailModel to the activity's render method, so the activity draws the new
 * state.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.EpisodeDetailModel

private class EpisodeDetailActivityRenderer(private val activity: EpisodeDetailActivity) : (EpisodeDetailModel) -> Unit {

    override fun invoke(model: EpisodeDetailModel) {
        activity.render(model)
    }
}
