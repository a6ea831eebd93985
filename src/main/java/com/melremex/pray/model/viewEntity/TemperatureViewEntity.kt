/*
 * Holds a pair of double values, c and f, compared by value.
 */
package com.melremex.pray.model.viewEntity

data class TemperatureViewEntity(
    val c: Double,
    val f: Double
)
