package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This entity represent the model of the entity that are used in the Config API
 * */
@JsonClass(generateAdapter = true)
data class ConfigEntity(
    @Json(name = "APPSFLYER_ENABLED") val APPSFLYER_ENABLED: String?,
    @Json(name = "AVOD_ENABLED") val AVOD_ENABLED: String,
    @Json(name = "BITMOVIN_ANALYTICS_ENABLED") val BITMOVIN_ANALYTICS_ENABLED: List<String>?,
    @Json(name = "LIVE_TV_ENABLED") val LIVE_TV_ENABLED: String?,
    @Json(name = "NEW_RELIC_ENABLED") val NEW_RELIC_ENABLED: String?,
    @Json(name = "PRAY_CALENDAR") val PRAY_CALENDAR: String?,
    @Json(name = "PRAY_CALENDAR_END") val PRAY_CALENDAR_END: String?,
    @Json(name = "PRAY_CALENDAR_START") val PRAY_CALENDAR_START: String?,
    @Json(name = "PRAY_MOSQUE_ENABLED") val PRAY_MOSQUE_ENABLED: String?,
    @Json(name = "multiProfileEnabled") val multiProfileEnabled: Boolean?,
    @Json(name = "overrideAppLinks") val overrideAppLinks: Map<String, String>?)
