/*
 * Holds a header entity together with the list of juz header entities.
 */
package com.melremex.pray.model.viewEntity

data class QuranJuzRootViewEntity(
    val headerInfoViewEntity: HeaderInfoViewEntity,
    val items: List<JuzHeaderViewEntity>
)
