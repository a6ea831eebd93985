/*
 * Maps any Throwable to EpisodeEntity.EMPTY, discarding the error, so an error path can fall back
 * to an empty entity.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

internal object EmptyEpisodeOnError : (Throwable) -> EpisodeEntity {
    override fun invoke(error: Throwable): EpisodeEntity {
        return EpisodeEntity.EMPTY
    }
}
