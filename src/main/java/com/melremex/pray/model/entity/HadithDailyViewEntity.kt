/*
 * Holds the nullable display fields of one daily hadith entry.
 */
package com.melremex.pray.model.entity

data class HadithDailyViewEntity(
    val id: Int?,
    val text: String?,
    val source: String?,
    val imageUrl: String?,
    val routeUrl: String?
)
