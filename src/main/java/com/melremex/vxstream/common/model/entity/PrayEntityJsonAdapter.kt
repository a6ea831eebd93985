/*
 * Converts PrayEntity objects to and from JSON objects with seven optional keys, passing each
 * value to a Moshi adapter that is obtained once at construction. fromJson reads the keys in any
 * order and records which ones appeared by clearing bits in an int mask. When all seven keys were
 * present it calls the constructor directly; otherwise it calls the Kotlin defaults constructor
 * through reflection, so absent keys get their declared defaults. That constructor is looked up
 * once and cached in a volatile field. toJson writes all seven keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayEntityJsonAdapter(
    moshi: Moshi,
): JsonAdapter<PrayEntity>() {
    /**
     * The index order must match the when branches in fromJson: selectName returns 0 for
     * "currentPrayer" through 6 for "ramadanCalendarAction", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPrayer",
        "location", "nextPrayer", "prayerDay", "prayerMethod", "qiblaDirection", "ramadanCalendarAction")

    /**
     * currentPrayer and nextPrayer both use this adapter; the name argument only labels the
     * property in Moshi error messages.
     */
    private val nullablePrayerOfTimeAdapter: JsonAdapter<PrayerOfTime?> =
        moshi.adapter(PrayerOfTime::class.java, emptySet(), "currentPrayer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    private val nullablePrayerDayAdapter: JsonAdapter<PrayerDay?> =
        moshi.adapter(PrayerDay::class.java, emptySet(), "prayerDay")

    private val nullablePrayerMethodAdapter: JsonAdapter<PrayerMethod?> =
        moshi.adapter(PrayerMethod::class.java, emptySet(), "prayerMethod")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "qiblaDirection")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ramadanCalendarAction")

    @Volatile
    private var constructorRef: Constructor<PrayEntity>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayEntity? {
        var currentPrayer: PrayerOfTime? = null
        var location: String? = null
        var nextPrayer: PrayerOfTime? = null
        var prayerDay: PrayerDay? = null
        var prayerMethod: PrayerMethod? = null
        var qiblaDirection: Double? = null
        var ramadanCalendarAction: Boolean? = null
        // The mask starts with all 32 bits set, and each key that is read clears one bit: bit 0
        // for currentPrayer up to bit 6 for ramadanCalendarAction. A key given as JSON null still
        // clears its bit, so the null replaces the default. If a key appears twice, the later
        // value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPrayer = nullablePrayerOfTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nextPrayer = nullablePrayerOfTimeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    prayerDay = nullablePrayerDayAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    prayerMethod = nullablePrayerMethodAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    qiblaDirection = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    ramadanCalendarAction = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with the low seven bits cleared, which means every key was present. For
        // example, JSON with only location and qiblaDirection leaves the mask at 0xffffffdd, so
        // the else branch runs, and bits 0, 2, 3, 4 and 6 mark the parameters to fill from
        // defaults.
        if (mask == 0xffffff80.toInt()) {
            return PrayEntity(
                currentPrayer = currentPrayer,
                location = location,
                nextPrayer = nextPrayer,
                prayerDay = prayerDay,
                prayerMethod = prayerMethod,
                qiblaDirection = qiblaDirection,
                ramadanCalendarAction = ramadanCalendarAction,
            )
        } else {
            // The synthetic defaults constructor takes the seven values plus the mask and a
            // marker. Parameters whose bit is set take their default, and the values passed for
            // them are ignored. The lookup result is stored so later calls skip
            // getDeclaredConstructor.
            val localConstructor: Constructor<PrayEntity> = this.constructorRef ?:
            PrayEntity::class.java.getDeclaredConstructor(PrayerOfTime::class.java,
                String::class.java, PrayerOfTime::class.java, PrayerDay::class.java,
                PrayerMethod::class.java, Double::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(currentPrayer, location,
                nextPrayer, prayerDay, prayerMethod, qiblaDirection,
                ramadanCalendarAction, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrayEntity?) {
        // A null entity is rejected rather than written as JSON null; callers that want null
        // output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPrayer")
        nullablePrayerOfTimeAdapter.toJson(writer, value.currentPrayer)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("nextPrayer")
        nullablePrayerOfTimeAdapter.toJson(writer, value.nextPrayer)
        writer.name("prayerDay")
        nullablePrayerDayAdapter.toJson(writer, value.prayerDay)
        writer.name("prayerMethod")
        nullablePrayerMethodAdapter.toJson(writer, value.prayerMethod)
        writer.name("qiblaDirection")
        nullableDoubleAdapter.toJson(writer, value.qiblaDirection)
        writer.name("ramadanCalendarAction")
        nullableBooleanAdapter.toJson(writer, value.ramadanCalendarAction)
        writer.endObject()
    }
}
