/*
 * Holds one recitation entry with an id and a name; isSelected is false unless given.
 */
package com.melremex.vxstream.common.model.viewEntity

data class AudioRecitationsViewEntity(
    val id: Int,
    val name: String,
    val isSelected: Boolean = false
)
