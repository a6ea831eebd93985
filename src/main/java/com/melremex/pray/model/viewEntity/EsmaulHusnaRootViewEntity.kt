/*
 * Bundles what one names screen shows: header, opening entry, name list and audio address, each
 * possibly absent.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.HeaderInfoViewEntity

data class EsmaulHusnaRootViewEntity(
    val headerInfo: HeaderInfoViewEntity?,
    val initial: EsmaulHusnaViewEntity?,
    val names: List<NamesItemViewEntity>?,
    val audioUrl: String?
)
