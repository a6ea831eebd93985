/*
 * Converts PrayerDay to and from a JSON object with five keys, using adapters fetched from Moshi
 * once per adapter instance. fromJson clears one mask bit per key it reads. If every key was read
 * it calls the plain constructor. If any key is absent it calls a cached, reflected defaults
 * constructor that lets PrayerDay supply the absent values. toJson writes all five keys in the
 * same order as options.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

// Moshi adapter for PrayerDay; fields missing from the JSON fall back to the defaults.
class PrayerDayJsonAdapter(moshi: Moshi) : JsonAdapter<PrayerDay>() {

	/**
	 * Index 0 through 4 from selectName maps to bit 0 through bit 4 of the mask in fromJson.
	 * Reordering these names requires changing the bit values to match.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"gregorianDate", "hijriDate", "hijriDateText", "prayerTimes", "isDateToday"
	)

	private val nullableDateAdapter: JsonAdapter<Date?> =
		moshi.adapter(Date::class.java, emptySet(), "gregorianDate")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "hijriDateText")

	private val nullableListOfPrayerTimeAdapter: JsonAdapter<List<PrayerTime>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, PrayerTime::class.java), emptySet(), "prayerTimes")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDateToday")

	/**
	 * Looked up once, on the first object that lacks a key, and reused afterwards.
	 */
	@Volatile
	private var constructorRef: Constructor<PrayerDay>? = null

	/**
	 * Capacity 31 is the exact length of the result: 21 prefix characters, 9 for the type name and
	 * the closing parenthesis.
	 */
	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("PrayerDay").append(')')
	}

	override fun fromJson(reader: JsonReader): PrayerDay {
		var gregorianDate:  Date? = null
		var hijriDate:      Date? = null
		var hijriDateText:  String? = null
		var prayerTimes:    List<PrayerTime>? = null
		// Stays null only if the key is absent. In that case its bit stays set, so the constructor
		// applies the entity's default of false instead of this null.
		var isDateToday:    Boolean? = null
		// Each cleared bit marks a field that was present in the JSON.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					gregorianDate = nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					hijriDate = nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					hijriDateText = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					prayerTimes = nullableListOfPrayerTimeAdapter.fromJson(reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					// An explicit JSON null is kept as null because the bit is cleared. This
					// differs from a missing key, which gets the default.
					isDateToday = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				// Unknown name: skip it together with its value.
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -32 is -1 with the five low bits cleared, meaning every key was present.
		if (mask0 == -32) {
			return PrayerDay(gregorianDate, hijriDate, hijriDateText, prayerTimes, isDateToday)
		}
		// Some fields were missing: use the synthetic defaults constructor.
		val localConstructor: Constructor<PrayerDay> = this.constructorRef
			?: PrayerDay::class.java.getDeclaredConstructor(
				Date::class.java,
				Date::class.java,
				String::class.java,
				List::class.java,
				Boolean::class.javaObjectType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }
		// For example, JSON holding only gregorianDate and prayerTimes clears bits 0 and 3, giving
		// -10. hijriDate, hijriDateText and isDateToday then take their defaults.
		return localConstructor.newInstance(
			gregorianDate, hijriDate, hijriDateText, prayerTimes, isDateToday, mask0, null
		)
	}

	override fun toJson(writer: JsonWriter, value_: PrayerDay?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Null properties go through the nullable adapters, so every key is written even when its
		// value is null.
		writer.apply {
			beginObject()
			name("gregorianDate");  nullableDateAdapter.toJson(writer, value_.gregorianDate)
			name("hijriDate");      nullableDateAdapter.toJson(writer, value_.hijriDate)
			name("hijriDateText");  nullableStringAdapter.toJson(writer, value_.hijriDateText)
			name("prayerTimes");    nullableListOfPrayerTimeAdapter.toJson(writer, value_.prayerTimes)
			name("isDateToday");    nullableBooleanAdapter.toJson(writer, value_.isDateToday)
			endObject()
		}
	}
}
