/*
 * Reads a series' category resultType to classify it, and checks its optional counts.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.ContentType
import com.melremex.vxstream.common.model.entity.Series

fun Series.getType() = category?.resultType ?: ""

fun Series.isSeries() = category?.resultType == "SERIES"

fun Series.isMovies() = category?.resultType == "MOVIES"

/**
 * The match is exact and case-sensitive, and a missing category or any other value maps to NONE.
 */
fun Series.getContentType(): ContentType {
    return when (category?.resultType) {
        "MOVIES" -> ContentType.MOVIES
        "SERIES" -> ContentType.SERIES
        "PACKAGES" -> ContentType.PACKAGES
        else -> ContentType.NONE
    }
}

/**
 * A null count is treated as zero, so both checks are false for it.
 */
fun Series.hasTrailers(): Boolean = (trailerCount ?: 0) > 0

fun Series.hasSeasons(): Boolean = (seasonCount ?: 0) > 0
