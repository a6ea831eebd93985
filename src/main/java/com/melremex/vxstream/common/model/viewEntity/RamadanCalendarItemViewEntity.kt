/*
 * Immutable calendar row holding a text value plus title, top-title and selected flags.
 */
package com.melremex.vxstream.common.model.viewEntity

data class RamadanCalendarItemViewEntity(
        val isTitle: Boolean = false,
        val value: String = "",
        val isSelected: Boolean = true,
        val isTopTitle: Boolean = false
)
