/*
 * Header data with all three strings non-null, as produced by toHeaderInfoViewEntity.
 */
package com.melremex.pray.model.entity

data class HeaderInfoViewEntity(
    val pageTitle: String,
    val helpTitle: String,
    val helpTextHtml: String
)
