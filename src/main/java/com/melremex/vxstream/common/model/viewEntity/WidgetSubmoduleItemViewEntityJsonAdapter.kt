package com.melremex.vxstream.common.model.viewEntity

import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for WidgetSubmoduleItemViewEntity. A missing key keeps the constructor's default, so the
 * item is built from the required fields and then copied with the keys that were present.
 */
class WidgetSubmoduleItemViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetSubmoduleItemViewEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "iconImage",
            "bgColor", "routeUrl", "borderColor", "recyclerViewPositionType", "dividerVisibility", "isFavourite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)

    private val positionTypeAdapter: JsonAdapter<RecyclerViewPositionType?> =
            moshi.adapter(RecyclerViewPositionType::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(WidgetSubmoduleItemViewEntity)"

    override fun fromJson(reader: JsonReader): WidgetSubmoduleItemViewEntity {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var iconImage: String? = null
        var bgColor: Int? = null
        var routeUrl: String? = null
        var borderColor: String? = null
        var positionType: RecyclerViewPositionType? = null
        var positionTypeSet = false
        var dividerVisibility: Boolean? = null
        var isFavourite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> iconImage = nullableStringAdapter.fromJson(reader)
                4 -> bgColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor", "bgColor", reader)
                5 -> routeUrl = nullableStringAdapter.fromJson(reader)
                6 -> borderColor = nullableStringAdapter.fromJson(reader)
                7 -> { positionType = positionTypeAdapter.fromJson(reader); positionTypeSet = true }
                8 -> dividerVisibility = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dividerVisibility", "dividerVisibility", reader)
                9 -> isFavourite = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val item = WidgetSubmoduleItemViewEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type,
                title = title,
                iconImage = iconImage,
                routeUrl = routeUrl,
                borderColor = borderColor
        )
        return item.copy(
                bgColor = bgColor ?: item.bgColor,
                recyclerViewPositionType = if (positionTypeSet) positionType else item.recyclerViewPositionType,
                dividerVisibility = dividerVisibility ?: item.dividerVisibility,
                isFavourite = isFavourite ?: item.isFavourite
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetSubmoduleItemViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("iconImage")
        nullableStringAdapter.toJson(writer, value_.iconImage)
        writer.name("bgColor")
        intAdapter.toJson(writer, value_.bgColor)
        writer.name("routeUrl")
        nullableStringAdapter.toJson(writer, value_.routeUrl)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("recyclerViewPositionType")
        positionTypeAdapter.toJson(writer, value_.recyclerViewPositionType)
        writer.name("dividerVisibility")
        booleanAdapter.toJson(writer, value_.dividerVisibility)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.endObject()
    }
}
