/*
 * Converts PrayerItem to and from a JSON object with six named fields, using one delegate adapter
 * per value type taken from the Moshi instance. fromJson reads the names in any order and records
 * each one it sees in a bit mask. If all six are present, it calls the PrayerItem constructor
 * directly; otherwise it looks up, caches and invokes the constructor that takes the mask, so
 * absent fields get their declared defaults. toJson writes all six fields in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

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
     * The position of each name is the selectName result handled in fromJson and the mask bit that
     * branch clears, so this order must match the when branches.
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
    @Volatile
    private var constructorRef: Constructor<PrayerItem>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayerItem").append(')') }

    override fun fromJson(reader: JsonReader): PrayerItem {
        var descText: String? = null
        var switchParent: Boolean? = false
        var switchInTime: Boolean? = false
        var inTimeSound: SoundFilterViewEntity? = null
        var beforeTimeValue: Int? = null
        var beforeTimeSound: SoundFilterViewEntity? = null
        // Starts with every bit set, and branch i clears bit i, so any bit still set marks a field
        // that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    descText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null here fails with an error naming the field instead of reaching
                    // the constructor; only descText and beforeTimeValue accept null.
                    switchParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switchParent", "switchParent", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    switchInTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switchInTime", "switchInTime", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    inTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inTimeSound", "inTimeSound", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    beforeTimeValue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    beforeTimeSound = soundFilterViewEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beforeTimeSound", "beforeTimeSound", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, meaning all six names were read; missing
        // only descText leaves bit 0 set, which gives 0xffffffc1 and takes the reflective path.
        if (mask0 == 0xffffffc0.toInt()) {

			// The !! calls hold here because the Boolean vars start as false and both sound fields
			// came from reads that throw on null.
			return PrayerItem(descText, switchParent!!, switchInTime!!, inTimeSound!!,
	  			beforeTimeValue, beforeTimeSound!!)
        }
        // The parameters follow PrayerItem's fields, then the int mask and the marker type, which
        // is the shape Kotlin gives the constructor that applies default arguments.
        val localConstructor: Constructor<PrayerItem> = this.constructorRef ?:
            PrayerItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, SoundFilterViewEntity::class.java,
                Int::class.javaObjectType, SoundFilterViewEntity::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Wherever a mask bit is set, the constructor uses the default instead of the passed
        // value, such as the placeholder false of a missing switchParent; the trailing null fills
        // the marker.
        return localConstructor.newInstance(descText, switchParent, switchInTime, inTimeSound,
            beforeTimeValue, beforeTimeSound, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PrayerItem?) {
        if (value_ == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
