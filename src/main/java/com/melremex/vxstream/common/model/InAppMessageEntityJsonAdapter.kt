/*
 * Converts InAppMessageEntity to and from a JSON object through Moshi. Reading walks the object's
 * keys, matches each one by index against a fixed list of eleven names, and hands the value to a
 * shared nullable adapter for its type. Writing emits all eleven keys in one fixed order. The
 * three delegate adapters are built once from the Moshi instance and reused in both directions.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [InAppMessageEntity].
 *
 * Uses [JsonReader.Options] to intern property names and avoid string allocations
 * during JSON deserialization.
 */
internal class InAppMessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageEntity>() {
    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key; for example, "isRead" gives 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdDate", "title",
                "description", "buttonText", "bigImage", "status", "smallImage", "routeUrl",
                "isRead", "expirationDate")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * One string adapter serves all nine string fields, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "createdDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRead")

    /**
     * A key missing from the input leaves its variable null, and a repeated key keeps the last
     * value read, so the entity can come back with any mix of nulls.
     */
    override fun fromJson(reader: JsonReader): InAppMessageEntity {
        var id: Int? = null
        var createdDate: String? = null
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var bigImage: String? = null
        var status: String? = null
        var smallImage: String? = null
        var routeUrl: String? = null
        var isRead: Boolean? = null
        var expirationDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a name it matches, which is why only the -1 branch calls
            // skipName before skipping the value.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> createdDate = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> buttonText = nullableStringAdapter.fromJson(reader)
                5 -> bigImage = nullableStringAdapter.fromJson(reader)
                6 -> status = nullableStringAdapter.fromJson(reader)
                7 -> smallImage = nullableStringAdapter.fromJson(reader)
                8 -> routeUrl = nullableStringAdapter.fromJson(reader)
                9 -> isRead = nullableBooleanAdapter.fromJson(reader)
                10 -> expirationDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InAppMessageEntity(
            id = id,
            createdDate = createdDate,
            title = title,
            description = description,
            buttonText = buttonText,
            bigImage = bigImage,
            status = status,
            smallImage = smallImage,
            routeUrl = routeUrl,
            isRead = isRead,
            expirationDate = expirationDate
        )
    }

    /**
     * A null entity throws instead of being written as JSON null. Null fields inside it are still
     * passed to the delegates, so whether such a key appears as null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InAppMessageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)

        writer.name("bigImage")
        nullableStringAdapter.toJson(writer, value_.bigImage)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("smallImage")
        nullableStringAdapter.toJson(writer, value_.smallImage)

        writer.name("routeUrl")
        nullableStringAdapter.toJson(writer, value_.routeUrl)

        writer.name("isRead")
        nullableBooleanAdapter.toJson(writer, value_.isRead)

        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppMessageEntity)"
}
