/*
 * Maps FileFomat to and from a JSON object whose keys extension, contentType and maxSize are all
 * required and non-null. fromJson fills local variables from known keys and skips unknown ones. It
 * builds the object only after the closing brace, so a missing key or a null value ends in an
 * exception, never a partial object. toJson writes the three keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileFomatJsonAdapter(moshi: Moshi) : JsonAdapter<FileFomat>() {

    /**
     * selectName returns 0, 1 or 2 by this order, or -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "extension",
            "contentType",
            "maxSize"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "extension")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "maxSize")

    override fun fromJson(reader: JsonReader): FileFomat? {
        reader.beginObject()

        var extension: String? = null
        var contentType: String? = null
        // Null here means the key has not been read yet, and a repeated key overwrites the earlier
        // value.
        var maxSize: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field is rejected at once, naming the field and
                    // the reader's path.
                    extension =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "extension",
                            "extension",
                            reader
                        )
                }

                1 -> {
                    contentType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentType",
                            "contentType",
                            reader
                        )
                }

                2 -> {
                    maxSize =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxSize",
                            "maxSize",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A variable that is still null once the object ends marks a key absent from the input,
        // which missingProperty reports.
        return FileFomat(
            extension = extension ?: throw Util.missingProperty("extension", "extension", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            maxSize = maxSize ?: throw Util.missingProperty("maxSize", "maxSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileFomat?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("extension")
        stringAdapter.toJson(writer, value_.extension)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("maxSize")
        longAdapter.toJson(writer, value_.maxSize)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(FileFomat): 21 + 9 + 1.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("FileFomat")
            append(')')
        }
    }
}
