/*
 * Carries a single non-null page title string, with no help fields.
 */
package com.melremex.pray.model.entity

data class HeaderInfoDetailViewEntity(
    val pageTitle: String
)
