/*
 * Converts OnScreenLogoEntity to and from JSON objects using the same nine keys as the entity's
 * @Json names. fromJson walks the object once and matches each name against the options table by
 * index. It hands each value to one of three shared nullable adapters, for String, Double and Int,
 * and skips unknown keys. toJson writes all nine names in a fixed order and hands each field to
 * the same adapters.
 */
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnScreenLogoEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OnScreenLogoEntity>() {

	/**
	 * Each name's position here must match its branch number in fromJson. Reordering the names
	 * would put values into the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"logo",
		"positionX",
		"positionY",
		"regionX",
		"regionY",
		"sizeWidth",
		"sizeHeight",
		"opacity",
		"opacityController"
	)

	/**
	 * Shared by logo, regionX and regionY.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java,
		emptySet(),
		"logo"
	)

	/**
	 * Shared by positionX, positionY and opacity. javaObjectType asks for the boxed Double, so the
	 * adapter's type can carry null.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
		Double::class.javaObjectType,
		emptySet(),
		"positionX"
	)

	/**
	 * Shared by sizeWidth, sizeHeight and opacityController.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
		Int::class.javaObjectType,
		emptySet(),
		"sizeWidth"
	)

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("OnScreenLogoEntity").append(')')
	}

	override fun fromJson(reader: JsonReader): OnScreenLogoEntity {
		// Every field starts as null, so a key missing from the JSON leaves that field null in the
		// entity rather than failing.
		var logo: String? = null
		var positionX: Double? = null
		var positionY: Double? = null
		var regionX: String? = null
		var regionY: String? = null
		var sizeWidth: Int? = null
		var sizeHeight: Int? = null
		var opacity: Double? = null
		var opacityController: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// If a key appears twice, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> logo = nullableStringAdapter.fromJson(reader)
				1 -> positionX = nullableDoubleAdapter.fromJson(reader)
				2 -> positionY = nullableDoubleAdapter.fromJson(reader)
				3 -> regionX = nullableStringAdapter.fromJson(reader)
				4 -> regionY = nullableStringAdapter.fromJson(reader)
				5 -> sizeWidth = nullableIntAdapter.fromJson(reader)
				6 -> sizeHeight = nullableIntAdapter.fromJson(reader)
				7 -> opacity = nullableDoubleAdapter.fromJson(reader)
				8 -> opacityController = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// -1 means the name is not in options. Skipping both the name and its value
					// keeps the reader on the next key. For example, {"extra":[1,2],"logo":"a"}
					// still reads logo as "a".
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return OnScreenLogoEntity(
			logo = logo,
			positionX = positionX,
			positionY = positionY,
			regionX = regionX,
			regionY = regionY,
			sizeWidth = sizeWidth,
			sizeHeight = sizeHeight,
			opacity = opacity,
			opacityController = opacityController
		)
	}

	override fun toJson(writer: JsonWriter, value: OnScreenLogoEntity?) {
		if (value == null) {
			// Throws rather than writing a JSON null. Callers that need null output must wrap the
			// adapter with nullSafe().
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}

		// Null fields are still passed to the nested adapters. Whether such a key then appears
		// with null depends on the writer's null-serialization setting.
		writer.beginObject()
		writer.name("logo")
		nullableStringAdapter.toJson(writer, value.logo)

		writer.name("positionX")
		nullableDoubleAdapter.toJson(writer, value.positionX)

		writer.name("positionY")
		nullableDoubleAdapter.toJson(writer, value.positionY)

		writer.name("regionX")
		nullableStringAdapter.toJson(writer, value.regionX)

		writer.name("regionY")
		nullableStringAdapter.toJson(writer, value.regionY)

		writer.name("sizeWidth")
		nullableIntAdapter.toJson(writer, value.sizeWidth)

		writer.name("sizeHeight")
		nullableIntAdapter.toJson(writer, value.sizeHeight)

		writer.name("opacity")
		nullableDoubleAdapter.toJson(writer, value.opacity)

		writer.name("opacityController")
		nullableIntAdapter.toJson(writer, value.opacityController)

		writer.endObject()
	}
}
