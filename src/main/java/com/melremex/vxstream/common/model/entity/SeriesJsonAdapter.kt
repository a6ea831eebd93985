/*
 * Reads and writes `Series` objects as JSON objects through Moshi, handing each property to an
 * adapter for its declared type that is fetched once from the supplied `Moshi` instance.
 * `fromJson` walks the object's names and matches each against a fixed name table. It stores the
 * value in a local variable and clears a bit in one of two 32-bit masks to record that the name
 * was present. After the object closes, the masks decide whether `Series` is built by a plain
 * constructor call or by a constructor found by reflection that fills absent properties with their
 * declared defaults. `toJson` writes the properties back in the same fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All property adapters are fetched when this adapter is built, so an unsupported property type
 * fails here rather than on the first read, and one instance then serves every later read and
 * write.
 */
internal class SeriesJsonAdapter(moshi: Moshi) : JsonAdapter<Series>() {
    /**
     * `selectName` returns a name's position in this table, so the order here must match the
     * `when` branches in `fromJson` and the bit each branch clears. The name at index n uses bit n
     * of `mask0` when n is below 32, and bit n - 32 of `mask1` otherwise; for example,
     * "trailerCount" at 32 clears bit 0 of `mask1`. Adding a property means appending its name and
     * updating the branches, masks, constructor signature and expected `mask1` value together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "titleKey",
            "title",
            "infoKey",
            "info",
            "code",
            "director",
            "pegiAgeResource",
            "pegiLabelListResource",
            "producer",
            "productionDate",
            "storylineKey",
            "storyline",
            "thumbnailUrl",
            "hdImage",
            "webThumbnailUrl",
            "mobileHorizontalThumbnailUrl",
            "mobileVerticalThumbnailUrl",
            "horizontalPoster",
            "logoUrl",
            "exposedVideoId",
            "seriesIndex",
            "firstEpisode",
            "lastEpisode",
            "preview",
            "videoSummaryResource",
            "movie",
            "favoriteFlag",
            "comingSoonContent",
            "tags",
            "seasons",
            "seasonCount",
            "trailerCount",
            "genres",
            "genreResource",
            "cast",
            "categories",
            "category",
            "contentCode",
            "badge",
            "seasonIndex",
            "likesRate",
            "isAd")

    /**
     * One adapter serves every property of the same declared type, so this boxed Long adapter also
     * reads `exposedVideoId` and `seasonIndex`. The property name passed last is not a JSON key;
     * Moshi uses it only when describing a failed lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by every plain string property, from `titleKey` through `contentCode`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "titleKey")

    private val nullablePegiEntityAdapter: JsonAdapter<PegiEntity?> = moshi.adapter(PegiEntity::class.java,
            emptySet(), "pegiAgeResource")

    /**
     * `Types.newParameterizedType` builds the runtime type `List<PegiEntity>`, so Moshi supplies a
     * collection adapter that decodes each element with the `PegiEntity` adapter. The season,
     * genre, cast and category lists below are built the same way.
     */
    private val nullableListOfPegiEntityAdapter: JsonAdapter<List<PegiEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PegiEntity::class.java),
            emptySet(), "pegiLabelListResource")

    /**
     * Uses the boxed `Integer` class, so JSON null decodes to Kotlin null instead of failing. It
     * serves `seriesIndex`, `seasonCount`, `trailerCount` and `likesRate`.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "seriesIndex")

    /**
     * Reads `firstEpisode`, `lastEpisode`, `videoSummaryResource` and `movie`, all four of which
     * are declared as `Episode` here.
     */
    private val nullableEpisodeAdapter: JsonAdapter<Episode?> = moshi.adapter(Episode::class.java,
            emptySet(), "firstEpisode")

    /**
     * Used only for `preview`; the property named `videoSummaryResource` is typed `Episode` and
     * goes through the Episode adapter instead.
     */
    private val nullableVideoSummaryResourceAdapter: JsonAdapter<VideoSummaryResource?> = moshi.adapter(VideoSummaryResource::class.java,
            emptySet(), "preview")

    /**
     * Serves both `favoriteFlag` and `isAd`.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "favoriteFlag")

    /**
     * Requested with the primitive `boolean` class rather than the boxed one, so Moshi's standard
     * adapter here does not accept null. It is used only for `comingSoonContent`, the one non-null
     * Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "comingSoonContent")

    private val nullableListOfSeasonAdapter: JsonAdapter<List<Season>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Season::class.java),
            emptySet(), "seasons")

    private val nullableListOfGenreAdapter: JsonAdapter<List<Genre>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java),
            emptySet(), "genres")

    private val nullableListOfCastAdapter: JsonAdapter<List<Cast>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Cast::class.java),
            emptySet(), "cast")

    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet(), "categories")

    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
            emptySet(), "category")

    private val nullableBadgeFreeContentAdapter: JsonAdapter<BadgeFreeContent?> = moshi.adapter(BadgeFreeContent::class.java,
            emptySet(), "badge")

    @Volatile
    private var constructorRef: Constructor<Series>? = null

    /**
     * Produces "GeneratedJsonAdapter(Series)", which is 21 + 6 + 1 = 28 characters, matching the
     * capacity given to `buildString`.
     */
    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Series").append(')')
        }
    }

    /**
     * Expects the reader at the start of a JSON object and consumes it through its end. Each
     * recognised name overwrites its local, so a duplicated name keeps its last value;
     * unrecognised names are skipped with their values. An absent name leaves its mask bit set and
     * takes the declared default. A name given as JSON null clears the bit, so the property
     * becomes null instead.
     */
    override fun fromJson(reader: JsonReader): Series {
        var id: Long? = null
        var titleKey: String? = null
        var title: String? = null
        var infoKey: String? = null
        var info: String? = null
        var code: String? = null
        var director: String? = null
        var pegiAgeResource: PegiEntity? = null
        var pegiLabelListResource: List<PegiEntity>? = null
        var producer: String? = null
        var productionDate: String? = null
        var storylineKey: String? = null
        var storyline: String? = null
        var thumbnailUrl: String? = null
        var hdImage: String? = null
        var webThumbnailUrl: String? = null
        var mobileHorizontalThumbnailUrl: String? = null
        var mobileVerticalThumbnailUrl: String? = null
        var horizontalPoster: String? = null
        var logoUrl: String? = null
        var exposedVideoId: Long? = null
        var seriesIndex: Int? = null
        var firstEpisode: Episode? = null
        var lastEpisode: Episode? = null
        var preview: VideoSummaryResource? = null
        var videoSummaryResource: Episode? = null
        var movie: Episode? = null
        var favoriteFlag: Boolean? = null
        // Starts as false rather than null, so the `!!` in the direct call and the primitive
        // Boolean slot of the reflective call never receive null. When the name is absent, its
        // mask bit makes the constructor ignore this value.
        var comingSoonContent: Boolean? = false
        var tags: String? = null
        var seasons: List<Season>? = null
        var seasonCount: Int? = null
        var trailerCount: Int? = null
        var genres: List<Genre>? = null
        var genreResource: List<Genre>? = null
        var cast: List<Cast>? = null
        var categories: List<Category>? = null
        var category: Category? = null
        var contentCode: String? = null
        var badge: BadgeFreeContent? = null
        var seasonIndex: Long? = null
        var likesRate: Int? = null
        var isAd: Boolean? = null
        // Both masks start with all 32 bits set (-1), and each bit still set at the end marks a
        // parameter whose default `Series` must supply. For example, an object holding only "id"
        // and "title" clears bits 0 and 2, so mask0 ends as 0xFFFFFFFA and mask1 stays -1, which
        // selects the reflective path.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a JSON null or array in this
        // position fails the read instead of producing a Series.
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, `selectName` consumes the name and returns its index in `options`. It
            // returns -1 without consuming when the name is not in the table, which is why the -1
            // branch must still call `skipName`.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // If the reader has fail-on-unknown enabled, these skip calls throw instead of
                    // quietly ignoring the property.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'id' to be null
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    titleKey = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'titleKey' to be null
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'title' to be null
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    infoKey = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'infoKey' to be null
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'info' to be null
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'code' to be null
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    director = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'director' to be null
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    pegiAgeResource = nullablePegiEntityAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'pegiAgeResource' to be null
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pegiLabelListResource = nullableListOfPegiEntityAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'pegiLabelListResource' to be null
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    producer = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'producer' to be null
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    productionDate = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'productionDate' to be null
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    storylineKey = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'storylineKey' to be null
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    storyline = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'storyline' to be null
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'thumbnailUrl' to be null
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    hdImage = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'hdImage' to be null
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    webThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'webThumbnailUrl' to be null
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    mobileHorizontalThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'mobileHorizontalThumbnailUrl' to be null
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    mobileVerticalThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'mobileVerticalThumbnailUrl' to be null
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    horizontalPoster = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'horizontalPoster' to be null
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'logoUrl' to be null
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    exposedVideoId = nullableLongAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'exposedVideoId' to be null
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    seriesIndex = nullableIntAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'seriesIndex' to be null
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    firstEpisode = nullableEpisodeAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'firstEpisode' to be null
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    lastEpisode = nullableEpisodeAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'lastEpisode' to be null
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    preview = nullableVideoSummaryResourceAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'preview' to be null
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    videoSummaryResource = nullableEpisodeAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'videoSummaryResource' to be null
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    movie = nullableEpisodeAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'movie' to be null
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    favoriteFlag = nullableBooleanAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'favoriteFlag' to be null
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    // A failure here names `comingSoonContent` and the reader's current path,
                    // because the constructor parameter is a non-null Boolean that cannot carry
                    // JSON null.
                    comingSoonContent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comingSoonContent", "comingSoonContent", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    tags = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'tags' to be null
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    seasons = nullableListOfSeasonAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'seasons' to be null
                    mask0 = mask0 and 0x40000000.inv()
                }
                // This is the last property tracked in `mask0`, and it uses bit 31, the sign bit.
                // The literal 0x80000000 is a Long in Kotlin, so it needs `toInt()` before `inv()`
                // to yield the Int 0x7FFFFFFF.
                31 -> {
                    seasonCount = nullableIntAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'seasonCount' to be null
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                // From index 32 on, bits count from 0 again in `mask1`, because one Int holds only
                // 32 flags; this branch and the ten after it use bits 0 through 10.
                32 -> {
                    trailerCount = nullableIntAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'trailerCount' to be null
                    mask1 = mask1 and 0x01.inv()
                }
                33 -> {
                    genres = nullableListOfGenreAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'genres' to be null
                    mask1 = mask1 and 0x02.inv()
                }
                34 -> {
                    genreResource = nullableListOfGenreAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'genreResource' to be null
                    mask1 = mask1 and 0x04.inv()
                }
                35 -> {
                    cast = nullableListOfCastAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'cast' to be null
                    mask1 = mask1 and 0x08.inv()
                }
                36 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'categories' to be null
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    category = nullableCategoryAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'category' to be null
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    contentCode = nullableStringAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'contentCode' to be null
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    badge = nullableBadgeFreeContentAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'badge' to be null
                    mask1 = mask1 and 0x80.inv()
                }
                // Read as a Long through the shared Long adapter, unlike `seriesIndex` at index
                // 21, which uses the Int adapter.
                40 -> {
                    seasonIndex = nullableLongAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'seasonIndex' to be null
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    likesRate = nullableIntAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'likesRate' to be null
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    isAd = nullableBooleanAdapter.fromJson(reader)
                    // Null-check omitted because it's legal for 'isAd' to be null
                    mask1 = mask1 and 0x400.inv()
                }
            }
        }
        // `endObject` requires every name in the object to be consumed, which the loop ensures by
        // reading or skipping each value.
        reader.endObject()

        // The direct path runs only when all 43 names were seen. That means all 32 bits of mask0
        // are cleared, and in mask1 bits 0 to 10 are cleared while bit 11 and above stay set,
        // giving 0xFFFFF800. Bit 11 belongs to the extra parameter that is never read, and the
        // direct call omits that parameter too, so its default applies on both paths.
        return if (mask0 == 0x00 && mask1 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Series(id = id,
                    titleKey = titleKey,
                    title = title,
                    infoKey = infoKey,
                    info = info,
                    code = code,
                    director = director,
                    pegiAgeResource = pegiAgeResource,
                    pegiLabelListResource = pegiLabelListResource,
                    producer = producer,
                    productionDate = productionDate,
                    storylineKey = storylineKey,
                    storyline = storyline,
                    thumbnailUrl = thumbnailUrl,
                    hdImage = hdImage,
                    webThumbnailUrl = webThumbnailUrl,
                    mobileHorizontalThumbnailUrl = mobileHorizontalThumbnailUrl,
                    mobileVerticalThumbnailUrl = mobileVerticalThumbnailUrl,
                    horizontalPoster = horizontalPoster,
                    logoUrl = logoUrl,
                    exposedVideoId = exposedVideoId,
                    seriesIndex = seriesIndex,
                    firstEpisode = firstEpisode,
                    lastEpisode = lastEpisode,
                    preview = preview,
                    videoSummaryResource = videoSummaryResource,
                    movie = movie,
                    favoriteFlag = favoriteFlag,
                    comingSoonContent = comingSoonContent!!,
                    tags = tags,
                    seasons = seasons,
                    seasonCount = seasonCount,
                    trailerCount = trailerCount,
                    genres = genres,
                    genreResource = genreResource,
                    cast = cast,
                    categories = categories,
                    category = category,
                    contentCode = contentCode,
                    badge = badge,
                    seasonIndex = seasonIndex,
                    likesRate = likesRate,
                    isAd = isAd)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Series> = this.constructorRef ?:
                    Series::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            PegiEntity::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            Episode::class.java,
                            Episode::class.java,
                            VideoSummaryResource::class.java,
                            Episode::class.java,
                            Episode::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            Category::class.java,
                            String::class.java,
                            BadgeFreeContent::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Runs only when the cache was empty. The lookup must list the 43 property
                        // types in constructor order, then three primitive ints (the unread
                        // parameter and the two masks), then Moshi's default-constructor marker;
                        // otherwise `getDeclaredConstructor` throws NoSuchMethodException.
                        this.constructorRef = it
                    }
            // Arguments follow the same order as that signature. For each set mask bit, the
            // constructor discards the passed value and uses the declared default, so the
            // placeholder nulls for absent names never reach the object. In the "id" and "title"
            // example, only those two come from JSON. The final null fills the marker slot.
            localConstructor.newInstance(id,
                    titleKey,
                    title,
                    infoKey,
                    info,
                    code,
                    director,
                    pegiAgeResource,
                    pegiLabelListResource,
                    producer,
                    productionDate,
                    storylineKey,
                    storyline,
                    thumbnailUrl,
                    hdImage,
                    webThumbnailUrl,
                    mobileHorizontalThumbnailUrl,
                    mobileVerticalThumbnailUrl,
                    horizontalPoster,
                    logoUrl,
                    exposedVideoId,
                    seriesIndex,
                    firstEpisode,
                    lastEpisode,
                    preview,
                    videoSummaryResource,
                    movie,
                    favoriteFlag,
                    comingSoonContent,
                    tags,
                    seasons,
                    seasonCount,
                    trailerCount,
                    genres,
                    genreResource,
                    cast,
                    categories,
                    category,
                    contentCode,
                    badge,
                    seasonIndex,
                    likesRate,
                    isAd,
                    // Parameter not read from JSON; its mask bit stays set so the default applies
                    0,
                    mask0,
                    mask1,
                    null)
        }
    }

    /**
     * Writes one JSON object containing all 43 names, each through the same adapter used for
     * reading. Whether properties holding null appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Series?) {
        // Callers that need to write a null Series must wrap this adapter with `nullSafe()`, which
        // emits JSON null itself before reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writing order is fixed by the statements below, not by `options`, though both
        // currently list the names in the same order.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("titleKey")
        nullableStringAdapter.toJson(writer, value_.titleKey)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("infoKey")
        nullableStringAdapter.toJson(writer, value_.infoKey)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("director")
        nullableStringAdapter.toJson(writer, value_.director)
        writer.name("pegiAgeResource")
        nullablePegiEntityAdapter.toJson(writer, value_.pegiAgeResource)
        writer.name("pegiLabelListResource")
        nullableListOfPegiEntityAdapter.toJson(writer, value_.pegiLabelListResource)
        writer.name("producer")
        nullableStringAdapter.toJson(writer, value_.producer)
        writer.name("productionDate")
        nullableStringAdapter.toJson(writer, value_.productionDate)
        writer.name("storylineKey")
        nullableStringAdapter.toJson(writer, value_.storylineKey)
        writer.name("storyline")
        nullableStringAdapter.toJson(writer, value_.storyline)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("hdImage")
        nullableStringAdapter.toJson(writer, value_.hdImage)
        writer.name("webThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.webThumbnailUrl)
        writer.name("mobileHorizontalThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.mobileHorizontalThumbnailUrl)
        writer.name("mobileVerticalThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.mobileVerticalThumbnailUrl)
        writer.name("horizontalPoster")
        nullableStringAdapter.toJson(writer, value_.horizontalPoster)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("exposedVideoId")
        nullableLongAdapter.toJson(writer, value_.exposedVideoId)
        writer.name("seriesIndex")
        nullableIntAdapter.toJson(writer, value_.seriesIndex)
        writer.name("firstEpisode")
        nullableEpisodeAdapter.toJson(writer, value_.firstEpisode)
        writer.name("lastEpisode")
        nullableEpisodeAdapter.toJson(writer, value_.lastEpisode)
        writer.name("preview")
        nullableVideoSummaryResourceAdapter.toJson(writer, value_.preview)
        writer.name("videoSummaryResource")
        nullableEpisodeAdapter.toJson(writer, value_.videoSummaryResource)
        writer.name("movie")
        nullableEpisodeAdapter.toJson(writer, value_.movie)
        writer.name("favoriteFlag")
        nullableBooleanAdapter.toJson(writer, value_.favoriteFlag)
        writer.name("comingSoonContent")
        // The only property that always has a value to write, since `comingSoonContent` is
        // declared non-null and goes through the primitive Boolean adapter.
        booleanAdapter.toJson(writer, value_.comingSoonContent)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("seasons")
        nullableListOfSeasonAdapter.toJson(writer, value_.seasons)
        writer.name("seasonCount")
        nullableIntAdapter.toJson(writer, value_.seasonCount)
        writer.name("trailerCount")
        nullableIntAdapter.toJson(writer, value_.trailerCount)
        writer.name("genres")
        nullableListOfGenreAdapter.toJson(writer, value_.genres)
        writer.name("genreResource")
        nullableListOfGenreAdapter.toJson(writer, value_.genreResource)
        writer.name("cast")
        nullableListOfCastAdapter.toJson(writer, value_.cast)
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)
        writer.name("contentCode")
        nullableStringAdapter.toJson(writer, value_.contentCode)
        writer.name("badge")
        nullableBadgeFreeContentAdapter.toJson(writer, value_.badge)
        writer.name("seasonIndex")
        nullableLongAdapter.toJson(writer, value_.seasonIndex)
        writer.name("likesRate")
        nullableIntAdapter.toJson(writer, value_.likesRate)
        writer.name("isAd")
        nullableBooleanAdapter.toJson(writer, value_.isAd)
        // Closes the object opened at the start; the writer requires `beginObject` and `endObject`
        // to pair, and the name written just before must already have its value.
        writer.endObject()
    }
}
