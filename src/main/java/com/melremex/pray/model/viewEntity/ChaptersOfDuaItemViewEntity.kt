/*
 * Immutable data holder for a dua chapter list item, with id and index stored as strings.
 */
package com.melremex.pray.model.viewEntity

data class ChaptersOfDuaItemViewEntity(
    val id: String,
    val index: String,
    val title: String,
)
