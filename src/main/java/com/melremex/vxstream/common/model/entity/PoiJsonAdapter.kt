/*
 * Converts Poi to and from a JSON object with five fixed keys, getting one delegate adapter per
 * value type from the supplied Moshi. fromJson matches keys against a prebuilt options table and
 * clears one mask bit per key it reads. When all five keys appeared it calls the plain
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor through reflection and
 * caches that constructor. toJson writes all five keys in the same order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poi>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson map those
     * positions to fields and mask bits, so the order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rating",
            "poiTypes",
            "childrenNodes",
            "hwPoiTypes",
            "internationalPhone",
        )

    /**
     * The boxed Double type lets a JSON null come back as null rather than failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rating")

    /**
     * One instance serves poiTypes, childrenNodes and hwPoiTypes, because all three share the same
     * declared type.
     */
    private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(),
            "poiTypes",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "internationalPhone")

    /**
     * Resolved on the first partial object; if two threads race, the constructor is only looked up
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<Poi>? = null

    override fun toString(): String =
        buildString(25) {
            append("GeneratedJsonAdapter(").append("Poi").append(')')
        }

    override fun fromJson(reader: JsonReader): Poi {
        reader.beginObject()
        var rating: Double? = null
        var poiTypes: ArrayList<String>? = null
        var childrenNodes: ArrayList<String>? = null
        var hwPoiTypes: ArrayList<String>? = null
        var internationalPhone: String? = null
        // Bit i stays set until the key at options index i has been read.
        var mask0: Int = -1
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra JSON fields do
                    // no harm.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    poiTypes = nullableArrayListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    childrenNodes = nullableArrayListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    hwPoiTypes = nullableArrayListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    internationalPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only rating and internationalPhone leaves mask0 = 0xffffffee, so
        // bits 1 to 3 are still set and the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
          @Suppress("UNCHECKED_CAST")
          return Poi(
              rating = rating,
              poiTypes = poiTypes,
              childrenNodes = childrenNodes,
              hwPoiTypes = hwPoiTypes,
              internationalPhone = internationalPhone,
          )
        } else {
          // The defaults constructor takes the five values plus the mask, and uses the declared
          // default for each field whose bit is still set.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<Poi> =
              this.constructorRef ?:
              Poi::class.java.getDeclaredConstructor(
                  Double::class.javaObjectType,
                  ArrayList::class.java,
                  ArrayList::class.java,
                  ArrayList::class.java,
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER,
              ).also {
                  this.constructorRef = it
              }
          // The trailing null fills the constructor-marker slot.
          return localConstructor.newInstance(
              rating,
              poiTypes,
              childrenNodes,
              hwPoiTypes,
              internationalPhone,
              mask0,
              null,
          )
        }
    }

    override fun toJson(`writer`: JsonWriter, value_: Poi?) {
        // Nullable Poi values have to go through nullSafe(), which handles null before calling
        // this.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed on to the delegates, so whether they appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rating")
        nullableDoubleAdapter.toJson(writer, value_.rating)
        writer.name("poiTypes")
        nullableArrayListOfStringAdapter.toJson(writer, value_.poiTypes)
        writer.name("childrenNodes")
        nullableArrayListOfStringAdapter.toJson(writer, value_.childrenNodes)
        writer.name("hwPoiTypes")
        nullableArrayListOfStringAdapter.toJson(writer, value_.hwPoiTypes)
        writer.name("internationalPhone")
        nullableStringAdapter.toJson(writer, value_.internationalPhone)
        writer.endObject()
    }
}
