/*
 * Converts DashboardWidgetResource to and from a JSON object with the keys id, title, bgImage and
 * widgetType. fromJson collects each recognized key into a nullable local and skips unknown keys.
 * It builds the resource only after endObject, so key order does not matter. id and widgetType are
 * required: an explicit JSON null fails at once with unexpectedNull, while an absent key fails at
 * construction with missingProperty. title and bgImage may be missing or null. toJson writes all
 * four keys in a fixed order and rejects a null value.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardWidgetResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardWidgetResource>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "bgImage", "widgetType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "widgetType",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DashboardWidgetResource)"

    override fun fromJson(reader: JsonReader): DashboardWidgetResource {
        // Required properties also start as nullable locals, so a key that was never seen can be
        // told apart once the loop ends.
        var id: Int? = null
        var title: String? = null
        var bgImage: String? = null
        var widgetType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id": null} throws here while the value is read, whereas {"title":
                // "x"} with no id gets through the loop and throws missingProperty when the
                // resource is built.
                0 ->
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> bgImage = nullableStringAdapter.fromJson(reader)
                3 ->
                    widgetType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "widgetType",
                                "widgetType",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DashboardWidgetResource(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            bgImage = bgImage,
            widgetType =
                widgetType ?: throw Util.missingProperty(
                    "widgetType",
                    "widgetType",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DashboardWidgetResource?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // id is written as a JSON number, and widgetType is always written as a string because
        // that property is non-null.
        intAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("bgImage")
        nullableStringAdapter.toJson(writer, value.bgImage)

        writer.name("widgetType")
        stringAdapter.toJson(writer, value.widgetType)

        writer.endObject()
    }
}
