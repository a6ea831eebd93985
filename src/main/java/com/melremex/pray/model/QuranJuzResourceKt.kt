/*
 * Converts a juz resource into its root view entity, mapping the header and the item list
 * independently.
 */
package com.melremex.pray.model

import com.melremex.pray.model.entity.toViewEntity
import com.melremex.pray.model.viewEntity.QuranJuzRootViewEntity

fun QuranJuzResource.toViewEntity() = QuranJuzRootViewEntity(
    headerInfo.toHeaderInfoViewEntity(),
    items.toViewEntity()
)
