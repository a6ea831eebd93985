/*
 * Groups an optional episode with its series and season; EMPTY has all three null.
 */
package com.melremex.vxstream.common.model.entity

data class SeriesAndEpisode(
    var episode: Episode? = null,

    var series: Series? = null,

    var season: Season? = null,
) {
    companion object {
        val EMPTY = SeriesAndEpisode()
    }
}
