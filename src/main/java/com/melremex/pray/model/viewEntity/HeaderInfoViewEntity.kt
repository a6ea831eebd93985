/*
 * Holds a page title; EMPTY gives one shared instance with an empty title.
 */
package com.melremex.pray.model.viewEntity

data class HeaderInfoViewEntity(val pageTitle: String) {
    companion object {
        val EMPTY = HeaderInfoViewEntity(pageTitle = "")
    }
}
