/*
 * Holds only the page title for a duas category header.
 */
package com.melremex.pray.model.viewEntity

data class DuasCategoryHeaderInfoViewEntity(
    val pageTitle: String
)
