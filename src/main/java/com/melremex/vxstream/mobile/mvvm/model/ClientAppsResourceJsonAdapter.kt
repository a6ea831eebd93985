/*
 * Converts ClientAppsResource to and from JSON with Moshi. fromJson matches each key to an index
 * through options and passes its value to a sub-adapter for that type. It records which keys
 * appeared in a bitmask, then builds the object either with the plain constructor or with Kotlin's
 * defaults constructor through reflection. toJson writes the five keys in a fixed order. The
 * reflective constructor is looked up once and kept in a volatile field for later calls.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ClientAppsResource].
 **/
class ClientAppsResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientAppsResource>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * when branches 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sectionFeatures",
        "sectionApps",
        "appDefault",
        "sections",
        "appList"
    )

    /**
     * sectionFeatures and sectionApps share one adapter because both are lists of Long.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "sectionFeatures"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "appDefault")

    private val nullableListOfSectionArrayEntityAdapter: JsonAdapter<List<SectionArrayEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SectionArrayEntity::class.java),
            emptySet(),
            "sections"
        )

    private val nullableListOfWidgetSubModuleListResourceAdapter: JsonAdapter<List<WidgetSubModuleListResource>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WidgetSubModuleListResource::class.java
            ),
            emptySet(),
            "appList"
        )

    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, the worst
     * case is a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClientAppsResource>? = null

    override fun fromJson(reader: JsonReader): ClientAppsResource? {
        var sectionFeatures: List<Long>? = null
        var sectionApps: List<Long>? = null
        var appDefault: Long? = null
        var sections: List<SectionArrayEntity>? = null
        var appList: List<WidgetSubModuleListResource>? = null
        // The mask starts with all bits set, and each key found clears its own bit: bit 0 for
        // sectionFeatures through bit 4 for appList. With only appDefault and sections present,
        // the mask ends as 0xfffffff3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the key counts as present and
                    // null is passed directly.
                    sectionFeatures = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    sectionApps = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    appDefault = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    sections = nullableListOfSectionArrayEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    appList = nullableListOfWidgetSubModuleListResourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so every key appeared and no defaults
        // are needed.
        return if (mask0 == 0xffffffe0.toInt()) {
            ClientAppsResource(
                sectionFeatures = sectionFeatures,
                sectionApps = sectionApps,
                appDefault = appDefault,
                sections = sections,
                appList = appList,
            )
        } else {
            // Keys that were absent leave their bits set, and Kotlin's synthetic constructor uses
            // those set bits to apply each parameter's default. Its last parameter is the marker
            // type.
            val localConstructor: Constructor<ClientAppsResource> = constructorRef
                ?: ClientAppsResource::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    MutableList::class.java,
                    Long::class.javaObjectType,
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker argument.
            localConstructor.newInstance(
                sectionFeatures,
                sectionApps,
                appDefault,
                sections,
                appList,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted here; a nullable value needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ClientAppsResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written in declaration order. Whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("sectionFeatures")
        nullableListOfLongAdapter.toJson(writer, value_.sectionFeatures)
        writer.name("sectionApps")
        nullableListOfLongAdapter.toJson(writer, value_.sectionApps)
        writer.name("appDefault")
        nullableLongAdapter.toJson(writer, value_.appDefault)
        writer.name("sections")
        nullableListOfSectionArrayEntityAdapter.toJson(writer, value_.sections)
        writer.name("appList")
        nullableListOfWidgetSubModuleListResourceAdapter.toJson(writer, value_.appList)
        writer.endObject()
    }

    /**
     * The fixed label helps identify this adapter in logs and error messages.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ClientAppsResource").append(')')
    }
}
