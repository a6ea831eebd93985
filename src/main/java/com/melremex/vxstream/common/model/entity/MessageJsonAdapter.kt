/*
 * Converts Message to and from a JSON object without reflecting over its fields. fromJson reads
 * the known keys into locals and records in a bit mask which ones appeared. When all four
 * appeared, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, so fields that were not read take their declared defaults. That constructor is
 * looked up once and cached in constructorRef. toJson writes the four names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isBlocking", "contentAr",
            "showMessage", "content")


    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentAr")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }

    override fun fromJson(reader: JsonReader): Message? {
        var isBlocking: Boolean? = null
        var contentAr: String? = null
        var showMessage: Boolean? = null
        var content: String? = null
        reader.beginObject()
        // Every bit starts set, and reading a key clears its bit (bit 0 isBlocking, 1 contentAr, 2
        // showMessage, 3 content), so a bit that is still set marks a field that needs its
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // isBlocking
                    isBlocking = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // contentAr
                    contentAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // showMessage
                    showMessage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // content
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all four low bits are cleared, every key was present. If only content is present, the
        // mask is 0xfffffff7: bits 0 to 2 stay set, and the else branch applies defaults to the
        // other three fields.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST") return Message(
                isBlocking = isBlocking,
                contentAr = contentAr,
                showMessage = showMessage,
                content = content
            )
        } else {
            // The parameter list matches the synthetic constructor: the four fields, the Int mask
            // and the DefaultConstructorMarker slot. constructorRef is Volatile, so once a thread
            // caches the constructor, other threads can see it.
            val localConstructor: Constructor<Message> = this.constructorRef ?:
            Message::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // The marker argument is passed as null, which is what the synthetic constructor
            // expects.
            return localConstructor.newInstance(
                isBlocking,
                contentAr,
                showMessage,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBlocking")
        nullableBooleanAdapter.toJson(writer, value_.isBlocking)
        writer.name("contentAr")
        nullableStringAdapter.toJson(writer, value_.contentAr)
        writer.name("showMessage")
        nullableBooleanAdapter.toJson(writer, value_.showMessage)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
