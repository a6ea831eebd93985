/*
 * Combines a list of dua genre items with the category header information.
 */
package com.melremex.pray.model.viewEntity

data class DuasCategoryRootViewEntity(
    val categories: List<DuasGenreItemViewEntity>,
    val headerInfo: DuasCategoryHeaderInfoViewEntity
)
