/*
 * Boolean checks on an Episode's next-episode timing fields and its video type.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.Episode

fun Episode.isNextEpisodeActive() = nextEpisode != null &&
        castStartTime != null && (nextEpisode ?: 0L) > 0 && (castStartTime ?: 0L) > 0

/**
 * A null videoType is not in the list, so this check gives true for it.
 */
fun Episode.sendableCw() = videoType !in arrayListOf(
    "FRAGMENT", "SEASON_FRAGMENT", "MOVIE_FRAGMENT",
    "PREVIEW", "SEASON_PREVIEW"
)
