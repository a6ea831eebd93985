/*
 * Immutable holder for a content item's numeric id, code and title.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class ContentViewEntity(
    val id: Long,
    val code: String,
    val title: String
)
