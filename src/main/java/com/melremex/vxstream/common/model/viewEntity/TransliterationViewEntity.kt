/*
 * An item with an id and text whose selection can change and starts as selected.
 */
package com.melremex.vxstream.common.model.viewEntity

data class TransliterationViewEntity(
    val id: Int,
    val textResource: String,
    var isSelected: Boolean = true
)
