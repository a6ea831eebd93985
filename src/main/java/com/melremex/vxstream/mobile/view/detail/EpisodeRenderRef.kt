/*
 * Function object that passes each EpisodeEntity to EpisodeDetailActivity.render, so the activity
 * can be used wherever an (EpisodeEntity) -> Unit callback is expected.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

internal class EpisodeRenderRef(
    private val receiver: EpisodeDetailActivity,
) : (EpisodeEntity) -> Unit {
    override fun invoke(entity: EpisodeEntity) {
        receiver.render(entity)
    }
}
