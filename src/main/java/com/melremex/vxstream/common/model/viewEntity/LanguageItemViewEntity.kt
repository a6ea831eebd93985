/*
 * Immutable holder for a language id, two texts and a selection flag.
 */
package com.melremex.vxstream.common.model.viewEntity

data class LanguageItemViewEntity(
    val id: Int,
    val languageTextResource: String,
    val languageText: String,
    val isSelected: Boolean
)
