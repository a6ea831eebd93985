/*
 * Converts Category objects to and from JSON objects with Moshi, reading each known key into a
 * local variable and recording which keys were seen in a bitmask. fromJson calls the constructor
 * directly only when all eight keys appear, and otherwise calls a reflected default-argument
 * constructor that takes the mask, so Category's own defaults fill the keys left out. toJson
 * writes all eight keys in a fixed order. The delegate adapters come from the Moshi instance once,
 * at construction, and both directions share them.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson map
     * those positions to properties, so reordering the keys here would misassign values; keys must
     * match exactly, including "titleResoruce".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parentId",
        "resultType", "code", "index", "title", "isSelected", "titleResoruce")
  
    /**
     * Shared by id and parentId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")
  
    /**
     * Shared by resultType, code and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "resultType")
  
    /**
     * Shared by index and titleResoruce.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")
  
    /**
     * Non-nullable Boolean adapter, so fromJson turns a JSON null for isSelected into an error
     * rather than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSelected")
  
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')') }

    override fun fromJson(reader: JsonReader): Category {
        var id: Long? = null
        var parentId: Long? = null
        var resultType: String? = null
        var code: String? = null
        var index: Int? = null
        var title: String? = null
        // If the key is absent, this false is still passed to the default constructor, but bit
        // 0x40 stays set, so Category's default replaces it.
        var isSelected: Boolean? = false
        var titleResoruce: Int? = null
        // Starts with all bits set, and each key found clears one bit; for example, only id and
        // title present gives 0xFF & ~0x01 & ~0x20 = 0xDE in the low byte.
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
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and overrides any default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    parentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    resultType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // Throws a data exception naming the property and the reader's path.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    titleResoruce = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight properties were present, so no defaults are needed.
        if (mask0 == 0xffffff00.toInt()) {
            return Category(
                id = id,
                parentId = parentId,
                resultType = resultType,
                code = code,
                index = index,
                title = title,
                isSelected = isSelected!!,
                titleResoruce = titleResoruce
            )
        } else {
            // The parameter list is the eight property types, then the int mask, then the marker;
            // it must match Category's constructor in order.
            val localConstructor: Constructor<Category> = this.constructorRef ?:
                    Category::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in mask0 tells the constructor to use that parameter's default instead
            // of the argument passed.
            return localConstructor.newInstance(
                id,
                parentId,
                resultType,
                code,
                index,
                title,
                isSelected,
                titleResoruce,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes the keys in the same order as options; null properties go through the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("parentId")
        nullableLongAdapter.toJson(writer, value.parentId)
        writer.name("resultType")
        nullableStringAdapter.toJson(writer, value.resultType)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("titleResoruce")
        nullableIntAdapter.toJson(writer, value.titleResoruce)
        writer.endObject()
    }
}
