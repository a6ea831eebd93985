/*
 * Holds a channel category as four nullable strings; @Json fixes the JSON keys and generateAdapter
 * requests a generated Moshi adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelCategoriesEntity(

	@Json(name="code")
	val code: String?,

	@Json(name="id")
	val id: String?,

	@Json(name="title")
	val title: String?,

	@Json(name="titleKey")
	val titleKey: String?
)
