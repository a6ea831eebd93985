/*
 * Pairs two wind speed values, kph and mph, with no conversion between them.
 */
package com.melremex.pray.model.viewEntity

data class WindViewEntity(
    val kph: Double,
    val mph: Double
)
