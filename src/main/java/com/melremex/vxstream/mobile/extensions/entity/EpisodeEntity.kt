package com.melremex.vxstream.mobile.extensions.entity

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

/**
 * The season rows that the download list puts between episodes carry -1 as episode and series id.
 */
fun EpisodeEntity.isSeasonTitle(): Boolean = episodeId == -1L && seriesId == -1L
