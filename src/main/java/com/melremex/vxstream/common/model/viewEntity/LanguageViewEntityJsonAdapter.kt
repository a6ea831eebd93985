/*
 * Converts LanguageViewEntity objects to and from JSON objects with Moshi, using one shared
 * delegate adapter each for Int, String and Boolean values. fromJson reads names in any order,
 * matches them against the options table by index, and collects each value in a local variable; a
 * JSON null, or a missing required name, raises Moshi's data errors. A bit mask records whether
 * the optional isSelected name was seen. That mask decides between calling the constructor
 * directly and calling a reflectively found defaults constructor, which is cached in
 * constructorRef after first use. toJson writes all ten properties back in the same fixed order.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlinx.parcelize.parcelableCreator

class LanguageViewEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageViewEntity>()
{
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * when branches in fromJson: id is 0 and isSelected is 9.
     */
    private val options = JsonReader.Options.of("id", "langCode", "langCode3", "title", "englishName", "translationUrl", "rtl", "version", "quranEnabled", "isSelected")

    /**
     * The third argument is only the property name Moshi puts in error messages; each adapter is
     * shared by every property of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "langCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "rtl")

    @Volatile
    private var constructorRef: Constructor<LanguageViewEntity>? = null

    /**
     * Returns a fixed label naming the target type; 40 is only the builder's starting capacity.
     */
    override fun toString(): String =
    buildString(40) {
        append("GeneratedJsonAdapter(").append("LanguageViewEntity").append(')')
    }

    /**
     * A repeated name keeps the last value read, and the order of names in the input does not
     * matter.
     */
    override fun fromJson(reader: JsonReader): LanguageViewEntity {
        var id: Int? = null
        var langCode: String? = null
        var langCode3: String? = null
        var title: String? = null
        var englishName: String? = null
        var translationUrl: String? = null
        var rtl: Boolean? = null
        var version: String? = null
        var quranEnabled: Boolean? = null
        // The only property with no null marker; its presence is tracked in mask instead, and on
        // the reflective path this false is passed but ignored because the mask bit tells the
        // constructor to use its own default.
        var isSelected: Boolean = false
        reader.beginObject()
        // All bits set means every defaulted parameter is still unset; bit 9 (value 512) belongs
        // to isSelected, the tenth parameter.
        var mask = -1
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                    {
                        val _temp = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                        id = _temp
                    }
                1 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("langCode", "langCode", reader)
                        langCode = _temp
                    }
                2 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("langCode3", "langCode3", reader)
                        langCode3 = _temp
                    }
                3 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                        title = _temp
                    }
                4 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("englishName", "englishName", reader)
                        englishName = _temp
                    }
                5 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("translationUrl", "translationUrl", reader)
                        translationUrl = _temp
                    }
                6 ->
                    {
                        val _temp = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rtl", "rtl", reader)
                        rtl = _temp
                    }
                7 ->
                    {
                        val _temp = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                        version = _temp
                    }
                8 ->
                    {
                        val _temp = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("quranEnabled", "quranEnabled", reader)
                        quranEnabled = _temp
                    }
                9 ->
                    {
                        val _temp = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                        isSelected = _temp
                        // Clears bit 9: -1 and -513 gives -513, which is all bits except 512,
                        // marking isSelected as supplied.
                        mask = mask and -513
                    }
                -1 ->
                    {
                        // selectName returned -1 for a name not in options, so both the name and
                        // its whole value, nested or not, are consumed to keep the reader in step.
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used directly
        if (mask == -513) {
            val _creator = parcelableCreator<LanguageViewEntity>()
            @Suppress("UNCHECKED_CAST")
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (langCode == null) {
                throw Util.missingProperty("langCode", "langCode", reader)
            }
            if (langCode3 == null) {
                throw Util.missingProperty("langCode3", "langCode3", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (englishName == null) {
                throw Util.missingProperty("englishName", "englishName", reader)
            }
            if (translationUrl == null) {
                throw Util.missingProperty("translationUrl", "translationUrl", reader)
            }
            if (rtl == null) {
                throw Util.missingProperty("rtl", "rtl", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            if (quranEnabled == null) {
                throw Util.missingProperty("quranEnabled", "quranEnabled", reader)
            }
            // The null checks above smart-cast the nullable locals, so they can be passed as
            // non-null arguments.
            return LanguageViewEntity(
                id = id,
                langCode = langCode,
                langCode3 = langCode3,
                title = title,
                englishName = englishName,
                translationUrl = translationUrl,
                rtl = rtl,
                version = version,
                quranEnabled = quranEnabled,
                isSelected = isSelected,
        )}
        // Reached only when isSelected was absent; the lookup must match the synthetic
        // constructor's signature, which is the ten property types followed by an Int mask and the
        // marker type, and it must change whenever the class's parameters change.
        val localConstructorRef = this.constructorRef ?:
            LanguageViewEntity::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // These are the same required checks as in the direct branch, repeated because that branch
        // returns before reaching here.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (langCode == null) {
            throw Util.missingProperty("langCode", "langCode", reader)
        }
        if (langCode3 == null) {
            throw Util.missingProperty("langCode3", "langCode3", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (englishName == null) {
            throw Util.missingProperty("englishName", "englishName", reader)
        }
        if (translationUrl == null) {
            throw Util.missingProperty("translationUrl", "translationUrl", reader)
        }
        if (rtl == null) {
            throw Util.missingProperty("rtl", "rtl", reader)
        }
        if (version == null) {
            throw Util.missingProperty("version", "version", reader)
        }
        if (quranEnabled == null) {
            throw Util.missingProperty("quranEnabled", "quranEnabled", reader)
        }
        // Here mask is always -1, so bit 9 makes the constructor replace isSelected with its
        // declared default; the final null fills the marker slot.
        return localConstructorRef.newInstance(
        id,
        langCode,
        langCode3,
        title,
        englishName,
        translationUrl,
        rtl,
        version,
        quranEnabled,
        isSelected,
        mask,
        null)
    }

    /**
     * Every property is written, including isSelected, so the output always carries all ten names
     * even when isSelected holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: LanguageViewEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order, so reading this output back fills every local
        // and takes the direct-constructor branch.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("langCode")
        stringAdapter.toJson(writer, value_.langCode)
        writer.name("langCode3")
        stringAdapter.toJson(writer, value_.langCode3)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("englishName")
        stringAdapter.toJson(writer, value_.englishName)
        writer.name("translationUrl")
        stringAdapter.toJson(writer, value_.translationUrl)
        writer.name("rtl")
        booleanAdapter.toJson(writer, value_.rtl)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("quranEnabled")
        booleanAdapter.toJson(writer, value_.quranEnabled)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
