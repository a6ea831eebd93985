/*
 * Converts UserPlanListEntity to and from a JSON object with the keys subscriptions and
 * purchaseHistoryAction. It uses a list adapter whose elements go through the Moshi instance's
 * UserPlanEntity adapter, plus a nullable PlayAction adapter. Reading records the keys present in
 * a two-bit mask and picks the plain constructor or the reflective default-arguments constructor
 * from it. Writing emits both keys.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class UserPlanListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPlanListEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions",
        "purchaseHistoryAction")

    private val listOfUserPlanEntityAdapter: JsonAdapter<List<UserPlanEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserPlanEntity::class.java),
        emptySet(), "subscriptions")

    private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
        moshi.adapter(PlayAction::class.java, emptySet(), "purchaseHistoryAction")

    @Volatile
    private var constructorRef: Constructor<UserPlanListEntity>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserPlanListEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): UserPlanListEntity {
        var subscriptions: List<UserPlanEntity>? = null
        var purchaseHistoryAction: PlayAction? = null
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
                    // subscriptions is non-nullable, so an explicit JSON null throws a
                    // JsonDataException naming the key and reader path. An absent key leaves bit 0
                    // set so the empty-list default applies.
                    subscriptions = listOfUserPlanEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    purchaseHistoryAction = nullablePlayActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both clear, so both keys appeared; subscriptions!!
        // cannot fail then, because bit 0 is cleared only after a non-null list is stored.
        return if (mask0 == 0xfffffffc.toInt()) {
            UserPlanListEntity(
                subscriptions = subscriptions!!,
                purchaseHistoryAction = purchaseHistoryAction,
            )
        } else {
            // Example: JSON with only purchaseHistoryAction leaves mask0 at 0xfffffffd, so bit 0
            // stays set and the constructor substitutes the default empty list for the null
            // subscriptions.
            @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = UserPlanListEntity::class.java.getDeclaredConstructor(
                    List::class.java, PlayAction::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            localConstructor.newInstance(
                subscriptions,
                purchaseHistoryAction,
                mask0,
                null
            )
        }
    }

    /**
     * Writes both keys in order; a null purchaseHistoryAction goes out as JSON null, subject to
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserPlanListEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        listOfUserPlanEntityAdapter.toJson(writer, value_.subscriptions)
        writer.name("purchaseHistoryAction")
        nullablePlayActionAdapter.toJson(writer, value_.purchaseHistoryAction)
        writer.endObject()
    }
}
