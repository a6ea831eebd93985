/*
 * Converts PrayEntity to and from JSON with Moshi, using one delegate adapter per field type.
 * fromJson reads names in any order and records which of the eight fields were present in a
 * bitmask. When every field was present, it calls the normal constructor. Otherwise it calls
 * Kotlin's synthetic default-arguments constructor through reflection, which is looked up once and
 * cached. toJson writes the eight names in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PrayEntity>() {
    /**
     * selectName returns the index of a matching name in this list, so the order here must match
     * the 0 to 7 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentPrayer", "location", "nextPrayer", "prayerDay",
        "prayerMethod", "qiblaDirection", "ramadanCalendarAction", "mosqueAction"
    )
    /**
     * One adapter serves both currentPrayer and nextPrayer, since they share a type.
     */
    private val nullablePrayerOfTimeAdapter = moshi.adapter<PrayerOfTime?>(
        PrayerOfTime::class.java, emptySet(),
        "currentPrayer"
    )
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "location")
    private val nullablePrayerDayAdapter =
        moshi.adapter<PrayerDay?>(PrayerDay::class.java, emptySet(), "prayerDay")
    private val nullablePrayerMethodAdapter =
        moshi.adapter<PrayerMethod?>(PrayerMethod::class.java, emptySet(), "prayerMethod")
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "qiblaDirection")
    /**
     * Shared by ramadanCalendarAction and mosqueAction.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "ramadanCalendarAction")


    /**
     * Lazily filled by localConstructor. Volatile makes a cached value visible to other threads; a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrayEntity>? = null

    /**
     * Produces "GeneratedJsonAdapter(PrayEntity)".
     */
    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("PrayEntity")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): PrayEntity? {
        reader.beginObject()
        // All bits start set, meaning "use default". Reading field i clears bit i, for example
        // location clears 0x2.
        var intMask = -0x1
        // Always stays 0 here; it is only ORed into the mask passed to the constructor.
        var constructorMask = 0
        var currentPrayer: PrayerOfTime? = null
        var location: String? = null
        var nextPrayer: PrayerOfTime? = null
        var prayerDay: PrayerDay? = null
        var prayerMethod: PrayerMethod? = null
        var qiblaDirection: Double? = null
        var ramadanCalendarAction: Boolean? = null
        var mosqueAction: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPrayer = nullablePrayerOfTimeAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // instead of PrayerOfTime().
                    intMask = intMask and (0x1.inv())
                }
                1 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and (0x2.inv())
                }
                2 -> {
                    nextPrayer = nullablePrayerOfTimeAdapter.fromJson(reader)
                    intMask = intMask and (0x4.inv())
                }
                3 -> {
                    prayerDay = nullablePrayerDayAdapter.fromJson(reader)
                    intMask = intMask and (0x8.inv())
                }
                4 -> {
                    prayerMethod = nullablePrayerMethodAdapter.fromJson(reader)
                    intMask = intMask and (0x10.inv())
                }
                5 -> {
                    qiblaDirection = nullableDoubleAdapter.fromJson(reader)
                    intMask = intMask and (0x20.inv())
                }
                6 -> {
                    ramadanCalendarAction = nullableBooleanAdapter.fromJson(reader)
                    intMask = intMask and (0x40.inv())
                }
                7 -> {
                    mosqueAction = nullableBooleanAdapter.fromJson(reader)
                    intMask = intMask and (0x80.inv())
                }
            }
        }
        reader.endObject()
        // -0x100 means the low eight bits are all cleared, so every field was present and no
        // defaults are needed.
        if (intMask == -0x100) {
            // All parameters with defaults were read, invoke the primary constructor directly.
            return PrayEntity(
                currentPrayer,
                location,
                nextPrayer,
                prayerDay,
                prayerMethod,
                qiblaDirection,
                ramadanCalendarAction,
                mosqueAction
            )
        }
        // Example: only location and qiblaDirection present gives low byte 0xDD. Set bits 0, 2, 3,
        // 4, 6 and 7 make the constructor use defaults for those six fields. The trailing null
        // fills the marker parameter.
        return localConstructor().newInstance(
            currentPrayer,
            location,
            nextPrayer,
            prayerDay,
            prayerMethod,
            qiblaDirection,
            ramadanCalendarAction,
            mosqueAction,
            constructorMask or intMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PrayEntity?) {
        // Null input is rejected here; nullable writing needs the nullSafe() wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, even for null values; whether a null pair appears in the output
        // depends on the writer's serializeNulls setting.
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
        writer.name("mosqueAction")
        nullableBooleanAdapter.toJson(writer, value.mosqueAction)
        writer.endObject()
    }

    private fun localConstructor(): Constructor<PrayEntity> {
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list must match the synthetic constructor exactly: the eight field
            // types, then an int default mask, then the marker type. Otherwise the lookup throws
            // NoSuchMethodException.
            constructor = PrayEntity::class.java.getDeclaredConstructor(
                PrayerOfTime::class.java,
                String::class.java,
                PrayerOfTime::class.java,
                PrayerDay::class.java,
                PrayerMethod::class.java,
                Double::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        return constructor!!
    }
}
