/*
 * Immutable video holder; every field, including both Double durations, must be supplied.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class VideoViewEntity(
    val id: Long,
    val code: String,
    val title: String,
    val duration: Double,
    val durationCW: Double
)
