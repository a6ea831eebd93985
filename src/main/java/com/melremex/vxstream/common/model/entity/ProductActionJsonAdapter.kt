/*
 * Converts ProductAction to and from a JSON object keyed actionType and actionText; both fields
 * are nullable strings. fromJson skips unknown names and marks each known name in a bit mask. When
 * both names appear, it builds the object directly; otherwise it uses a cached default-argument
 * constructor so missing fields keep their declared defaults. toJson writes both names in a fixed
 * order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionType",
	  "actionText")
    /**
     * One adapter serves both fields because both are nullable strings, so neither field rejects
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionType")
    @Volatile
    private var constructorRef: Constructor<ProductAction>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductAction").append(')') }

    override fun fromJson(reader: JsonReader): ProductAction {
        var actionType: String? = null
        var actionText: String? = null
        // Every bit starts set; actionType clears bit 0 and actionText clears bit 1, so a bit
        // still set marks an absent name.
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
                    actionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    actionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; {"actionText":"Buy"} leaves bit 0 set and goes
        // to the mask constructor, which supplies actionType's default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ProductAction(
		  		actionType = actionType,
		  		actionText = actionText
            )
        }
        // Looked up on the first partial object and reused from constructorRef after that.
        val localConstructor: Constructor<ProductAction> = this.constructorRef ?:
            ProductAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(actionType, actionText, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductAction?) {
        // Callers that may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        this.nullableStringAdapter.toJson(writer, value_.actionType)
        writer.name("actionText")
        this.nullableStringAdapter.toJson(writer, value_.actionText)
        writer.endObject()
    }
}
