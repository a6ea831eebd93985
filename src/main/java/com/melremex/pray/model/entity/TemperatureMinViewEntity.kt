/*
 * Non-null c and f values, filled by toTemperatureMinViewEntity with defaults.
 */
package com.melremex.pray.model.entity

data class TemperatureMinViewEntity(
    val c: Double,
    val f: Double
)
