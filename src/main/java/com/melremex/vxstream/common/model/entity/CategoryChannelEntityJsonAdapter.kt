/*
 * CategoryChannelEntityJsonAdapter converts CategoryChannelEntity to and from JSON with Moshi.
 * fromJson matches keys against a fixed name table, fills local variables and records in a bit
 * mask which of the five properties appeared. When all five appear it calls the constructor
 * directly; otherwise it reflectively calls the Kotlin defaults constructor and caches it across
 * calls. toJson writes all five keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryChannelEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryChannelEntity>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches 0 to
     * 4 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title",
            "titleKey", "tvChannels")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableListOfChannelEntityAdapter:
            JsonAdapter<List<ChannelEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ChannelEntity::class.java), emptySet(), "tvChannels")

    /**
     * This caches the defaults constructor; if two threads race, each may look it up once, and
     * both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryChannelEntity>? = null


    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
                .append("CategoryChannelEntity")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryChannelEntity {
        var id: String? = null
        var code: String? = null
        var title: String? = null
        var titleKey: String? = null
        var tvChannels: List<ChannelEntity>? = null
        // Bit i stands for constructor parameter i, and a set bit tells the defaults constructor
        // to use that parameter's default; reading a key clears its bit. A repeated key overwrites
        // the earlier value and leaves the bit cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                id = this.nullableStringAdapter.fromJson(reader)
                mask = mask and (1.inv())
            }
            1 -> {
                code = this.nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 1).inv()
            }
            2 -> {
                title = this.nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 2).inv()
            }
            3 -> {
                titleKey = this.nullableStringAdapter.fromJson(reader)
                mask = mask and (1 shl 3).inv()
            }
            4 -> {
                tvChannels = this.nullableListOfChannelEntityAdapter.fromJson(reader)
                mask = mask and (1 shl 4).inv()
            }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits clear, meaning every key was seen. With only id and
        // title present, mask is -1 with bits 0 and 2 cleared, giving 0xfffffffa, so the
        // reflective path runs and code, titleKey and tvChannels take their null defaults.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters have defaults, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            CategoryChannelEntity(
                    id = id,
                    code = code,
                    title = title,
                    titleKey = titleKey,
                    tvChannels = tvChannels
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CategoryChannelEntity> = this.constructorRef ?:
            CategoryChannelEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic constructor's
            // signature apart.
            localConstructor.newInstance(id, code, title, titleKey, tvChannels, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryChannelEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("titleKey")
        this.nullableStringAdapter.toJson(writer, value_.titleKey)
        writer.name("tvChannels")
        this.nullableListOfChannelEntityAdapter.toJson(writer, value_.tvChannels)
        writer.endObject()
    }
}
