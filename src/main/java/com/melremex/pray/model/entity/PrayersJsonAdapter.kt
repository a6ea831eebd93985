/*
 * Moshi adapter that maps Prayers to and from a JSON object with keys code and prayerTimes,
 * decoding the list through a List<PrayerTime> adapter taken from the same Moshi. fromJson tracks
 * seen keys in mask0 and uses the primary constructor only when both keys appeared. Otherwise it
 * goes through the cached default-arguments constructor.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class PrayersJsonAdapter(moshi: Moshi) : JsonAdapter<Prayers>() {
    /**
     * Index order sets the when branches: code is 0 with bit 0x1, and prayerTimes is 1 with bit
     * 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "prayerTimes")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val prayerTimesAdapter: JsonAdapter<List<PrayerTime>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PrayerTime::class.java), emptySet(), "prayerTimes")

    @Volatile
    private var constructorRef: Constructor<Prayers>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Prayers").append(')')
    }

    override fun fromJson(reader: JsonReader): Prayers {
        var code: String? = null
        var prayerTimes: List<PrayerTime>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    prayerTimes = prayerTimesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0x1 and 0x2 were both cleared. With only code present, mask0 is -2, so
        // prayerTimes takes its declared default of null.
        return if (mask0 == -4) {
            Prayers(
                code = code,
                prayerTimes = prayerTimes,
            )
        } else {
            // Looked up once and stored in the volatile constructorRef; the types mirror the two
            // properties plus the int mask and marker.
            val localConstructor: Constructor<Prayers> = this.constructorRef ?: Prayers::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                prayerTimes,
                mask0,
                null,
            )
        }
    }

    /**
     * A null Prayers throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Prayers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("prayerTimes")
        prayerTimesAdapter.toJson(writer, value_.prayerTimes)
        writer.endObject()
    }
}
