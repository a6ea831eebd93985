package com.melremex.vxstream.mobile.extensions.entity

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

/**
 * The season header rows of the download list are entities with -1 as episode and series id.
 */
fun EpisodeEntity.isSeasonTitle(): Boolean = episodeId == -1L && seriesId == -1L
