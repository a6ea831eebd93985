/*
 * Reads and writes UpdateOrCancelBilling as a JSON object with the single key paymentActionType,
 * using a nullable String adapter. Unknown keys are skipped. A presence bitmask decides how the
 * result is built: the direct constructor when the key appeared, otherwise a cached reflective
 * defaults constructor.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateOrCancelBillingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateOrCancelBilling>() {

    @Volatile
    private var constructorRef: Constructor<UpdateOrCancelBilling>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("paymentActionType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentActionType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateOrCancelBilling)"
    }

    override fun fromJson(reader: JsonReader): UpdateOrCancelBilling {
        reader.beginObject()

        var paymentActionType: String? = null
        var flagBits = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentActionType = nullableStringAdapter.fromJson(reader)
                    flagBits = flagBits and 0x00000001.inv()
                }
            }
        }
        reader.endObject()

        // -2 means bit 0 was cleared, so paymentActionType appeared, even as JSON null; an empty
        // object {} keeps -1 and goes through the defaults constructor.
        if (flagBits == -2) {
            return UpdateOrCancelBilling(
                paymentActionType = paymentActionType,
            )
        }
        // The constructor is cached in constructorRef, so reflection happens only on the first
        // call that needs it.
        val constructor: Constructor<UpdateOrCancelBilling> = this.constructorRef
            ?: UpdateOrCancelBilling::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // flagBits tells the synthetic constructor which parameters take their defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(paymentActionType, flagBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateOrCancelBilling?) {
        // A null value is rejected here; callers must wrap the adapter with nullSafe() to write
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentActionType")
        nullableStringAdapter.toJson(writer, value_.paymentActionType)

        writer.endObject()
    }
}
