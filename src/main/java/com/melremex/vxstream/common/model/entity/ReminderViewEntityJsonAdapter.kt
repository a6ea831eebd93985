/*
 * Converts a ReminderViewEntity to and from a JSON object whose only key, reminderList, holds an
 * inner object. fromJson hands that inner object to a map adapter built from PrayCodeType keys and
 * PrayerItem values. Moshi resolves the adapters for the key and value types. The outer object
 * must contain reminderList, and its value must not be null. toJson writes the map back under the
 * same single key.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter for ReminderViewEntity: reminderList is an object keyed by the PrayCodeType
 * names.
 */
class ReminderViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderViewEntity>() {
    /**
     * Only one name is listed, so selectName returns 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reminderList")

    /**
     * The parameterized type MutableMap<PrayCodeType, PrayerItem> makes Moshi read each key of the
     * inner object as a PrayCodeType and each value as a PrayerItem.
     */
    private val mutableMapOfPrayCodeTypePrayerItemAdapter: JsonAdapter<MutableMap<PrayCodeType, PrayerItem>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, PrayCodeType::class.java,
            PrayerItem::class.java), emptySet(), "reminderList")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReminderViewEntity").append(')') }

    override fun fromJson(reader: JsonReader): ReminderViewEntity {
        var reminderList: MutableMap<PrayCodeType, PrayerItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty inner object {} gives an empty map, while a JSON null throws.
                0 -> reminderList = mutableMapOfPrayCodeTypePrayerItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reminderList", "reminderList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An outer object without reminderList, such as {}, throws missingProperty after
        // endObject.
        return ReminderViewEntity(
                reminderList = reminderList ?: throw Util.missingProperty("reminderList",
                        "reminderList", reader)
        )
    }

    /**
     * A null value throws. The map is written under reminderList through the same map adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ReminderViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reminderList")
        mutableMapOfPrayCodeTypePrayerItemAdapter.toJson(writer, value_.reminderList)
        writer.endObject()
    }
}
