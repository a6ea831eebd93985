/*
 * Converts a DhikrViewEntity to and from a JSON object. id and text are required. originalText and
 * meaningText are nullable. count, loopCount and isSelected take the constructor's defaults when
 * their keys are absent. fromJson tracks which defaulted keys were seen by clearing bits 4, 5 and
 * 6 of mask0. If all three were seen it calls the primary constructor. Otherwise it calls, through
 * reflection, the constructor that takes the mask and fills in each default whose bit is still
 * set. That constructor is looked up once and cached in constructorRef.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON adapter for DhikrViewEntity. count, loopCount and isSelected have defaults, so a missing
 * key leaves its bit set in mask and the synthetic constructor supplies the default.
 */
class DhikrViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DhikrViewEntity>() {
    /**
     * The indices follow this order. Indices 4, 5 and 6 line up with the mask bits that fromJson
     * clears for count, loopCount and isSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "originalText",
            "meaningText", "text", "count", "loopCount", "isSelected")

    /**
     * id and text share this non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "originalText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<DhikrViewEntity>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DhikrViewEntity").append(')') }

    override fun fromJson(reader: JsonReader): DhikrViewEntity {
        var id: String? = null
        var originalText: String? = null
        var meaningText: String? = null
        var text: String? = null
        // These starting values are placeholders. When a key is absent its mask bit stays set, and
        // the defaults constructor ignores the passed value and uses the declared default instead.
        var count: Int? = 0
        var loopCount: Int? = 0
        var isSelected: Boolean? = false
        // -1 has every bit set, so at the start every defaulted parameter is marked as "use the
        // default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // originalText has no mask bit, so an absent key and an explicit null both pass
                // null.
                1 -> originalText = nullableStringAdapter.fromJson(reader)
                2 -> meaningText = nullableStringAdapter.fromJson(reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                // count clears bit 4 only after a non-null value has been read.
                4 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // loopCount clears bit 5.
                5 -> {
                    loopCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopCount",
                            "loopCount", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // isSelected clears bit 6.
                6 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "isSelected", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 4, 5 and 6 from -1 gives 0xffffff8f, so this branch runs only when all
        // three keys were present. If only count was given, the mask is 0xffffffef, bits 5 and 6
        // stay set, and the else branch fills loopCount and isSelected from their defaults.
        if (mask0 == 0xffffff8f.toInt()) {
            // All parameters with default values are present, so we can use the primary constructor.
            return DhikrViewEntity(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    originalText = originalText,
                    meaningText = meaningText,
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    count = count!!,
                    loopCount = loopCount!!,
                    isSelected = isSelected!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DhikrViewEntity> = this.constructorRef ?:
                    DhikrViewEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter list given to getDeclaredConstructor: the seven
            // fields, then the mask, then the marker. Changing DhikrViewEntity's parameters
            // requires changing that list, or the lookup throws NoSuchMethodException.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    originalText,
                    meaningText,
                    text ?: throw Util.missingProperty("text", "text", reader),
                    count,
                    loopCount,
                    isSelected,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws. Every key is written, with null originalText and meaningText passed to
     * the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DhikrViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("originalText")
        nullableStringAdapter.toJson(writer, value_.originalText)
        writer.name("meaningText")
        nullableStringAdapter.toJson(writer, value_.meaningText)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("loopCount")
        intAdapter.toJson(writer, value_.loopCount)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
