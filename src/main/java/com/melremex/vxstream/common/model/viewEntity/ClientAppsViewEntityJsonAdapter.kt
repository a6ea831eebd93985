/*
 * Converts a ClientAppsViewEntity to and from a JSON object that holds two lists of
 * WidgetSubmoduleItemViewEntity, one list of MyFavouritesViewEntity and a language code. fromJson
 * parses each list through a list adapter that Moshi builds for the element type, so every element
 * is converted by that type's adapter. All four keys are required and none may be null, although
 * empty lists are accepted. toJson writes the keys in the same order in which options lists them.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the property initializers, to look up the nested adapters
 * once per adapter instance.
 */
class ClientAppsViewEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientAppsViewEntity>() {
    /**
     * selectName returns 0 to 3 in this order, so the when branches in fromJson follow the same
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("moduleList", "featureList", "sectionList", "lastUpdatedLanguageCode")

    /**
     * moduleList and featureList share this adapter.
     */
    private val listOfWidgetSubmoduleItemViewEntityAdapter: JsonAdapter<List<WidgetSubmoduleItemViewEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WidgetSubmoduleItemViewEntity::class.java),
            emptySet(),
            "moduleList",
        )

    /**
     * Each element of sectionList is converted by the adapter that Moshi resolves for
     * MyFavouritesViewEntity.
     */
    private val listOfMyFavouritesViewEntityAdapter: JsonAdapter<List<MyFavouritesViewEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyFavouritesViewEntity::class.java),
            emptySet(),
            "sectionList",
        )

    /**
     * lastUpdatedLanguageCode is a required string that may not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastUpdatedLanguageCode")

    override fun toString(): String = "GeneratedJsonAdapter(ClientAppsViewEntity)"

    override fun fromJson(reader: JsonReader): ClientAppsViewEntity {
        var moduleList: List<WidgetSubmoduleItemViewEntity>? = null
        var featureList: List<WidgetSubmoduleItemViewEntity>? = null
        var sectionList: List<MyFavouritesViewEntity>? = null
        var lastUpdatedLanguageCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list, while a JSON null fails at once.
                0 -> moduleList = listOfWidgetSubmoduleItemViewEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleList", "moduleList", reader)
                // featureList reuses the moduleList adapter because both lists have the same
                // element type.
                1 -> featureList = listOfWidgetSubmoduleItemViewEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("featureList", "featureList", reader)
                2 -> sectionList = listOfMyFavouritesViewEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionList", "sectionList", reader)
                3 -> lastUpdatedLanguageCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdatedLanguageCode", "lastUpdatedLanguageCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order. For example, an object with only
        // sectionList and lastUpdatedLanguageCode reports moduleList first.
        return ClientAppsViewEntity(
            moduleList = moduleList ?: throw Util.missingProperty("moduleList", "moduleList", reader),
            featureList = featureList ?: throw Util.missingProperty("featureList", "featureList", reader),
            sectionList = sectionList ?: throw Util.missingProperty("sectionList", "sectionList", reader),
            lastUpdatedLanguageCode = lastUpdatedLanguageCode
                ?: throw Util.missingProperty("lastUpdatedLanguageCode", "lastUpdatedLanguageCode", reader),
        )
    }

    /**
     * A null value throws before the writer is touched.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ClientAppsViewEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moduleList")
        // Each list is written as a JSON array, with every element encoded by its element adapter.
        listOfWidgetSubmoduleItemViewEntityAdapter.toJson(writer, value.moduleList)
        writer.name("featureList")
        listOfWidgetSubmoduleItemViewEntityAdapter.toJson(writer, value.featureList)
        writer.name("sectionList")
        listOfMyFavouritesViewEntityAdapter.toJson(writer, value.sectionList)
        writer.name("lastUpdatedLanguageCode")
        stringAdapter.toJson(writer, value.lastUpdatedLanguageCode)
        writer.endObject()
    }
}
