/*
 * Holds one dua genre's id, name, chapter and image address.
 */
package com.melremex.pray.model.viewEntity

data class DuasGenreItemViewEntity(
    val id: Int,
    val name: String,
    val chapter: String,
    val imageUrl: String
)
