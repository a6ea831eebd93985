/*
 * Bundles a Series, its Episode list as the Model data, its seasons and related Series, but passes
 * only state and data to the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * episodeToDownload has no default, so every caller must pass it, even as null.
 */
data class EpisodeDetailModel(
    override val state: SyncState,
    val contentDetail: Series,
    override val data: List<Episode>,
    val seasons: List<Season>,
    val moreLikeThisEntity: List<Series>,
    val saveState : Boolean=false,
   val hasMore :Boolean=false,
   val episodeToDownload: Episode?,
    val contentRateMessage: String? = null,
    val playUrl :String?=null,
    val adTagUrl:String?=null
) : Model<List<Episode>>(state,data)
