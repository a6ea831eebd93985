/*
 * Converts UserAction to and from JSON objects keyed by its four property names. fromJson records
 * in mask0 which keys appeared. When all four did, it calls the normal constructor; otherwise it
 * calls Kotlin's default-argument constructor through reflection, so absent properties take their
 * declared defaults. toJson always writes all four keys, giving JSON null for null properties.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserAction>() {
    /**
     * selectName returns indices in this order, 0 for actionType through 3 for actionTitle, and
     * these match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionType",
            "actionText", "actionDescription", "actionTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "actionType")

    @Volatile
    private var constructorRef: Constructor<UserAction>? = null

    public override fun fromJson(reader: JsonReader): UserAction {
        var actionType: String? = null
        var actionText: String? = null
        var actionDescription: String? = null
        var actionTitle: String? = null
        // Every bit starts set, and each key found clears its own bit, from bit 0 for actionType
        // up to bit 3 for actionTitle. Any bit still set tells the default-argument constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actionType = nullableStringAdapter.fromJson(reader)
                    // A key given as JSON null still clears its bit, so the property ends up null
                    // rather than defaulted. If a key appears twice, the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    actionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    actionDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    actionTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when bits 0 to 3 are all cleared. For example, {"actionType":"x"}
        // leaves mask0 at 0xfffffffe, which takes the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            UserAction(
                    actionType = actionType,
                    actionText = actionText,
                    actionDescription = actionDescription,
                    actionTitle = actionTitle
            )
        } else {
            // The constructor is looked up once and cached in the volatile field. If two threads
            // race, both do the same lookup and store an equal result.
            val localConstructor = this.constructorRef ?:
            UserAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which the default-argument constructor
            // needs only to tell its signature apart from the others.
            localConstructor.newInstance(
                    actionType,
                    actionText,
                    actionDescription,
                    actionTitle,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: UserAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        nullableStringAdapter.toJson(writer, value_.actionType)
        writer.name("actionText")
        nullableStringAdapter.toJson(writer, value_.actionText)
        writer.name("actionDescription")
        nullableStringAdapter.toJson(writer, value_.actionDescription)
        writer.name("actionTitle")
        nullableStringAdapter.toJson(writer, value_.actionTitle)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserAction").append(')')
    }
}
