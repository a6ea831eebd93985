/*
 * Converts PrayerTime to and from JSON with Moshi. fromJson reads keys through a prebuilt options
 * table into locals and tracks which of the seven properties appeared. It then builds the object
 * through the normal constructor if every key appeared, or otherwise through Kotlin's synthetic
 * default-arguments constructor, found by reflection and cached. toJson writes all seven names in
 * a fixed order and passes each value, null or not, to its delegate adapter. Every delegate
 * adapter is obtained once from the Moshi instance when this adapter is constructed.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PrayerTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrayerTime>() {
    /**
     * The positions here are the numbers matched in fromJson's when: 0 is "code" and 6 is
     * "prayerId". Reordering this list without changing the branches routes values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "value",
        "isTimeToPray", "date", "timestamp", "prayerId")

    /**
     * One String adapter serves code, title and value; the trailing name is only the property
     * Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null maps to null instead of
     * failing as a primitive boolean would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isTimeToPray")

    /**
     * Moshi has no built-in Date adapter, so the Moshi instance passed in must have one
     * registered; otherwise this lookup throws when the adapter is created.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "timeDate")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeStamp")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "prayerId")

    @Volatile
    private var constructorRef: Constructor<PrayerTime>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayerTime").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayerTime {
        var code: String? = null
        var title: String? = null
        var value: String? = null
        var isTimeToPray: Boolean? = null
        var timeDate: Date? = null
        var timeStamp: Long? = null
        var prayerId: Int? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown name without consuming it, so that branch skips
            // both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit; since every default is null, a
                    // missing key and a null value give the same result.
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isTimeToPray = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    timeDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    timeStamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    prayerId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven low bits cleared, mask is 0x7F.inv() = -128, meaning every key appeared.
        // If only "code" and "date" appear, mask is -1 and 1.inv() and 0x10.inv() = -18, so the
        // reflective path runs.
        if (mask == -128) {
            return PrayerTime(
                code = code,
                title = title,
                value = value,
                isTimeToPray = isTimeToPray,
                timeDate = timeDate,
                timeStamp = timeStamp,
                prayerId = prayerId
            )
        } else {
            // The signature is the seven property types, then an int whose set bits select
            // defaults, then Moshi's marker type, which is passed as null below.
            val constructorRef: Constructor<PrayerTime> = this.constructorRef ?: PrayerTime::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Date::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            return constructorRef.newInstance(code, title, value, isTimeToPray, timeDate, timeStamp, prayerId, mask, null)
        } }

    /**
     * A null PrayerTime is rejected; wrapping the adapter with nullSafe() writes JSON null instead
     * of calling this.
     */
    override fun toJson(writer: JsonWriter, value_: PrayerTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("isTimeToPray")
        nullableBooleanAdapter.toJson(writer, value_.isTimeToPray)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.timeDate)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timeStamp)
        writer.name("prayerId")
        nullableIntAdapter.toJson(writer, value_.prayerId)
        writer.endObject()
    }
}
