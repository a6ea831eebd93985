/*
 * Converts Plan to and from a nine-key JSON object, passing each value to a child adapter fetched
 * from Moshi when this adapter is built. fromJson accepts keys in any order, skips unknown ones
 * and records in a bit mask which keys appeared. With all nine present it calls the Plan
 * constructor directly; otherwise it calls a cached reflective default-argument constructor so
 * absent keys take Plan's defaults. toJson writes all nine keys in fixed order, and both
 * directions map the key planFooterHtml to the property planFooterText.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Plan>() {
    /**
     * selectName returns the position of a name in this list, and that position must match the
     * numbered branches in fromJson, so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("features", "gateways", "planCode", "planFooterHtml",
            "price", "selected", "title", "subscribeAction", "badgeText")

    private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java),
            emptySet(), "features")

    private val nullableListOfGatewayAdapter: JsonAdapter<List<Gateway>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Gateway::class.java),
            emptySet(), "gateways")

    /**
     * Reused for all four String keys: planCode, planFooterHtml, title and badgeText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "planCode")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
            emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
            moshi.adapter(PlayAction::class.java, emptySet(), "subscribeAction")

    /**
     * Filled on the first fromJson call that finds a key missing. Concurrent first calls may each
     * do the lookup, and the volatile write makes the stored result visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Plan>? = null

    /**
     * Capacity 26 is the exact length: 21 for the prefix, 4 for Plan and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Plan").append(')')
    }

    override fun fromJson(reader: JsonReader): Plan? {
        var features: List<Feature>? = null
        var gateways: List<Gateway>? = null
        var planCode: String? = null
        var planFooterHtml: String? = null
        var price: Price? = null
        var selected: Boolean? = null
        var title: String? = null
        var subscribeAction: PlayAction? = null
        var badgeText: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A key present with JSON null still
            // clears its bit, so Plan gets null rather than its default.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name is consumed together with its whole value so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    features = nullableListOfFeatureAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    gateways = nullableListOfGatewayAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    planCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    planFooterHtml = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    price = nullablePriceAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    selected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    subscribeAction = nullablePlayActionAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    badgeText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (0xffffffff) and clearing bits 0 through 8 leaves 0xfffffe00, so every
        // property came from the JSON and no default is needed.
        if (mask == 0xfffffe00.toInt()) {
            return Plan(
                features = features,
                gateways = gateways,
                planCode = planCode,
                planFooterText = planFooterHtml,
                price = price,
                selected = selected,
                title = title,
                subscribeAction = subscribeAction,
                badgeText = badgeText
            )
        } else {
            // The parameters are the nine properties, an Int mask whose still-set bits make Kotlin
            // substitute those parameters' defaults, and the marker type that sets this synthetic
            // constructor apart from the public one.
            val localConstructorRef = constructorRef
                    ?: Plan::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, String::class.java, String::class.java, Price::class.java,
                            Boolean::class.javaObjectType, String::class.java, PlayAction::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only title leaves mask 0xffffffbf, so every property except title
            // takes Plan's default; the trailing null fills the marker parameter.
            return localConstructorRef.newInstance(features, gateways, planCode, planFooterHtml,
                    price, selected, title, subscribeAction, badgeText, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Plan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("features")
        nullableListOfFeatureAdapter.toJson(writer, value_.features)
        writer.name("gateways")
        nullableListOfGatewayAdapter.toJson(writer, value_.gateways)
        writer.name("planCode")
        nullableStringAdapter.toJson(writer, value_.planCode)
        writer.name("planFooterHtml")
        nullableStringAdapter.toJson(writer, value_.planFooterText)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subscribeAction")
        nullablePlayActionAdapter.toJson(writer, value_.subscribeAction)
        writer.name("badgeText")
        nullableStringAdapter.toJson(writer, value_.badgeText)
        writer.endObject()
    }
}
