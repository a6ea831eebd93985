package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Prayer calculation method, identified by [code] with an optional display [title].
 */
@Parcelize
data class PrayerMethod(
	@Json(name = "code")
	var code: String? = null,

	@Json(name = "title")
	val title: String? = null
) : Parcelable
