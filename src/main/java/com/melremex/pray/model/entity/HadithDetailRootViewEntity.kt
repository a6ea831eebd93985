/*
 * Bundles a header, a hadith detail and its title as one value.
 */
package com.melremex.pray.model.entity

data class HadithDetailRootViewEntity(
    val headerInfo: HeaderInfoDetailViewEntity,
    val hadith: HadithsDetailViewEntity,
    val hadithTitle: String
)
