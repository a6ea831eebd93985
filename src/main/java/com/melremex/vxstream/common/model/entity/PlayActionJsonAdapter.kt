/*
 * Maps PlayAction to and from a JSON object with keys actionType, buttonText, warningText and
 * warningTitle, all through one String adapter. fromJson tracks presence only for the three
 * properties that have defaults, using bits 1 to 3; a missing actionType is simply passed as null.
 * With all three tracked keys present it calls the constructor directly. Otherwise a cached
 * reflective default-argument constructor supplies the absent texts, and toJson writes all four
 * keys in fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayAction>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("actionType", "buttonText", "warningText", "warningTitle")

    /**
     * Serves all four keys, although it is requested under the name actionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionType")

    /**
     * Looked up on the first read that lacks a tracked key; later reads reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<PlayAction>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PlayAction").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayAction? {
        var actionType: String? = null
        var buttonText: String? = null
        var warningText: String? = null
        var warningTitle: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // actionType has no default value, so it takes no mask bit
                0 -> actionType = nullableStringAdapter.fromJson(reader)
                1 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    warningText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    warningTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Bit 0 is never cleared, so -1 with bits 1, 2 and 3 cleared gives 0xfffffff1, not
        // 0xfffffff0, when every defaulted key was present.
        if (mask == 0xfffffff1.toInt()) {
            return PlayAction(
                actionType = actionType,
                buttonText = buttonText,
                warningText = warningText,
                warningTitle = warningTitle
            )
        } else {
            // Example: JSON with only actionType and buttonText leaves mask 0xfffffffd, so
            // warningText and warningTitle take their null defaults.
            val localConstructorRef = constructorRef
                    ?: PlayAction::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(actionType, buttonText, warningText,
                    warningTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlayAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value_.actionType)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("warningText")
        nullableStringAdapter.toJson(writer, value_.warningText)
        writer.name("warningTitle")
        nullableStringAdapter.toJson(writer, value_.warningTitle)
        writer.endObject()
    }
}
