/*
 * Converts a MyFavouritesViewEntity to and from a JSON object holding a list of
 * WidgetSubmoduleItemViewEntity items, an optional title, an item type and a section id. fromJson
 * reads keys in any order into nullable locals and builds the object after endObject. Only
 * favouriteTitle may be absent or null. The other three keys must be present and not null. toJson
 * writes all four keys in the same order in which options lists them.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the adapters for the list, for nullable strings and
 * for non-null strings.
 */
class MyFavouritesViewEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyFavouritesViewEntity>() {
    /**
     * The indices 0 to 3 follow this order, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("favouriteItems", "favouriteTitle", "favouritesItemType", "sectionId")

    /**
     * Each element of favouriteItems is converted by the adapter that Moshi resolves for
     * WidgetSubmoduleItemViewEntity.
     */
    private val listOfWidgetSubmoduleItemViewEntityAdapter: JsonAdapter<List<WidgetSubmoduleItemViewEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WidgetSubmoduleItemViewEntity::class.java),
            emptySet(),
            "favouriteItems",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "favouriteTitle")

    /**
     * sectionId is read and written through this same non-null adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "favouritesItemType")

    override fun toString(): String = "GeneratedJsonAdapter(MyFavouritesViewEntity)"

    override fun fromJson(reader: JsonReader): MyFavouritesViewEntity {
        var favouriteItems: List<WidgetSubmoduleItemViewEntity>? = null
        var favouriteTitle: String? = null
        var favouritesItemType: String? = null
        var sectionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, while a JSON null throws at once.
                0 -> favouriteItems = listOfWidgetSubmoduleItemViewEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favouriteItems", "favouriteItems", reader)
                // For favouriteTitle, a missing key and an explicit null both leave null.
                1 -> favouriteTitle = nullableStringAdapter.fromJson(reader)
                2 -> favouritesItemType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favouritesItemType", "favouritesItemType", reader)
                3 -> sectionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionId", "sectionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"favouriteItems":[],"favouritesItemType":"t"} fails with missingProperty
        // for sectionId. Adding "sectionId":"s" gives an object with a null title.
        return MyFavouritesViewEntity(
            favouriteItems = favouriteItems ?: throw Util.missingProperty("favouriteItems", "favouriteItems", reader),
            favouriteTitle = favouriteTitle,
            favouritesItemType = favouritesItemType ?: throw Util.missingProperty("favouritesItemType", "favouritesItemType", reader),
            sectionId = sectionId ?: throw Util.missingProperty("sectionId", "sectionId", reader),
        )
    }

    /**
     * A null value throws before writing. A null favouriteTitle is passed to the nullable adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MyFavouritesViewEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favouriteItems")
        listOfWidgetSubmoduleItemViewEntityAdapter.toJson(writer, value.favouriteItems)
        writer.name("favouriteTitle")
        nullableStringAdapter.toJson(writer, value.favouriteTitle)
        writer.name("favouritesItemType")
        stringAdapter.toJson(writer, value.favouritesItemType)
        writer.name("sectionId")
        stringAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }
}
