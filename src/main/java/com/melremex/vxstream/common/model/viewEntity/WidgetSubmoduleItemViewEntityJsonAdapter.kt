/*
 * Converts a WidgetSubmoduleItemViewEntity to and from a JSON object of ten keys. Only id is
 * required. bgColor, dividerVisibility and isFavourite fall back to fixed values when their keys
 * are absent, but they reject an explicit null. The position type tells an absent key apart from a
 * null through recyclerViewPositionTypeSet. The other string fields accept both null and absence
 * as null. fromJson fills the defaults itself when it builds the object after endObject. toJson
 * writes every key in the same order in which options lists them.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.graphics.Color
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the five adapters held as properties.
 */
class WidgetSubmoduleItemViewEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetSubmoduleItemViewEntity>() {
    /**
     * selectName returns 0 to 9 in this order, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "type", "title", "iconImage", "bgColor", "routeUrl", "borderColor",
            "recyclerViewPositionType", "dividerVisibility", "isFavourite",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Int::class.java is the primitive int class, so bgColor is read as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bgColor")

    /**
     * The position type is read through Moshi's adapter for the RecyclerViewPositionType enum, and
     * this adapter can return null.
     */
    private val nullableRecyclerViewPositionTypeAdapter: JsonAdapter<RecyclerViewPositionType?> =
        moshi.adapter(RecyclerViewPositionType::class.java, emptySet(), "recyclerViewPositionType")

    /**
     * dividerVisibility and isFavourite share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dividerVisibility")

    override fun toString(): String = "GeneratedJsonAdapter(WidgetSubmoduleItemViewEntity)"

    override fun fromJson(reader: JsonReader): WidgetSubmoduleItemViewEntity {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var iconImage: String? = null
        // null here means the key was absent. Explicit nulls for the non-nullable fields never get
        // this far, because they throw first.
        var bgColor: Int? = null
        var routeUrl: String? = null
        var borderColor: String? = null
        // A missing key keeps the constructor's default; an explicit null position type is kept.
        var recyclerViewPositionTypeSet = false
        var recyclerViewPositionType: RecyclerViewPositionType? = null
        var dividerVisibility: Boolean? = null
        var isFavourite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> iconImage = nullableStringAdapter.fromJson(reader)
                // An explicit null for bgColor throws, while an absent bgColor later becomes the
                // default grey.
                4 -> bgColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor", "bgColor", reader)
                5 -> routeUrl = nullableStringAdapter.fromJson(reader)
                6 -> borderColor = nullableStringAdapter.fromJson(reader)
                // An explicit null sets the flag and keeps null. Only an absent key leads to
                // MIDDLE.
                7 -> {
                    recyclerViewPositionType = nullableRecyclerViewPositionTypeAdapter.fromJson(reader)
                    recyclerViewPositionTypeSet = true
                }
                // dividerVisibility and isFavourite reject an explicit null, but become false when
                // absent.
                8 -> dividerVisibility = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dividerVisibility", "dividerVisibility", reader)
                9 -> isFavourite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a"} gives bgColor = Color.parseColor("#E6E9EC"), which is 0xFFE6E9EC
        // with full alpha added. It also gives position MIDDLE, both booleans false and the
        // strings null.
        return WidgetSubmoduleItemViewEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type,
            title = title,
            iconImage = iconImage,
            bgColor = bgColor ?: Color.parseColor("#E6E9EC"),
            routeUrl = routeUrl,
            borderColor = borderColor,
            recyclerViewPositionType = if (recyclerViewPositionTypeSet) recyclerViewPositionType else RecyclerViewPositionType.MIDDLE,
            dividerVisibility = dividerVisibility ?: false,
            isFavourite = isFavourite ?: false,
        )
    }

    /**
     * A null value throws. The default color and MIDDLE are written out as real values, so a round
     * trip keeps them explicit.
     */
    override fun toJson(
        writer: JsonWriter,
        value: WidgetSubmoduleItemViewEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("iconImage")
        nullableStringAdapter.toJson(writer, value.iconImage)
        writer.name("bgColor")
        // bgColor is written as a plain signed Int. 0xFFE6E9EC, for example, appears as a negative
        // number.
        intAdapter.toJson(writer, value.bgColor)
        writer.name("routeUrl")
        nullableStringAdapter.toJson(writer, value.routeUrl)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("recyclerViewPositionType")
        nullableRecyclerViewPositionTypeAdapter.toJson(writer, value.recyclerViewPositionType)
        writer.name("dividerVisibility")
        booleanAdapter.toJson(writer, value.dividerVisibility)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value.isFavourite)
        writer.endObject()
    }
}
