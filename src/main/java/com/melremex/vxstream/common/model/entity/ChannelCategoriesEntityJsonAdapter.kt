/*
 * Reads and writes ChannelCategoriesEntity JSON objects, using one shared nullable string adapter
 * for all four properties. fromJson matches keys by their position in options, skips unknown keys
 * and leaves missing ones null, so no key is required and an empty object yields an entity of all
 * nulls. toJson writes the four keys in the same order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelCategoriesEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChannelCategoriesEntity>() {

	/**
	 * The positions here must match the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code",
			"id",
			"title",
			"titleKey")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(),
			"code")

	override fun toString(): String = buildString(45) {
			append("GeneratedJsonAdapter(").append("ChannelCategoriesEntity").append(')') }

	override fun fromJson(reader: JsonReader): ChannelCategoriesEntity {
		var code: String? = null
		var id: String? = null
		var title: String? = null
		var titleKey: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// If a key repeats, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> code = nullableStringAdapter.fromJson(reader)
				1 -> id = nullableStringAdapter.fromJson(reader)
				2 -> title = nullableStringAdapter.fromJson(reader)
				3 -> titleKey = nullableStringAdapter.fromJson(reader)
				-1 -> {
						reader.skipName()
						reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ChannelCategoriesEntity(
			code = code,
			id = id,
			title = title,
			titleKey = titleKey
		)
	}

	override fun toJson(writer: JsonWriter, value: ChannelCategoriesEntity?) {
		// A null entity is rejected; callers that need null output must wrap this adapter with
		// nullSafe().
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("code")
		nullableStringAdapter.toJson(writer, value.code)
		writer.name("id")
		nullableStringAdapter.toJson(writer, value.id)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value.title)
		writer.name("titleKey")
		nullableStringAdapter.toJson(writer, value.titleKey)
		writer.endObject()
	}
}
