/*
 * Converts PlanChangeEntity to and from JSON, reading and writing the field values through
 * adapters taken once from the Moshi instance passed to the constructor. fromJson matches each
 * name by index against options, skips unknown names and records in a bit mask which keys it saw.
 * If both keys appear it calls the primary constructor; otherwise it passes the mask to Kotlin's
 * default-argument constructor so that missing properties get their declared defaults.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlanChangeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlanChangeEntity>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is availablePlans and 1 is
     * existingGatewaySubsId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("availablePlans",
            "existingGatewaySubsId")

    private val nullableListOfAvailablePlanAdapter:
            JsonAdapter<List<AvailablePlan>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AvailablePlan::class.java), emptySet(), "availablePlans")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "existingGatewaySubsId")

    /**
     * Looked up lazily on the first partial object and then reused; two threads racing here would
     * only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PlanChangeEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlanChangeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): PlanChangeEntity {
        var availablePlans: List<AvailablePlan>? = null
        var existingGatewaySubsId: String? = null
        // Starts with all bits set; reading availablePlans clears bit 0 and reading
        // existingGatewaySubsId clears bit 1.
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
                    // A JSON null is stored as null and still clears the bit, so the property
                    // counts as present.
                    availablePlans = nullableListOfAvailablePlanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    existingGatewaySubsId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc; if only availablePlans came, the mask stays
        // 0xfffffffe, and the reflective path lets existingGatewaySubsId fall back to its default.
        return if (mask0 == 0xfffffffc.toInt()) PlanChangeEntity(
                availablePlans = availablePlans,
                existingGatewaySubsId = existingGatewaySubsId
           ) else {
            val localConstructor: Constructor<PlanChangeEntity> = this.constructorRef ?:
            PlanChangeEntity::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                availablePlans,
                existingGatewaySubsId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlanChangeEntity?) {
        // check for nulls
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availablePlans")
        nullableListOfAvailablePlanAdapter.toJson(writer, value_.availablePlans)
        writer.name("existingGatewaySubsId")
        nullableStringAdapter.toJson(writer, value_.existingGatewaySubsId)
        writer.endObject()
    }
}
