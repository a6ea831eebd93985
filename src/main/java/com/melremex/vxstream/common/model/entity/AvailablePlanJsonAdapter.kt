/*
 * Reads and writes AvailablePlan as a JSON object by matching each key to a field and handing each
 * value to a nested adapter, all taken from the Moshi instance at construction. fromJson accepts
 * keys in any order, stores them in local variables, and builds the plan once the object ends.
 * toJson writes all twelve keys in a fixed order. Every property is nullable and has no default,
 * so absent keys just stay null and no defaults-constructor path is needed.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailablePlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailablePlan>() {
    /**
     * Each name's position here is the index matched in fromJson's when branches. Inserting or
     * reordering a name shifts every later branch; prorationMode at index 10 fills
     * replacementMode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureHtml", "footerHtml",
        "gatewayPackage", "payAction", "period", "periodTitle", "planCode", "price", "planTitle",
        "gatewayCode", "prorationMode", "upgrade")

    /**
     * One String adapter serves all nine string fields. All adapters are fetched once here and
     * reused on every call.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "featureHtml")

    private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
        moshi.adapter(PlayAction::class.java, emptySet(), "payAction")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
        emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
        emptySet(), "upgrade")

    /**
     * A capacity of 35 is exactly the length of GeneratedJsonAdapter(AvailablePlan).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AvailablePlan").append(')')
    }

    override fun fromJson(reader: JsonReader): AvailablePlan {
        // Each local starts as null, so a key missing from the input leaves that property null
        // instead of failing.
        var featureHtml: String? = null
        var footerHtml: String? = null
        var gatewayPackage: String? = null
        var payAction: PlayAction? = null
        var period: String? = null
        var periodTitle: String? = null
        var planCode: String? = null
        var price: Price? = null
        var planTitle: String? = null
        var gatewayCode: String? = null
        var replacementMode: String? = null
        var upgrade: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 if it does not match. A
            // repeated key runs its branch again, and the last value wins.
            when (reader.selectName(options)) {
                0 -> featureHtml = nullableStringAdapter.fromJson(reader)
                1 -> footerHtml = nullableStringAdapter.fromJson(reader)
                2 -> gatewayPackage = nullableStringAdapter.fromJson(reader)
                3 -> payAction = nullablePlayActionAdapter.fromJson(reader)
                4 -> period = nullableStringAdapter.fromJson(reader)
                5 -> periodTitle = nullableStringAdapter.fromJson(reader)
                6 -> planCode = nullableStringAdapter.fromJson(reader)
                7 -> price = nullablePriceAdapter.fromJson(reader)
                8 -> planTitle = nullableStringAdapter.fromJson(reader)
                9 -> gatewayCode = nullableStringAdapter.fromJson(reader)
                10 -> replacementMode = nullableStringAdapter.fromJson(reader)
                11 -> upgrade = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped so the reader stops at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailablePlan(
            featureHtml = featureHtml,
            footerHtml = footerHtml,
            gatewayPackage = gatewayPackage,
            payAction = payAction,
            period = period,
            periodTitle = periodTitle,
            planCode = planCode,
            price = price,
            planTitle = planTitle,
            gatewayCode = gatewayCode,
            replacementMode = replacementMode,
            upgrade = upgrade
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailablePlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. The nullable adapters pass null on to
        // the writer, and the writer's serializeNulls setting decides whether such keys appear.
        writer.beginObject()
        writer.name("featureHtml")
        nullableStringAdapter.toJson(writer, value_.featureHtml)
        writer.name("footerHtml")
        nullableStringAdapter.toJson(writer, value_.footerHtml)
        writer.name("gatewayPackage")
        nullableStringAdapter.toJson(writer, value_.gatewayPackage)
        writer.name("payAction")
        nullablePlayActionAdapter.toJson(writer, value_.payAction)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("periodTitle")
        nullableStringAdapter.toJson(writer, value_.periodTitle)
        writer.name("planCode")
        nullableStringAdapter.toJson(writer, value_.planCode)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.name("planTitle")
        nullableStringAdapter.toJson(writer, value_.planTitle)
        writer.name("gatewayCode")
        nullableStringAdapter.toJson(writer, value_.gatewayCode)
        // The JSON key here differs from the property name, matching the read side at index 10.
        writer.name("prorationMode")
        nullableStringAdapter.toJson(writer, value_.replacementMode)
        writer.name("upgrade")
        nullableBooleanAdapter.toJson(writer, value_.upgrade)
        writer.endObject()
    }
}
