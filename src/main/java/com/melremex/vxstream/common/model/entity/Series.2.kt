package com.melremex.vxstream.common.model.entity

/**
 * Falls back to the last, then the first, episode's season; -1 when none is known.
 */
fun Series.getSeasonIndex(): Long {
    return seasonIndex
        ?: lastEpisode?.seasonIndex?.toLong()
        ?: firstEpisode?.seasonIndex?.toLong()
        ?: -1
}
