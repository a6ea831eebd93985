/*
 * A titled feature entry with a mutable value-item list and optional text.
 */
package com.melremex.vxstream.mobile.model.viewEntity

data class SubsFeatureItemViewEntity(
    val title: String,
    val featureList: MutableList<SubsFeatureValueItemViewEntity> = mutableListOf(),
    val featureText: String? = null
)
