/*
 * One calendar cell's display state; by default a selected, non-title cell with empty text.
 */
package com.melremex.pray.model.viewEntity

data class RamadanCalendarItemViewEntity(
    val isTitle: Boolean = false,
    val value: String = "",
    val isSelected: Boolean = true,
    val isTopTitle: Boolean = false,
    val title: Int = -1
)
