/*
 * Converts a ConfigImageResizeResource to and from a JSON object through Moshi's streaming reader
 * and writer. fromJson goes through the object's keys, matching each one against options by index
 * so that the when branches follow the order of the names. Both keys must be present and non-null;
 * otherwise Util builds an exception that names the key and the reader's path. toJson writes the
 * two keys in a fixed order. One String adapter obtained from the Moshi instance serves both
 * fields.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for ConfigImageResizeResource.
 *
 * @property stringAdapter The JSON adapter for the String properties resizerUrl and imageDomain.
 */
class ConfigImageResizeResourceJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConfigImageResizeResource>() {
    /**
     * selectName returns 0 and 1 in this order, so reordering these names means reordering the
     * when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "resizerUrl",
            "imageDomain")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resizerUrl")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConfigImageResizeResource").append(')') }

    override fun fromJson(reader: JsonReader): ConfigImageResizeResource {
        var resizerUrl: String? = null
        var imageDomain: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
                0 -> resizerUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("resizerUrl", "resizerUrl", reader)
                1 -> imageDomain = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageDomain", "imageDomain", reader)
                -1 -> {
                    // An unknown key is skipped whole, name first and then its value, so extra
                    // fields in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one. A key that never
        // appeared is still null here and is reported as missing.
        return ConfigImageResizeResource(
                resizerUrl = resizerUrl ?: throw Util.missingProperty("resizerUrl",
                        "resizerUrl", reader),
                imageDomain = imageDomain ?: throw Util.missingProperty("imageDomain",
                        "imageDomain", reader)
        )
    }

    override
    /**
     * Writes both keys even when their strings are empty.
     */
    fun toJson(writer: JsonWriter, value_: ConfigImageResizeResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resizerUrl")
        stringAdapter.toJson(writer, value_.resizerUrl)
        writer.name("imageDomain")
        stringAdapter.toJson(writer, value_.imageDomain)
        writer.endObject()
    }
}
