/*
 * Holds a section's title, viewMode string and ordered list of appIds.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class SectionArrayViewEntity(
    val title: String,
    val viewMode: String,
    val appIds: List<Long>
)
