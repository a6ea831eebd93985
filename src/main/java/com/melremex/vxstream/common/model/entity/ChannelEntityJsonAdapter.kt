/*
 * Converts ChannelEntity to and from JSON for Moshi. fromJson walks the object once, matches each
 * name against options by index, stores the value in a local and clears that property's bit in
 * mask0. It then calls the primary constructor when every property was seen. Otherwise it calls
 * the Kotlin default-argument constructor, found by reflection and cached in constructorRef, and
 * passes mask0 so unseen properties take their defaults. toJson writes all twelve keys in a fixed
 * order, using the same per-type adapters built once in the constructor.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi generated adapter for ChannelEntity
 */
class ChannelEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelEntity>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the branch
     * numbers and mask bits in fromJson. For example, "userInfo" is 10 and bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code",
            "dvrDuration", "epgChannelId", "hasDrm", "imgLogoUrl", "imgSpotlightUrl", "tags",
            "title", "titleKey", "userInfo", "epgInfo")

    /**
     * This one adapter serves all eight String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Integer, whose adapter accepts a JSON null, not the
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "dvrDuration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasDrm")

    private val nullableTvChannelUserResourceAdapter: JsonAdapter<TvChannelUserResource?> =
            moshi.adapter(TvChannelUserResource::class.java, emptySet(), "tvChannelUserResource")

    private val nullableTvChannelEpgResourceAdapter: JsonAdapter<TvChannelEpgResource?> =
            moshi.adapter(TvChannelEpgResource::class.java, emptySet(), "tvChannelEPGResource")

    /**
     * The reflective lookup is filled in lazily on first use. Volatile makes a stored reference
     * visible to other threads, and a race only means the lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelEntity>? = null

    override fun toString() = "GeneratedJsonAdapter(ChannelEntity)"

    @Suppress("UNCHECKED_CAST","NON_NULL_CAST")
    override fun fromJson(reader: JsonReader): ChannelEntity? {
        var  id: String? = null
        var  code: String? = null
        var  dvrDuration: Int? = null
        var  epgChannelId: String? = null
        var  hasDrm: Boolean? = null
        var  imgLogoUrl: String? = null
        var  imgSpotlightUrl: String? = null
        var  tags: String? = null
        var  title: String? = null
        var  titleKey: String? = null
        var  tvChannelUserResource: TvChannelUserResource? = null
        var  tvChannelEPGResource: TvChannelEpgResource? = null
        // Starts with all bits set, meaning every property is missing. Each name that is read
        // clears its bit: bit 0 for id, up to bit 11 (0x800) for epgInfo.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name just overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because the key was
                    // present.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    dvrDuration = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    epgChannelId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hasDrm = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    imgLogoUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imgSpotlightUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tags = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    titleKey = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tvChannelUserResource = this.nullableTvChannelUserResourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    tvChannelEPGResource = this.nullableTvChannelEpgResourceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // All twelve properties were present: use the primary constructor directly
        if (mask0 == 0xfffff000.toInt()) {
            return ChannelEntity(id, code, dvrDuration, epgChannelId, hasDrm, imgLogoUrl, imgSpotlightUrl,
	            	tags, title, titleKey, tvChannelUserResource, tvChannelEPGResource)
        } else {
            // An example of this path: only "id" and "title" arrive, so mask0 is -1 with bits 0x1
            // and 0x100 cleared, which is 0xfffffefe. Bits left set tell the default constructor
            // which arguments to replace with defaults. Every default here is null, so the result
            // matches an explicit null.
            var constructor: Constructor<ChannelEntity>? = this.constructorRef
            if (constructor == null) {
                // This is the synthetic constructor Kotlin emits for default arguments. It takes
                // the twelve properties, then an int bitmask, then a marker parameter.
                constructor = ChannelEntity::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaObjectType,
	                    String::class.java, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, TvChannelUserResource::class.java,
                        TvChannelEpgResource::class.java, Int::class.javaPrimitiveType,
	                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter.
            return constructor!!.newInstance(id, code, dvrDuration, epgChannelId, hasDrm, imgLogoUrl,
                    imgSpotlightUrl, tags, title, titleKey, tvChannelUserResource, tvChannelEPGResource, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelEntity?) {
        // Null is refused here. Callers that need null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null. Whether the null is emitted depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("dvrDuration")
        this.nullableIntAdapter.toJson(writer, value_.dvrDuration)
        writer.name("epgChannelId")
        this.nullableStringAdapter.toJson(writer, value_.epgChannelId)
        writer.name("hasDrm")
        this.nullableBooleanAdapter.toJson(writer, value_.hasDrm)
        writer.name("imgLogoUrl")
        this.nullableStringAdapter.toJson(writer, value_.imgLogoUrl)
        writer.name("imgSpotlightUrl")
        this.nullableStringAdapter.toJson(writer, value_.imgSpotlightUrl)
        writer.name("tags")
        this.nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("titleKey")
        this.nullableStringAdapter.toJson(writer, value_.titleKey)
        // The JSON names "userInfo" and "epgInfo" differ from the property names, matching the
        // @Json annotations on ChannelEntity.
        writer.name("userInfo")
        this.nullableTvChannelUserResourceAdapter.toJson(writer, value_.tvChannelUserResource)
        writer.name("epgInfo")
        this.nullableTvChannelEpgResourceAdapter.toJson(writer, value_.tvChannelEPGResource)
        writer.endObject()
    }
}
