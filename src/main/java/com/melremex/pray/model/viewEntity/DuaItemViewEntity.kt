/*
 * Holds one dua's id, Arabic, normal and reference text, and description.
 */
package com.melremex.pray.model.viewEntity

data class DuaItemViewEntity(
    val id: String,
    val arabicText: String,
    val normalText: String,
    val referenceText: String,
    val duaDescription: String
)
