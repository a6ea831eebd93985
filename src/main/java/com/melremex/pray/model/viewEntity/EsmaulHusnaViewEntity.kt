/*
 * Carries one entry's text, Arabic text and transliteration; every field may be null.
 */
package com.melremex.pray.model.viewEntity

data class EsmaulHusnaViewEntity(
    val id: Int?,
    val text: String?,
    val textAR: String?,
    val transliteration: String?
)
