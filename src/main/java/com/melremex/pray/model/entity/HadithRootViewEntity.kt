/*
 * Bundles a page header with the list of hadith rows for display.
 */
package com.melremex.pray.model.entity

data class HadithRootViewEntity(
    val headerInfo: HeaderInfoViewEntity,
    val hadiths: List<HadithItemViewEntity>,
)
