/*
 * Converts PrayerItem to and from a JSON object with Moshi. Each property goes through an adapter
 * fetched once in the constructor. fromJson matches names against a fixed list and records in a
 * bit mask which properties it saw. Explicit nulls for non-null properties are rejected. If every
 * property appeared, the primary constructor is used; otherwise the reflected, cached defaults
 * constructor is used so absent properties keep the data class defaults.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrayerItem>() {
    /**
     * selectName returns an index into this list, and each when branch in fromJson clears bit 1
     * shl index, so the order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("descText", "switchParent",
            "switchInTime", "inTimeSound", "beforeTimeValue", "beforeTimeSound")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "descText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "switchParent")

    private val soundFilterViewEntityAdapter: JsonAdapter<SoundFilterViewEntity> =
            moshi.adapter(SoundFilterViewEntity::class.java, emptySet(), "inTimeSound")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "beforeTimeValue")

    /**
     * Cached after the first lookup; volatile so other threads see it, though concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrayerItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayerItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayerItem {
        var descText: String? = null
        // When the name is absent its mask bit stays set, so the defaults constructor ignores this
        // initial value.
        var switchParent: Boolean? = false
        var switchInTime: Boolean? = false
        var inTimeSound: SoundFilterViewEntity? = null
        var beforeTimeValue: Int? = null
        var beforeTimeSound: SoundFilterViewEntity? = null

        // A bit still set means the property was absent and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 is an unknown name; its name and value are skipped so extra keys don't fail
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    descText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null throws a JsonDataException naming the property instead of
                    // falling back to the default.
                    switchParent = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("switchParent", "switchParent", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    switchInTime = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("switchInTime", "switchInTime", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    inTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inTimeSound", "inTimeSound", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    beforeTimeValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    beforeTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("beforeTimeSound", "beforeTimeSound", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Reading all six names clears 0x1 through 0x20 from -1, giving 0x3f.inv(); each cast then
        // holds because every non-null field was assigned or threw.
        return if (mask0 == 0x3f.inv()) {
            com.melremex.vxstream.common.model.viewEntity.PrayerItem(
                    descText = descText,
                    switchParent = switchParent as Boolean,
                    switchInTime = switchInTime as Boolean,
                    inTimeSound = inTimeSound as SoundFilterViewEntity,
                    beforeTimeValue = beforeTimeValue,
                    beforeTimeSound = beforeTimeSound as SoundFilterViewEntity)
        } else {
            // Example: JSON with only descText and switchParent leaves mask0 = 0x3.inv(), so the
            // remaining four properties take their declared defaults. The lookup matches the six
            // property types plus the Int mask and marker.
            val localConstructor = constructorRef ?:
                    com.melremex.vxstream.common.model.viewEntity.PrayerItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, SoundFilterViewEntity::class.java, Int::class.javaObjectType, SoundFilterViewEntity::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments at set bits are ignored; the trailing null fills the marker parameter.
            localConstructor.newInstance(descText, switchParent, switchInTime, inTimeSound,
                    beforeTimeValue, beforeTimeSound, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrayerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in declaration order; whether null descText or beforeTimeValue
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("descText")
        nullableStringAdapter.toJson(writer, value_.descText)
        writer.name("switchParent")
        booleanAdapter.toJson(writer, value_.switchParent)
        writer.name("switchInTime")
        booleanAdapter.toJson(writer, value_.switchInTime)
        writer.name("inTimeSound")
        soundFilterViewEntityAdapter.toJson(writer, value_.inTimeSound)
        writer.name("beforeTimeValue")
        nullableIntAdapter.toJson(writer, value_.beforeTimeValue)
        writer.name("beforeTimeSound")
        soundFilterViewEntityAdapter.toJson(writer, value_.beforeTimeSound)
        writer.endObject()
    }
}
