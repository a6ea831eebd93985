/*
 * Converts TvChannelUserResource to and from a JSON object keyed playAction, castAction,
 * qualityAction and favoriteFlag, handing each value to a Moshi adapter obtained once in the
 * constructor. fromJson records which keys appeared in a bitmask. When all four appeared it calls
 * the primary constructor. Otherwise it uses the class's synthetic defaults constructor through
 * reflection, so absent properties get their declared defaults. toJson passes every property to
 * its adapter in the same key order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvChannelUserResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TvChannelUserResource>() {

    @Volatile
    private var constructorRef: Constructor<TvChannelUserResource>? = null

    /**
     * The order of names here fixes the selectName results 0 to 3 handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playAction", "castAction", "qualityAction", "favoriteFlag")

    private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> = moshi.adapter(PlayAction::class.java, emptySet(), "playAction")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favoriteFlag")

    override fun toString(): String = "GeneratedJsonAdapter(TvChannelUserResource)"

    override fun fromJson(reader: JsonReader): TvChannelUserResource {
        reader.beginObject()
        var playAction: PlayAction? = null
        var castAction: PlayAction? = null
        var qualityAction: PlayAction? = null
        var favoriteFlag: Boolean? = null
        // A cleared bit marks a property that was present in the JSON
        var flagBits = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options, and their values, are skipped so that unknown fields do
                    // not fail the parse.
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present
                    // rather than defaulted.
                    playAction = nullablePlayActionAdapter.fromJson(reader); flagBits = flagBits and 1.inv()
                }

                1 -> {
                    castAction = nullablePlayActionAdapter.fromJson(reader); flagBits = flagBits and 2.inv()
                }

                2 -> {
                    qualityAction = nullablePlayActionAdapter.fromJson(reader); flagBits = flagBits and 4.inv()
                }

                3 -> {
                    favoriteFlag = nullableBooleanAdapter.fromJson(reader); flagBits = flagBits and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 1, 2, 4 and 8 cleared, meaning every key was seen; JSON containing
        // only playAction leaves flagBits at -2 and takes the reflective path below.
        if (flagBits == -16) return TvChannelUserResource(playAction, castAction, qualityAction, favoriteFlag)
        // The synthetic constructor takes the four values, the bitmask and a marker argument; set
        // bits in the mask mark which arguments are replaced by defaults.
        val localConstructor: Constructor<TvChannelUserResource> = this.constructorRef
            ?: TvChannelUserResource::class.java.getDeclaredConstructor(PlayAction::class.java, PlayAction::class.java, PlayAction::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(playAction, castAction, qualityAction, favoriteFlag, flagBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: TvChannelUserResource?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("playAction")
        nullablePlayActionAdapter.toJson(writer, value_.playAction)
        writer.name("castAction")
        nullablePlayActionAdapter.toJson(writer, value_.castAction)
        writer.name("qualityAction")
        nullablePlayActionAdapter.toJson(writer, value_.qualityAction)
        writer.name("favoriteFlag")
        nullableBooleanAdapter.toJson(writer, value_.favoriteFlag)
        writer.endObject()
    }
}
