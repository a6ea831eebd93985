/*
 * Bundles an optional episode, series and season; EMPTY holds the instance with all three fields
 * null.
 */
package com.melremex.vxstream.common.model.entity

data class ViewAllItemViewEntity(
    var episode: Episode? = null,
    var series: Series? = null,
    var season: Season? = null
) {
    companion object {
        val EMPTY: ViewAllItemViewEntity = ViewAllItemViewEntity()
    }
}
