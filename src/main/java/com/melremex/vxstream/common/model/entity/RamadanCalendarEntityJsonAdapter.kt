/*
 * Converts RamadanCalendarEntity to and from JSON with Moshi, giving each value to a String or
 * List adapter built once per adapter instance. fromJson collects values into locals and records
 * in a bitmask which keys appeared. It calls the primary constructor when all four keys were seen,
 * and otherwise the reflective defaults constructor, which is looked up on first need and cached.
 * toJson writes the same four keys in the same order, with prayerTimes going out under
 * prayerTimeLabels.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RamadanCalendarEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<RamadanCalendarEntity>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson rely on it:
     * 0 location, 1 prayerDays, 2 prayerTimeLabels, 3 headerText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location",
        "prayerDays",
        "prayerTimeLabels",
        "headerText",
    )

    /**
     * Shared by location and headerText; both are read and written through it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "location",
        )

    private val nullableListOfNullablePrayerDayAdapter: JsonAdapter<List<PrayerDay?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrayerDay::class.java,
            ),
            emptySet(),
            "prayerDays",
        )

    private val nullableListOfNullablePrayerTimeAdapter:
            JsonAdapter<List<PrayerTime?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PrayerTime::class.java),
            emptySet(),
            "prayerTimes",
        )

    /**
     * Cached defaults constructor, null until fromJson first meets a missing key. It is Volatile
     * so other threads see the stored reference; two threads racing may each look it up, and
     * either result works.
     */
    @Volatile
    private var constructorRef: Constructor<RamadanCalendarEntity>? =
        null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RamadanCalendarEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): RamadanCalendarEntity {
        var location: String? = null
        var prayerDays: List<PrayerDay?>? = null
        var prayerTimes: List<PrayerTime?>? = null
        var headerText: String? = null
        // Every bit starts set, and reading a key clears its bit, so a bit n still set means
        // parameter n was absent and takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the field gets that
                    // null directly rather than through the default.
                    mask = mask and (1.inv())
                }
                1 -> {
                    prayerDays = nullableListOfNullablePrayerDayAdapter.fromJson(reader)
                    mask = mask and (1.shl(1).inv())
                }
                2 -> {
                    prayerTimes = nullableListOfNullablePrayerTimeAdapter.fromJson(reader)
                    mask = mask and (1.shl(2).inv())
                }
                3 -> {
                    headerText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.shl(3).inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with the low four bits cleared, which happens only when all four keys
        // appeared.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RamadanCalendarEntity(
                location = location,
                prayerDays = prayerDays,
                prayerTimes = prayerTimes,
                headerText = headerText,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress(
                "UNCHECKED_CAST"
            )
            val localConstructor: Constructor<RamadanCalendarEntity> =
                this.constructorRef ?:
                        RamadanCalendarEntity::class.java.getDeclaredConstructor(
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults.
            // For example, JSON with only location and headerText leaves bits 1 and 2 set, giving
            // mask 0xfffffff6, so prayerDays and prayerTimes take their null defaults.
            return localConstructor.newInstance(
                location,
                prayerDays,
                prayerTimes,
                headerText,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RamadanCalendarEntity?) {
        if (value_ == null) {
            // Null entities are rejected here; wrapping the adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("prayerDays")
        nullableListOfNullablePrayerDayAdapter.toJson(writer, value_.prayerDays)
        writer.name("prayerTimeLabels")
        nullableListOfNullablePrayerTimeAdapter.toJson(writer, value_.prayerTimes)
        writer.name("headerText")
        nullableStringAdapter.toJson(writer, value_.headerText)
        writer.endObject()
    }
}
