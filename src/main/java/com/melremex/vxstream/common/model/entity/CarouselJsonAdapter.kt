/*
 * Converts Carousel objects to and from JSON objects with Moshi, using eighteen named properties.
 * Each property type is handled by a delegate adapter taken from the Moshi instance when this
 * adapter is built, and several properties share one delegate. fromJson copies values into locals
 * and records in a bit mask which keys appeared. If every key appeared, it calls the Carousel
 * constructor directly; otherwise it calls a default-argument constructor found by reflection and
 * cached in constructorRef. toJson writes all eighteen names in one fixed order through the same
 * delegates.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Carousel>() {
    /**
     * The order of names matters: selectName returns a name's position in this list, and fromJson
     * uses that position both as the when branch and as the bit it clears in mask0. For example,
     * index 12, comingSoonContent, clears bit 0x1000. Inserting a name shifts every later branch
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contentId",
        "videoSummaryResource", "index", "title", "pegiAgeResource", "pegiLabelListResource",
        "storyLine", "info", "mobileThumbnailUrl", "webThumbnailUrl", "genreResource",
        "comingSoonContent", "seasonCount", "favoriteFlag", "logoUrl", "carouselActionType",
        "targetHyperLink")

    /**
     * Shared by id and contentId. Using the boxed Long type lets a JSON null come back as null
     * instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableEpisodeAdapter: JsonAdapter<Episode?> =
        moshi.adapter(Episode::class.java, emptySet(), "videoSummaryResource")

    /**
     * Shared by index and seasonCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    /**
     * Used for all seven String properties, even though it is requested under the name title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullablePegiEntityAdapter: JsonAdapter<PegiEntity?> =
        moshi.adapter(PegiEntity::class.java, emptySet(), "pegiAgeResource")

    private val nullableListOfPegiEntityAdapter: JsonAdapter<List<PegiEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PegiEntity::class.java),
            emptySet(), "pegiLabelListResource")

    private val nullableListOfGenreAdapter: JsonAdapter<List<Genre>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java), emptySet(),
            "genreResource")

    /**
     * This is the only delegate built on a primitive type, because comingSoonContent is the one
     * property whose null fromJson rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "comingSoonContent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favoriteFlag")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
        moshi.adapter(ContentType::class.java, emptySet(), "carouselActionType")

    @Volatile
    private var constructorRef: Constructor<Carousel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Carousel)"

    /**
     * Reads one JSON object and returns a Carousel. It throws if comingSoonContent is explicitly
     * null, and it skips keys it does not know.
     */
    override fun fromJson(reader: JsonReader): Carousel {
        var id: Long? = null
        var contentId: Long? = null
        var videoSummaryResource: Episode? = null
        var index: Int? = null
        var title: String? = null
        var pegiAgeResource: PegiEntity? = null
        var pegiLabelListResource: List<PegiEntity>? = null
        var storyLine: String? = null
        var info: String? = null
        var mobileThumbnailUrl: String? = null
        var webThumbnailUrl: String? = null
        var genreResource: List<Genre>? = null
        // Starts as false, not null, so the reflective path can still unbox it into the primitive
        // boolean parameter when the key is absent. The set mask bit then marks it for its
        // default.
        var comingSoonContent: Boolean? = false
        var seasonCount: Int? = null
        var favoriteFlag: Boolean? = null
        var logoUrl: String? = null
        var carouselActionType: ContentType? = null
        var targetHyperLink: String? = null
        // All 32 bits start set. Each key that is read clears its own bit, so a set bit among the
        // low 18 means that property never appeared in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are both consumed, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    contentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    videoSummaryResource = nullableEpisodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    pegiAgeResource = nullablePegiEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    pegiLabelListResource = nullableListOfPegiEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    storyLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    mobileThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    webThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    genreResource = nullableListOfGenreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    comingSoonContent = booleanAdapter.fromJson(reader)
                    // A JSON null here raises the JsonDataException built by Util.unexpectedNull,
                    // naming the property and the reader's path, rather than passing null into a
                    // non-null parameter.
                    if (comingSoonContent == null) {
                        throw Util.unexpectedNull(
                            "comingSoonContent",
                            "comingSoonContent", reader
                        )
                    }
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    seasonCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    favoriteFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    carouselActionType = nullableContentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    targetHyperLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFC0000 has only bits 18 to 31 set, so it matches only when all 18 keys were read.
        // For example, JSON with just id and title gives -1 with bits 0x1 and 0x10 cleared, which
        // is 0xFFFFFFEE; that does not match, so the else branch runs.
        if (mask0 == 0xFFFC0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Carousel(
                id = id,
                contentId = contentId,
                videoSummaryResource = videoSummaryResource,
                index = index,
                title = title,
                pegiAgeResource = pegiAgeResource,
                pegiLabelListResource = pegiLabelListResource,
                storyLine = storyLine,
                info = info,
                mobileThumbnailUrl = mobileThumbnailUrl,
                webThumbnailUrl = webThumbnailUrl,
                genreResource = genreResource,
                comingSoonContent = comingSoonContent as Boolean,
                seasonCount = seasonCount,
                favoriteFlag = favoriteFlag,
                logoUrl = logoUrl,
                carouselActionType = carouselActionType,
                targetHyperLink = targetHyperLink
            )
        } else {
            // Looks up the default-argument constructor. Its parameter list repeats the 18
            // property types in order and then adds an int mask and the marker type. It must stay
            // in step with Carousel's constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Carousel> = this.constructorRef ?:
                Carousel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Episode::class.java, Int::class.javaObjectType, String::class.java,
                    PegiEntity::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, ContentType::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // mask0 is passed as the default mask, so every parameter whose bit is still set takes
            // its declared default instead of the local value, and the marker argument is null.
            return localConstructor.newInstance(id, contentId, videoSummaryResource, index, title,
                pegiAgeResource, pegiLabelListResource, storyLine, info, mobileThumbnailUrl,
                webThumbnailUrl, genreResource, comingSoonContent, seasonCount, favoriteFlag,
                logoUrl, carouselActionType, targetHyperLink, mask0, null)
        }
    }

    /**
     * Writes every property, including null ones, through its delegate. Whether null properties
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Carousel?) {
        if (value == null) {
            // A null Carousel is refused here. To write one, callers wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("contentId")
        nullableLongAdapter.toJson(writer, value.contentId)

        writer.name("videoSummaryResource")
        nullableEpisodeAdapter.toJson(writer, value.videoSummaryResource)

        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("pegiAgeResource")
        nullablePegiEntityAdapter.toJson(writer, value.pegiAgeResource)

        writer.name("pegiLabelListResource")
        nullableListOfPegiEntityAdapter.toJson(writer, value.pegiLabelListResource)

        writer.name("storyLine")
        nullableStringAdapter.toJson(writer, value.storyLine)

        writer.name("info")
        nullableStringAdapter.toJson(writer, value.info)

        writer.name("mobileThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.mobileThumbnailUrl)

        writer.name("webThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.webThumbnailUrl)

        writer.name("genreResource")
        nullableListOfGenreAdapter.toJson(writer, value.genreResource)

        writer.name("comingSoonContent")
        booleanAdapter.toJson(writer, value.comingSoonContent)

        writer.name("seasonCount")
        nullableIntAdapter.toJson(writer, value.seasonCount)

        writer.name("favoriteFlag")
        nullableBooleanAdapter.toJson(writer, value.favoriteFlag)

        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl)

        writer.name("carouselActionType")
        nullableContentTypeAdapter.toJson(writer, value.carouselActionType)

        writer.name("targetHyperLink")
        nullableStringAdapter.toJson(writer, value.targetHyperLink)

        writer.endObject()
    }
}
