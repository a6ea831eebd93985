@file:JvmName("ConfigEntityKt")

package com.melremex.vxstream.common.model.entity

/**
 * Only the exact, case-sensitive string "true" enables AVOD. "TRUE", "1" or null count as SVOD.
 */
fun ConfigEntity.isAvod() = AVOD_ENABLED == "true"
fun ConfigEntity.getAvodOrSvodName() = if (AVOD_ENABLED == "true") "AVOD" else "SVOD"

/**
 * Checks if Bitmovin analytics is enabled for the given configuration user condition.
 *
 * @param configUserCondition The configuration user condition to check against.
 * @return `true` if Bitmovin analytics is enabled for the condition, `false` otherwise.
 */
fun ConfigEntity.bitmovinAnalyticsEnabled(configUserCondition: String): Boolean =
    BITMOVIN_ANALYTICS_ENABLED?.contains(configUserCondition) ?: false

/**
 * A null PRAY_CALENDAR gives false.
 */
fun ConfigEntity.isPrayCalenderRamadan() = PRAY_CALENDAR == "RAMADAN"
