/*
 * Maps any error to EpisodeEntity.EMPTY, so failed lookups carry on as an empty record.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

private object EpisodeDetailActivityEmptyEpisodeOnError : (Throwable) -> EpisodeEntity {

    override fun invoke(throwable: Throwable) = EpisodeEntity.EMPTY
}
