/*
 * Maps a breakdown's type string to the kind of list its content is shown as.
 */
package com.melremex.vxstream.common.extensions

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.viewEntity.BreakdownContentType

/**
 * The match is exact and case-sensitive: four types give episode lists, and any other value, known
 * or not, gives a series list.
 */
fun Breakdown.getContentTypeByBreakdownType() = when (this.breakdownType) {
    "NEW_EPISODES" -> BreakdownContentType.LIST_OF_EPISODE
    "DISCOVERY" -> BreakdownContentType.LIST_OF_EPISODE
    "FREE_EPISODES" -> BreakdownContentType.LIST_OF_EPISODE
    "CUSTOM_CONTENTS" -> BreakdownContentType.LIST_OF_SERIES
    "GENRE_CONTENTS" -> BreakdownContentType.LIST_OF_SERIES
    "CONTINUE_WATCH" -> BreakdownContentType.LIST_OF_EPISODE
    else -> BreakdownContentType.LIST_OF_SERIES
}
