/*
 * Converts Prayers to and from JSON with Moshi, following the same pattern as
 * PrayerTimeJsonAdapter but with two properties. The list delegate is resolved from the
 * parameterized List<PrayerTime> type, so each element goes through whatever PrayerTime adapter
 * the Moshi instance supplies. fromJson uses the plain constructor only when both keys appear;
 * otherwise it uses the cached reflective default-arguments constructor.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prayers>() {
    /**
     * Index 0 is "code" and index 1 is "prayerTimes", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "prayerTimes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * newParameterizedType builds the List<PrayerTime> type so that Moshi returns a collection
     * adapter, not one for the raw List class.
     */
    private val nullableListOfPrayerTimeAdapter: JsonAdapter<List<PrayerTime>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrayerTime::class.java),
            emptySet(), "prayerTimes")

    @Volatile
    private var constructorRef: Constructor<Prayers>? = null

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Prayers").append(')')
        }

    override fun fromJson(reader: JsonReader): Prayers {
        var code: String? = null
        var prayerTimes: List<PrayerTime>? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    prayerTimes = nullableListOfPrayerTimeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is 3.inv(), meaning both keys appeared. If only "code" appears, mask is -2, and the
        // reflective path leaves prayerTimes at its null default.
        if (mask == -4) {
            return Prayers(
                code = code,
                prayerTimes = prayerTimes
            )
        } else {
            // The signature is (String, List, int mask, marker), the same shape as PrayerTime's
            // synthetic constructor but with two properties.
            val constructorRef: Constructor<Prayers> = this.constructorRef ?: Prayers::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            return constructorRef.newInstance(code, prayerTimes, mask, null)
        } }

    override fun toJson(writer: JsonWriter, value_: Prayers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("prayerTimes")
        nullableListOfPrayerTimeAdapter.toJson(writer, value_.prayerTimes)
        writer.endObject()
    }
}
