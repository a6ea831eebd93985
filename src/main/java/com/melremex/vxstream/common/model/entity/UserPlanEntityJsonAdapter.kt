/*
 * Converts UserPlanEntity to and from a JSON object of eighteen keys, passing each value to a
 * nullable Boolean, Date, String or PlayAction adapter taken from the Moshi instance at
 * construction. Reading walks the object once and matches each key against the options table. It
 * clears one mask bit for each key seen. The final mask decides between the plain constructor and
 * a cached reflective lookup of the default-arguments constructor, so absent keys take their
 * declared defaults. Writing emits all eighteen keys in options order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("DEPRECATION")
class UserPlanEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPlanEntity>() {
    /**
     * A key's position here is the index selectName returns and also the mask bit fromJson clears,
     * from 0 for autoRenewStatus to 17 for changePlanDescriptionHtml, so reordering requires
     * matching changes in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoRenewStatus", "expireDate",
        "expireDateTitle", "gatewayCode", "gatewayPackage", "gatewaySubsId", "gatewayTitle",
        "isFreeTrial", "isIntroductory", "period", "periodTitle", "planCode", "planTitle", "status",
        "statusTitle", "subscriptionCode", "changePlanAction", "changePlanDescriptionHtml")

    /**
     * The boxed Boolean type lets a JSON null be read as null; this adapter is shared by
     * autoRenewStatus, isFreeTrial and isIntroductory.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "autoRenewStatus")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "expireDate")

    /**
     * Serves all thirteen string keys, not only the one it is requested under.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "expireDateTitle")

    private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
        moshi.adapter(PlayAction::class.java, emptySet(), "changePlanAction")

    /**
     * Volatile so a constructor stored by one thread is visible to others; concurrent first calls
     * may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserPlanEntity>? = null

    /**
     * Capacity 36 is the exact output length: 21 characters for the prefix with its opening
     * parenthesis, 14 for the entity name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserPlanEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserPlanEntity {
        var autoRenewStatus: Boolean? = null
        var expireDate: Date? = null
        var expireDateTitle: String? = null
        var gatewayCode: String? = null
        var gatewayPackage: String? = null
        var gatewaySubsId: String? = null
        var gatewayTitle: String? = null
        var isFreeTrial: Boolean? = null
        var isIntroductory: Boolean? = null
        var period: String? = null
        var periodTitle: String? = null
        var planCode: String? = null
        var planTitle: String? = null
        var status: String? = null
        var statusTitle: String? = null
        var subscriptionCode: String? = null
        var changePlanAction: PlayAction? = null
        var changePlanDescriptionHtml: String? = null
        // All 32 bits start set; reading the key at options index i clears bit i, even when its
        // value is JSON null, so a bit still set means the key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is read again and the later value wins; its bit is already clear, so
            // the mask does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    autoRenewStatus = nullableBooleanAdapter.fromJson(reader)
                    // Example: -1 (0xffffffff) and 0xfffffffe gives 0xfffffffe, clearing bit 0;
                    // the later branches clear bits 1 to 17 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expireDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    expireDateTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gatewayCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gatewayPackage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    gatewaySubsId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    gatewayTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isFreeTrial = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isIntroductory = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    period = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    periodTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    planCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    planTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    statusTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    subscriptionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    changePlanAction = nullablePlayActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    changePlanDescriptionHtml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 has exactly the low 18 bits clear, meaning every key was seen, so all
        // arguments are known and no reflection is needed.
        return if (mask0 == 0xfffc0000.toInt()) {
            UserPlanEntity(
                autoRenewStatus = autoRenewStatus,
                expireDate = expireDate,
                expireDateTitle = expireDateTitle,
                gatewayCode = gatewayCode,
                gatewayPackage = gatewayPackage,
                gatewaySubsId = gatewaySubsId,
                gatewayTitle = gatewayTitle,
                isFreeTrial = isFreeTrial,
                isIntroductory = isIntroductory,
                period = period,
                periodTitle = periodTitle,
                planCode = planCode,
                planTitle = planTitle,
                status = status,
                statusTitle = statusTitle,
                subscriptionCode = subscriptionCode,
                changePlanAction = changePlanAction,
                changePlanDescriptionHtml = changePlanDescriptionHtml,
            )
        } else {
            // Otherwise some key was missing. JSON holding only planCode leaves mask0 at
            // 0xfffff7ff, with bit 11 clear and the other seventeen set, so the constructor uses
            // declared defaults for those seventeen parameters.
            @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
            if (localConstructor == null) {
                // These types must match the entity's parameters in order, followed by the Int
                // mask and the marker type, or getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = UserPlanEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Date::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, PlayAction::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Nulls passed for absent keys are replaced by defaults according to the set mask
            // bits; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                autoRenewStatus,
                expireDate,
                expireDateTitle,
                gatewayCode,
                gatewayPackage,
                gatewaySubsId,
                gatewayTitle,
                isFreeTrial,
                isIntroductory,
                period,
                periodTitle,
                planCode,
                planTitle,
                status,
                statusTitle,
                subscriptionCode,
                changePlanAction,
                changePlanDescriptionHtml,
                mask0,
                null
            )
        }
    }

    /**
     * A null entity is rejected; wrap this adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: UserPlanEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null; whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("autoRenewStatus")
        nullableBooleanAdapter.toJson(writer, value_.autoRenewStatus)
        writer.name("expireDate")
        nullableDateAdapter.toJson(writer, value_.expireDate)
        writer.name("expireDateTitle")
        nullableStringAdapter.toJson(writer, value_.expireDateTitle)
        writer.name("gatewayCode")
        nullableStringAdapter.toJson(writer, value_.gatewayCode)
        writer.name("gatewayPackage")
        nullableStringAdapter.toJson(writer, value_.gatewayPackage)
        writer.name("gatewaySubsId")
        nullableStringAdapter.toJson(writer, value_.gatewaySubsId)
        writer.name("gatewayTitle")
        nullableStringAdapter.toJson(writer, value_.gatewayTitle)
        writer.name("isFreeTrial")
        nullableBooleanAdapter.toJson(writer, value_.isFreeTrial)
        writer.name("isIntroductory")
        nullableBooleanAdapter.toJson(writer, value_.isIntroductory)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.name("periodTitle")
        nullableStringAdapter.toJson(writer, value_.periodTitle)
        writer.name("planCode")
        nullableStringAdapter.toJson(writer, value_.planCode)
        writer.name("planTitle")
        nullableStringAdapter.toJson(writer, value_.planTitle)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("statusTitle")
        nullableStringAdapter.toJson(writer, value_.statusTitle)
        writer.name("subscriptionCode")
        nullableStringAdapter.toJson(writer, value_.subscriptionCode)
        writer.name("changePlanAction")
        nullablePlayActionAdapter.toJson(writer, value_.changePlanAction)
        writer.name("changePlanDescriptionHtml")
        nullableStringAdapter.toJson(writer, value_.changePlanDescriptionHtml)
        writer.endObject()
    }
}
