/*
 * Moshi adapter that reads and writes PrayerTime as a JSON object with eight keys, one per
 * property. fromJson walks the object once, decodes each known key through the per-type adapters
 * below and clears one bit of mask0 per key seen, skipping unknown keys. If all eight keys
 * appeared, it calls the primary constructor. Otherwise it calls the default-arguments
 * constructor, found by reflection and cached in constructorRef. toJson writes the same eight keys
 * in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("DEPRECATION")
internal class PrayerTimeJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerTime>() {
    /**
     * Order matters: selectName returns a key's index in this list, and fromJson's when branches
     * and mask bits follow it, so code is 0 with bit 0x1 and isReminderOn is 7 with bit 0x80.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "title",
            "value",
            "isTimeToPray",
            "date",
            "timestamp",
            "prayerId",
            "isReminderOn",
        )
    /**
     * Shared by the code and value keys; intAdapter below likewise serves both title and prayerId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "title",
        )
    private val isTimeToPrayAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isTimeToPray",
        )
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "timeDate",
        )
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timeStamp",
        )
    /**
     * Non-null Boolean type, unlike isTimeToPrayAdapter, so a JSON null for isReminderOn becomes
     * an error in fromJson.
     */
    private val isReminderOnAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isReminderOn",
        )

    /**
     * Filled on the first decode that lacks some key; two threads may both look the constructor
     * up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PrayerTime>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayerTime").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayerTime {
        var code: String? = null
        var title: Int? = null
        var value: String? = null
        var isTimeToPray: Boolean? = null
        var timeDate: Date? = null
        var timeStamp: Long? = null
        var prayerId: Int? = null
        var isReminderOn: Boolean? = false
        // All bits start set; each key read clears its bit, so the bits still set mark properties
        // left to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the property's default.
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isTimeToPray = isTimeToPrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    timeDate = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timeStamp = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    prayerId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // Aborts the whole decode when the key is present but null.
                    isReminderOn =
                        isReminderOnAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isReminderOn",
                                "isReminderOn",
                                reader,
                            )
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so every key was seen, and isReminderOn!!
        // cannot fail because case 7 throws on null. Example: an object with only code and title
        // gives -1 and not 0x3, which is -4, so the else branch runs.
        return if (mask0 == -256) {
            PrayerTime(
                code = code,
                title = title,
                value = value,
                isTimeToPray = isTimeToPray,
                timeDate = timeDate,
                timeStamp = timeStamp,
                prayerId = prayerId,
                isReminderOn = isReminderOn!!,
            )
        } else {
            // The types mirror the eight properties plus an int mask and a marker, the shape
            // Kotlin uses for a constructor with default arguments; a mismatch with PrayerTime
            // makes getDeclaredConstructor throw.
            val localConstructor: Constructor<PrayerTime> = this.constructorRef ?: PrayerTime::class.java.getDeclaredConstructor(
                String::class.java,
                Integer::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Date::class.java,
                Long::class.javaObjectType,
                Integer::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // mask0 tells that constructor which parameters to replace with defaults, so the
            // placeholder values passed for them, such as isReminderOn's initial false, are
            // ignored.
            localConstructor.newInstance(
                code,
                title,
                value,
                isTimeToPray,
                timeDate,
                timeStamp,
                prayerId,
                isReminderOn,
                mask0,
                null as Any?,
            )
        }
    }

    /**
     * Rejects a null PrayerTime; callers that need nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PrayerTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        intAdapter.toJson(writer, value_.title)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("isTimeToPray")
        isTimeToPrayAdapter.toJson(writer, value_.isTimeToPray)
        // The JSON keys date and timestamp map to the timeDate and timeStamp properties, matching
        // the names read in fromJson.
        writer.name("date")
        dateAdapter.toJson(writer, value_.timeDate)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timeStamp)
        writer.name("prayerId")
        intAdapter.toJson(writer, value_.prayerId)
        writer.name("isReminderOn")
        isReminderOnAdapter.toJson(writer, value_.isReminderOn)
        writer.endObject()
    }
}
