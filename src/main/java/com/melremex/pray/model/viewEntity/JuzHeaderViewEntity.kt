/*
 * Groups a juz's id and title with the surah entries listed under it.
 */
package com.melremex.pray.model.viewEntity

data class JuzHeaderViewEntity(
    val id: String,
    val title: String,
    val item: List<SurahListViewEntity>
)
