package com.melremex.vxstream.common.model.entity

fun ConfigResource.isAvod(): Boolean = play?.avodEnabled == true

fun ConfigResource.getAvodOrSvodName(): String = if(isAvod()) "AVOD" else "SVOD"

fun ConfigResource.bitmovinAnalyticsEnabled(configUserCondition: String): Boolean {
    return this.play?.bitmovinAnalyticsEnabled?.contains(configUserCondition) == true
}

fun ConfigResource.isPrayCalenderRamadan(): Boolean {
    // The match is case-sensitive and is false when pray or its calendarType is null.
    return pray?.calendarType.equals("RAMADAN")
}
