/*
 * One feature value's display text and its selection flag, false by default.
 */
package com.melremex.vxstream.mobile.model.viewEntity

data class SubsFeatureValueItemViewEntity(
    val text: String,
    val isSelected: Boolean = false
)
