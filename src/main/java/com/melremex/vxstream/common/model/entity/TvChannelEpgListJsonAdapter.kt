/*
 * Converts JSON objects to and from TvChannelEpgList through Moshi, with one nullable adapter per
 * property type taken from the Moshi instance when the adapter is built. While reading, a bit mask
 * records which of the six known keys appeared. That mask decides between the plain constructor
 * and the Kotlin default-argument constructor. Writing emits all six keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TvChannelEpgListJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannelEpgList>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches 0 to 5
     * must keep this order; a name that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "storyline", "broadcastStartTime", "active", "isPlayable")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableDateAdapter: JsonAdapter<Date?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Holds the default-argument constructor once it has been looked up; volatile so a reference
     * stored by one thread is visible to others, and concurrent first calls just repeat the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TvChannelEpgList>? = null

    init {
        val emptySet = emptySet<Annotation>()
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        // Moshi has no built-in adapter for java.util.Date, so building this adapter fails unless
        // the Moshi instance has one registered.
        nullableDateAdapter = moshi.adapter(Date::class.java, emptySet, "broadcastStartTime")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "active")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TvChannelEpgList)"
    }

    override fun fromJson(reader: JsonReader): TvChannelEpgList? {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var storyline: String? = null
        var broadcastStartTime: Date? = null
        var active: Boolean? = null
        var isPlayable: Boolean? = null
        // All bits start set, and each key that is read clears its own bit (id is bit 0,
        // isPlayable bit 5), so a bit still set marks a property absent from the JSON.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is passed on
                    // rather than replaced by the default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    storyline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    broadcastStartTime = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    isPlayable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next hasNext and selectName would land
                    // on it instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all six low bits are clear; JSON with just id and title leaves the
        // mask at 0xFFFFFFFC and takes the else branch.
        if (mask == 0xFFFFFFC0.toInt()) {
            return TvChannelEpgList(id = id, title = title, storyline = storyline,
                broadcastStartTime = broadcastStartTime, active = active, isPlayable = isPlayable)
        } else {
            // The synthetic constructor takes the mask plus a marker parameter and applies the
            // class's declared default for every bit still set.
            val localConstructor = constructorRef ?:
                TvChannelEpgList::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Date::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@TvChannelEpgListJsonAdapter.constructorRef = this
                }

            return localConstructor.newInstance(id, title, storyline, broadcastStartTime, active, isPlayable, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TvChannelEpgList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, nulls included; whether a null key actually appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("storyline")
        nullableStringAdapter.toJson(writer, value.storyline)
        writer.name("broadcastStartTime")
        nullableDateAdapter.toJson(writer, value.broadcastStartTime)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("isPlayable")
        nullableBooleanAdapter.toJson(writer, value.isPlayable)
        writer.endObject()
    }
}
