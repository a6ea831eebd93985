/*
 * Reads and writes TvChannelEpgResource as a JSON object with four keys, using string, boxed
 * Boolean and Date adapters obtained from Moshi. fromJson fills four local variables and clears
 * one mask bit for each key it meets. If any key never appeared, it builds the object through a
 * reflectively found default-argument constructor that is cached across calls. toJson always
 * writes the keys in declaration order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TvChannelEpgResourceJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannelEpgResource>() {
    /**
     * selectName returns the position in this list, which the when branches 0 to 3 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentEPGTitle", "hasEPG", "currentEPGBroadcastStartDate",
        "currentEPGBroadcastEndDate")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableDateAdapter: JsonAdapter<Date?>
    @Volatile
    private var constructorRef: Constructor<TvChannelEpgResource>? = null

    init {
        val emptySet = emptySet<Annotation>()
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "currentEPGTitle")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "hasEPG")
        // The same Date adapter serves both the start and end date fields.
        nullableDateAdapter = moshi.adapter(Date::class.java, emptySet, "currentEPGBroadcastStartDate")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TvChannelEpgResource)"
    }

    override fun fromJson(reader: JsonReader): TvChannelEpgResource? {
        reader.beginObject()
        var currentEPGTitle: String? = null
        var hasEPG: Boolean? = null
        var currentEPGBroadcastStartDate: Date? = null
        var currentEPGBroadcastEndDate: Date? = null
        // Bits 0 to 3 match the four keys in option order; a bit left set means that key was
        // absent.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentEPGTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    hasEPG = nullableBooleanAdapter.fromJson(reader)
                    // Reading an explicit null still clears the bit, so the constructed object
                    // gets null rather than its default.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    currentEPGBroadcastStartDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    currentEPGBroadcastEndDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four keys were seen; for JSON with only hasEPG, the mask is
        // 0xFFFFFFFD and the reflective path runs.
        if (mask == 0xFFFFFFF0.toInt()) {
            return TvChannelEpgResource(currentEPGTitle, hasEPG, currentEPGBroadcastStartDate, currentEPGBroadcastEndDate)
        } else {
            // The parameter list must match the synthetic constructor exactly: the four property
            // types, then an Int mask, then the marker type.
            val localConstructor = constructorRef ?:
                TvChannelEpgResource::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType,
                    Date::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@TvChannelEpgResourceJsonAdapter.constructorRef = this
                }

            return localConstructor.newInstance(currentEPGTitle, hasEPG, currentEPGBroadcastStartDate,
                currentEPGBroadcastEndDate, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TvChannelEpgResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties go through the adapters like any other value; the writer's
        // serializeNulls setting decides whether their keys are emitted.
        writer.beginObject()
        writer.name("currentEPGTitle")
        nullableStringAdapter.toJson(writer, value.currentEPGTitle)
        writer.name("hasEPG")
        nullableBooleanAdapter.toJson(writer, value.hasEPG)
        writer.name("currentEPGBroadcastStartDate")
        nullableDateAdapter.toJson(writer, value.currentEPGBroadcastStartDate)
        writer.name("currentEPGBroadcastEndDate")
        nullableDateAdapter.toJson(writer, value.currentEPGBroadcastEndDate)
        writer.endObject()
    }
}
