/*
 * Describes one hadith list row; its divider shows unless set otherwise.
 */
package com.melremex.pray.model.entity

data class HadithItemViewEntity(
    val id: Int,
    val index: Int,
    val name: String,
    val dividerVisibility: Boolean = true
)
