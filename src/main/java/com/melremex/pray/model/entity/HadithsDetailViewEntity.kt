/*
 * Display row for one hadith; the divider shows unless set to false.
 */
package com.melremex.pray.model.entity

data class HadithsDetailViewEntity(
    val id: Int,
    val index: Int,
    val name: String,
    val dividerVisibility: Boolean = true,
    val textAR: String,
    val reference: String
)
