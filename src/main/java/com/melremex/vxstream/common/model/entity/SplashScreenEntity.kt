/*
 * Holds splash screen settings, with optional duration, mobile and TV sources and type, plus a
 * required integer version.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SplashScreenEntity(
    val duration: Long?,
    val mobileSource: String?,
    val tvSource: String?,
    val type: String?,
    val version: Int

) : Parcelable
