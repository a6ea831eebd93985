/*
 * Converts Episode objects to and from JSON objects through Moshi, mapping 95 JSON keys onto
 * Episode constructor parameters and properties. Reading walks the object once. Each key is
 * matched against a fixed name table, its value is decoded by a delegate adapter for that value's
 * type, and one bit is cleared in one of four Int masks. When the object ends, the masks choose
 * the construction path. If every key was present, the constructor is called directly. Otherwise
 * Kotlin's default-argument constructor is called by reflection, and it uses the masks to give
 * absent parameters their declared defaults. Writing emits the same 95 keys in table order from
 * the Episode's properties.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type, not one per property, so every String field
 * shares nullableStringAdapter and every PlayAction field shares nullablePlayActionAdapter. The
 * Moshi instance is only used during construction to resolve those delegates. Afterwards the only
 * state that changes is the cached reflective constructor. Four orders must stay in step when a
 * property is added or moved: the name table, the index in each when branch, the bit each branch
 * clears, and the parameter order of the reflective constructor lookup.
 */
class EpisodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Episode>() {
  /**
   * selectName returns a key's position in this list, or -1 when the key is not in it, so the
   * position of every string is the number of its branch in fromJson. The same position also picks
   * its mask bit, up to index 89. Inserting a name in the middle shifts every later branch and
   * bit. Matching is exact and case-sensitive, so a key that differs only in case is treated as
   * unknown and skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "seriesId", "seasonId",
      "videoType", "titleKey", "title", "contentTitle", "videoTitle", "downloadVideoTitle",
      "code", "contentCode", "infoKey", "info", "director", "producer", "videoIndex",
      "seasonIndex", "productionDate", "storylineKey", "storyline", "webThumbnailUrl",
      "mobileVerticalThumbnailUrl", "mobileHorizontalThumbnailUrl", "videoUrl", "downloadUrl",
      "duration", "durationAsString", "iosEnabledFlag", "androidEnabledFlag", "webEnabledFlag",
      "firstEpisode", "lastEpisode", "contentCategory", "badge", "logoUrl", "lastSec",
      "nextEpisode", "castStartTime", "tags", "isPublic", "playAction", "castAction",
      "qualityAction", "privateFlag", "favoriteFlag", "withinDelayTimeFlag", "delayMessage",
      "showPackageButtonFlag", "showLoginButtonFlag", "lastUpdateTimestamp", "trailerIndex",
      "downloadFileName", "parted", "releaseDate", "seasonCount", "watchCount",
      "contentIntroStartTime", "contentIntroEndTime", "recapStartTime", "recapEndTime", "favCount",
      "genres", "isOffline", "cast", "isRealData", "contentSeasonCount", "contentLogo",
      "contentStoryLine", "contentHorizontalPoster", "contentWebThumbnailUrl",
      "contentVerticalPoster", "contentGenreTitle", "contentPegiAgeResource",
      "contentPegiLabelListResource", "onScreenLogoEnabled", "onScreenLogoUrl", "opacity",
      "onScreenLogoPositionX", "onScreenLogoPositionY", "onScreenLogoWidth", "onScreenLogoHeight",
      "onScreenLogo", "playerLogoEnabled", "positionX", "positionY", "regionX", "regionY",
      "sizeWidth", "sizeHeight", "opacityController", "categories", "originalEpisodeNumber",
      "downloadAction", "contentHdImage", "isAd")

  /**
   * Shared by every Long? field: ids, durations, timestamps, counts and episode numbers. The last
   * argument is the property name Moshi can use when reporting errors from this delegate. It names
   * only the first property that uses the adapter, not all of them.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Decodes every nullable String property, from titles and codes to URLs and dates. A JSON null
   * yields a Kotlin null rather than an empty string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoType")

  /**
   * Boxed Int type, so a JSON null can be represented. It covers indexes, counts, logo sizes and
   * the position and region fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoIndex")

  /**
   * Nullable Boolean delegate for all optional flags. The two required flags, isOffline and
   * isRealData, use the non-null booleanAdapter below instead.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "iosEnabledFlag")

  /**
   * Lets firstEpisode and lastEpisode hold whole nested Episode objects. Decoding them recurses
   * through Moshi's adapter for Episode, so a nested object is read with the same key table and
   * mask rules as the outer one.
   */
  private val nullableEpisodeAdapter: JsonAdapter<Episode?> = moshi.adapter(Episode::class.java,
      emptySet(), "firstEpisode")

  /**
   * Used for the single contentCategory object. The categories list further down has its own list
   * adapter.
   */
  private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
      emptySet(), "contentCategory")

  /**
   * The JSON key "badge" is decoded into a BadgeFreeContent value.
   */
  private val nullableBadgeFreeContentAdapter: JsonAdapter<BadgeFreeContent?> =
      moshi.adapter(BadgeFreeContent::class.java, emptySet(), "badge")

  /**
   * One adapter serves all four action fields: playAction, castAction, qualityAction and
   * downloadAction.
   */
  private val nullablePlayActionAdapter: JsonAdapter<PlayAction?> =
      moshi.adapter(PlayAction::class.java, emptySet(), "playAction")

  /**
   * Types.newParameterizedType builds the List<Genre> type at runtime. Without it Moshi would see
   * only a raw List and could not decode the elements as Genre.
   */
  private val nullableListOfGenreAdapter: JsonAdapter<List<Genre>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java), emptySet(),
      "genres")

  /**
   * Requested with the primitive boolean class, so a JSON null comes back as null and fromJson
   * turns it into an error rather than a default. It is shared by isOffline and isRealData.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOffline")

  /**
   * Runtime List<Cast> type for the "cast" key, built the same way as the genre list.
   */
  private val nullableListOfCastAdapter: JsonAdapter<List<Cast>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cast::class.java), emptySet(),
      "cast")

  /**
   * Decodes contentGenreTitle as a list of plain strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentGenreTitle")

  /**
   * A single PegiEntity for the age resource. The label list next to it uses a list adapter over
   * the same element type.
   */
  private val nullablePegiEntityAdapter: JsonAdapter<PegiEntity?> =
      moshi.adapter(PegiEntity::class.java, emptySet(), "contentPegiAgeResource")

  /**
   * List<PegiEntity> for contentPegiLabelListResource. An explicit JSON null gives a null list
   * rather than an empty one.
   */
  private val nullableListOfPegiEntityAdapter: JsonAdapter<List<PegiEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PegiEntity::class.java),
      emptySet(), "contentPegiLabelListResource")

  /**
   * Boxed Double shared by opacity and the two on-screen logo positions. The logo width and height
   * are Ints, not Doubles.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "opacity")

  /**
   * Decodes the nested onScreenLogo object. This is separate from the flat onScreenLogo* scalar
   * keys, which have their own adapters.
   */
  private val nullableOnScreenModelAdapter: JsonAdapter<OnScreenModel?> =
      moshi.adapter(OnScreenModel::class.java, emptySet(), "onScreenLogo")

  /**
   * List<Category> for the "categories" key. It is distinct from the single contentCategory
   * adapter above.
   */
  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<Episode>? = null

  /**
   * The capacity of 29 equals the exact length of the text built: 21 characters for
   * "GeneratedJsonAdapter(", 7 for "Episode" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Episode").append(')') }

  /**
   * Always builds a non-null Episode or throws. A JSON null where the object should start makes
   * beginObject fail, so callers that need null must use nullSafe(). Errors from a delegate
   * adapter propagate from the point where the bad value was read.
   */
  override fun fromJson(reader: JsonReader): Episode? {
    // A set bit means "use the constructor default for this parameter". All masks start as -1,
    // every bit set, so anything never seen in the JSON falls back to its default. Bit i of maskN
    // belongs to constructor parameter 32*N+i. Four Ints give room for the 99 constructor
    // parameters.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    var mask3 = -1
    // Each local starts as null, and for the nullable fields null is also a legal value. So the
    // locals cannot tell whether a key was present, and only the masks record that.
    var id: Long? = null
    var seriesId: Long? = null
    var seasonId: Long? = null
    var videoType: String? = null
    var titleKey: String? = null
    var title: String? = null
    var contentTitle: String? = null
    var videoTitle: String? = null
    var downloadVideoTitle: String? = null
    var code: String? = null
    var contentCode: String? = null
    var infoKey: String? = null
    var info: String? = null
    var director: String? = null
    var producer: String? = null
    var videoIndex: Int? = null
    var seasonIndex: Int? = null
    var productionDate: String? = null
    var storylineKey: String? = null
    var storyline: String? = null
    var webThumbnailUrl: String? = null
    var mobileVerticalThumbnailUrl: String? = null
    var mobileHorizontalThumbnailUrl: String? = null
    var videoUrl: String? = null
    var downloadUrl: String? = null
    var duration: Long? = null
    var durationAsString: String? = null
    var iosEnabledFlag: Boolean? = null
    var androidEnabledFlag: Boolean? = null
    var webEnabledFlag: Boolean? = null
    var firstEpisode: Episode? = null
    var lastEpisode: Episode? = null
    var contentCategory: Category? = null
    var badge: BadgeFreeContent? = null
    var logoUrl: String? = null
    var lastSec: Long? = null
    var nextEpisode: Long? = null
    var castStartTime: Long? = null
    var tags: String? = null
    // Holds the value of the JSON key "isPublic", which is passed as the isPublic constructor
    // argument.
    var isPublicValue: Boolean? = null
    var playAction: PlayAction? = null
    var castAction: PlayAction? = null
    var qualityAction: PlayAction? = null
    var privateFlag: Boolean? = null
    var favoriteFlag: Boolean? = null
    var withinDelayTimeFlag: Boolean? = null
    var delayMessage: String? = null
    var showPackageButtonFlag: Boolean? = null
    var showLoginButtonFlag: Boolean? = null
    var lastUpdateTimestamp: Long? = null
    var trailerIndex: Int? = null
    var downloadFileName: String? = null
    var parted: Boolean? = null
    var releaseDate: String? = null
    var seasonCount: Int? = null
    var watchCount: Long? = null
    var contentIntroStartTime: Long? = null
    var contentIntroEndTime: Long? = null
    var recapStartTime: Long? = null
    var recapEndTime: Long? = null
    var favCount: Long? = null
    var genres: List<Genre>? = null
    // isOffline and isRealData start as false, but on the reflective path that value is ignored
    // while their mask bit is still set. So an absent key yields the constructor's default, not
    // this false.
    var isOffline: Boolean? = false
    var cast: List<Cast>? = null
    var isRealData: Boolean? = false
    var contentSeasonCount: Int? = null
    var contentLogo: String? = null
    var contentStoryLine: String? = null
    var contentHorizontalPoster: String? = null
    var contentWebThumbnailUrl: String? = null
    var contentVerticalPoster: String? = null
    var contentGenreTitle: List<String>? = null
    var contentPegiAgeResource: PegiEntity? = null
    var contentPegiLabelListResource: List<PegiEntity>? = null
    var onScreenLogoEnabled: Boolean? = null
    var onScreenLogoUrl: String? = null
    var opacity: Double? = null
    var onScreenLogoPositionX: Double? = null
    var onScreenLogoPositionY: Double? = null
    var onScreenLogoWidth: Int? = null
    var onScreenLogoHeight: Int? = null
    var onScreenLogo: OnScreenModel? = null
    var playerLogoEnabled: Boolean? = null
    var positionX: Int? = null
    var positionY: Int? = null
    var regionX: Int? = null
    var regionY: Int? = null
    var sizeWidth: Int? = null
    var sizeHeight: Int? = null
    var opacityController: Boolean? = null
    var categories: List<Category>? = null
    var originalEpisodeNumber: Long? = null
    var downloadAction: PlayAction? = null
    var contentHdImage: String? = null
    var isAd: Boolean? = null
    // Throws if the next token is not the start of an object. The loop below reads exactly one
    // level of keys, and nested objects and lists are consumed inside the delegates.
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key simply overwrites the earlier value, and
      // clearing an already cleared bit changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // skipName alone would leave the value unread. skipValue consumes it whole, including
          // any nested object or array, so the next hasNext call sees the following key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null stores null and still clears the bit below. So "id": null passes
          // null to the constructor, while a missing "id" lets the constructor default apply.
          id = nullableLongAdapter.fromJson(reader)
          // Clears bit 0 of mask0. Starting from -1 (0xFFFFFFFF), mask0 becomes 0xFFFFFFFE. Index
          // k below 32 clears bit k the same way.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          seriesId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          seasonId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          videoType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          titleKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          contentTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          videoTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          downloadVideoTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          contentCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          infoKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          info = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          director = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          producer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          videoIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          seasonIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          productionDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          storylineKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          storyline = nullableStringAdapter.fromJson(reader)
          // A hex literal with toInt() is the same complement as the inv() form above. For
          // storyline, index 19, 0xfff7ffff equals (1 shl 19).inv().
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          webThumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          mobileVerticalThumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          mobileHorizontalThumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          downloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          durationAsString = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          iosEnabledFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          androidEnabledFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          webEnabledFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          firstEpisode = nullableEpisodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          lastEpisode = nullableEpisodeAdapter.fromJson(reader)
          // Index 31 is the sign bit, and 0x7fffffff already fits in an Int, so no toInt() is
          // needed. Once all 32 keys 0 to 31 are read, mask0 is exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          contentCategory = nullableCategoryAdapter.fromJson(reader)
          // Indexes 32 to 63 move to mask1 at bit (index minus 32). contentCategory, index 32,
          // clears mask1 bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          badge = nullableBadgeFreeContentAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          lastSec = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          nextEpisode = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          castStartTime = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          tags = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          isPublicValue = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          playAction = nullablePlayActionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          castAction = nullablePlayActionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          qualityAction = nullablePlayActionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          privateFlag = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          favoriteFlag = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          withinDelayTimeFlag = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          delayMessage = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          showPackageButtonFlag = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          showLoginButtonFlag = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          lastUpdateTimestamp = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          trailerIndex = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          downloadFileName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          parted = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          releaseDate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          seasonCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          watchCount = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          contentIntroStartTime = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          contentIntroEndTime = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          recapStartTime = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          recapEndTime = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          favCount = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          genres = nullableListOfGenreAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          // A present key with a JSON null fails here through Util.unexpectedNull, which raises a
          // JsonDataException that includes the reader's path. Only an absent key falls back to
          // the default.
          isOffline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOffline",
              "isOffline", reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          cast = nullableListOfCastAdapter.fromJson(reader)
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          // Same non-null rule as isOffline. Because a present key can never store null, the !! on
          // the direct constructor path cannot fail.
          isRealData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRealData",
              "isRealData", reader)
          // Index 64 opens mask2 at bit 0. From here up to opacityController, at index 89, the
          // mask2 bit is index minus 64.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          contentSeasonCount = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          contentLogo = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          contentStoryLine = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          contentHorizontalPoster = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          contentWebThumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          contentVerticalPoster = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          contentGenreTitle = nullableListOfStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          contentPegiAgeResource = nullablePegiEntityAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          contentPegiLabelListResource = nullableListOfPegiEntityAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          onScreenLogoEnabled = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          onScreenLogoUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          opacity = nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          onScreenLogoPositionX = nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          onScreenLogoPositionY = nullableDoubleAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          onScreenLogoWidth = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        80 -> {
          onScreenLogoHeight = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffeffff.toInt()
        }
        81 -> {
          onScreenLogo = nullableOnScreenModelAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffdffff.toInt()
        }
        82 -> {
          playerLogoEnabled = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffbffff.toInt()
        }
        83 -> {
          positionX = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfff7ffff.toInt()
        }
        84 -> {
          positionY = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffefffff.toInt()
        }
        85 -> {
          regionX = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffdfffff.toInt()
        }
        86 -> {
          regionY = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xffbfffff.toInt()
        }
        87 -> {
          sizeWidth = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xff7fffff.toInt()
        }
        88 -> {
          sizeHeight = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfeffffff.toInt()
        }
        89 -> {
          opacityController = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfdffffff.toInt()
        }
        90 -> {
          categories = nullableListOfCategoryAdapter.fromJson(reader)
          // categories is table index 90 but constructor parameter 94. Between opacityController
          // and categories the constructor has four parameters (Int, Int, Int, Float) that no key
          // fills, so bits 26 to 29 are skipped. categories clears bit 30 (94 minus 64).
          mask2 = mask2 and 0xbfffffff.toInt()
        }
        91 -> {
          originalEpisodeNumber = nullableLongAdapter.fromJson(reader)
          // originalEpisodeNumber is parameter 95 and takes the top bit of mask2.
          mask2 = mask2 and 0x7fffffff
        }
        92 -> {
          downloadAction = nullablePlayActionAdapter.fromJson(reader)
          // Parameters 96 to 98 live in mask3. downloadAction, parameter 96, clears bit 0, and
          // contentHdImage and isAd clear bits 1 and 2.
          mask3 = mask3 and 0xfffffffe.toInt()
        }
        93 -> {
          contentHdImage = nullableStringAdapter.fromJson(reader)
          mask3 = mask3 and 0xfffffffd.toInt()
        }
        94 -> {
          isAd = nullableBooleanAdapter.fromJson(reader)
          // After all three mask3 keys are read, mask3 is 0xfffffff8. Bits 3 to 31 stay set
          // because there are no parameters past 98.
          mask3 = mask3 and 0xfffffffb.toInt()
        }
      }
    }
    // Consumes the closing brace, so the reader is positioned after this object when fromJson
    // returns.
    reader.endObject()
    // Each mask is compared to its value when every key was seen. mask0 and mask1 must be 0. mask2
    // must be 1006632960, which is 0x3C000000, the four never-filled bits 26 to 29. mask3 must be
    // 0xfffffff8. Example: if "tags" (index 38) is missing, mask1 keeps bit 6 and equals 0x40, so
    // the reflective path runs and tags takes its default.
    if (mask0 == 0 && mask1 == 0 && mask2 == 1006632960 && mask3 == 0xfffffff8.toInt()) {
      // Every property read from JSON was present, so call the constructor directly.
      return Episode(
          id = id,
          seriesId = seriesId,
          seasonId = seasonId,
          videoType = videoType,
          titleKey = titleKey,
          title = title,
          contentTitle = contentTitle,
          videoTitle = videoTitle,
          downloadVideoTitle = downloadVideoTitle,
          code = code,
          contentCode = contentCode,
          infoKey = infoKey,
          info = info,
          director = director,
          producer = producer,
          videoIndex = videoIndex,
          seasonIndex = seasonIndex,
          productionDate = productionDate,
          storylineKey = storylineKey,
          storyline = storyline,
          webThumbnailUrl = webThumbnailUrl,
          mobileVerticalThumbnailUrl = mobileVerticalThumbnailUrl,
          mobileHorizontalThumbnailUrl = mobileHorizontalThumbnailUrl,
          videoUrl = videoUrl,
          downloadUrl = downloadUrl,
          duration = duration,
          durationAsString = durationAsString,
          iosEnabledFlag = iosEnabledFlag,
          androidEnabledFlag = androidEnabledFlag,
          webEnabledFlag = webEnabledFlag,
          firstEpisode = firstEpisode,
          lastEpisode = lastEpisode,
          contentCategory = contentCategory,
          badge = badge,
          logoUrl = logoUrl,
          lastSec = lastSec,
          nextEpisode = nextEpisode,
          castStartTime = castStartTime,
          tags = tags,
          isPublic = isPublicValue,
          playAction = playAction,
          castAction = castAction,
          qualityAction = qualityAction,
          privateFlag = privateFlag,
          favoriteFlag = favoriteFlag,
          withinDelayTimeFlag = withinDelayTimeFlag,
          delayMessage = delayMessage,
          showPackageButtonFlag = showPackageButtonFlag,
          showLoginButtonFlag = showLoginButtonFlag,
          lastUpdateTimestamp = lastUpdateTimestamp,
          trailerIndex = trailerIndex,
          downloadFileName = downloadFileName,
          parted = parted,
          releaseDate = releaseDate,
          seasonCount = seasonCount,
          watchCount = watchCount,
          contentIntroStartTime = contentIntroStartTime,
          contentIntroEndTime = contentIntroEndTime,
          recapStartTime = recapStartTime,
          recapEndTime = recapEndTime,
          favCount = favCount,
          genres = genres,
          isOffline = isOffline!!,
          cast = cast,
          isRealData = isRealData!!,
          contentSeasonCount = contentSeasonCount,
          contentLogo = contentLogo,
          contentStoryLine = contentStoryLine,
          contentHorizontalPoster = contentHorizontalPoster,
          contentWebThumbnailUrl = contentWebThumbnailUrl,
          contentVerticalPoster = contentVerticalPoster,
          contentGenreTitle = contentGenreTitle,
          contentPegiAgeResource = contentPegiAgeResource,
          contentPegiLabelListResource = contentPegiLabelListResource,
          onScreenLogoEnabled = onScreenLogoEnabled,
          onScreenLogoUrl = onScreenLogoUrl,
          opacity = opacity,
          onScreenLogoPositionX = onScreenLogoPositionX,
          onScreenLogoPositionY = onScreenLogoPositionY,
          onScreenLogoWidth = onScreenLogoWidth,
          onScreenLogoHeight = onScreenLogoHeight,
          onScreenLogo = onScreenLogo,
          playerLogoEnabled = playerLogoEnabled,
          positionX = positionX,
          positionY = positionY,
          regionX = regionX,
          regionY = regionY,
          sizeWidth = sizeWidth,
          sizeHeight = sizeHeight,
          opacityController = opacityController,
          categories = categories,
          originalEpisodeNumber = originalEpisodeNumber,
          downloadAction = downloadAction,
          contentHdImage = contentHdImage,
          isAd = isAd
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // Only the first call that misses the cache does the lookup. Later calls reuse
      // constructorRef.
      if (localConstructor == null) {
        // The parameter types must match the default-argument constructor exactly, in order. That
        // is 99 property types, four Int masks and the DefaultConstructorMarker. Primitive classes
        // appear where the property is non-null, and boxed ones where it is nullable. Any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException on first use.
        localConstructor = Episode::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Episode::class.java, Episode::class.java,
            Category::class.java, BadgeFreeContent::class.java, String::class.java,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, PlayAction::class.java,
            PlayAction::class.java, PlayAction::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, List::class.java,
            Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, PegiEntity::class.java,
            List::class.java, Boolean::class.javaObjectType, String::class.java,
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, OnScreenModel::class.java,
            Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, List::class.java, Long::class.javaObjectType,
            PlayAction::class.java, String::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor only after a successful lookup, so a failed lookup is tried
            // again on the next call.
            this.constructorRef = it }
      }
      // The arguments follow the same order as the lookup. For a parameter whose mask bit is set,
      // the constructor ignores the argument and uses its default. That is why the literals 0, 0,
      // 0 and 0.0f fill the four parameters no key supplies, and why null locals for missing keys
      // are harmless. Exceptions thrown inside the constructor arrive wrapped by reflection.
      return localConstructor.newInstance(
          id,
          seriesId,
          seasonId,
          videoType,
          titleKey,
          title,
          contentTitle,
          videoTitle,
          downloadVideoTitle,
          code,
          contentCode,
          infoKey,
          info,
          director,
          producer,
          videoIndex,
          seasonIndex,
          productionDate,
          storylineKey,
          storyline,
          webThumbnailUrl,
          mobileVerticalThumbnailUrl,
          mobileHorizontalThumbnailUrl,
          videoUrl,
          downloadUrl,
          duration,
          durationAsString,
          iosEnabledFlag,
          androidEnabledFlag,
          webEnabledFlag,
          firstEpisode,
          lastEpisode,
          contentCategory,
          badge,
          logoUrl,
          lastSec,
          nextEpisode,
          castStartTime,
          tags,
          isPublicValue,
          playAction,
          castAction,
          qualityAction,
          privateFlag,
          favoriteFlag,
          withinDelayTimeFlag,
          delayMessage,
          showPackageButtonFlag,
          showLoginButtonFlag,
          lastUpdateTimestamp,
          trailerIndex,
          downloadFileName,
          parted,
          releaseDate,
          seasonCount,
          watchCount,
          contentIntroStartTime,
          contentIntroEndTime,
          recapStartTime,
          recapEndTime,
          favCount,
          genres,
          isOffline,
          cast,
          isRealData,
          contentSeasonCount,
          contentLogo,
          contentStoryLine,
          contentHorizontalPoster,
          contentWebThumbnailUrl,
          contentVerticalPoster,
          contentGenreTitle,
          contentPegiAgeResource,
          contentPegiLabelListResource,
          onScreenLogoEnabled,
          onScreenLogoUrl,
          opacity,
          onScreenLogoPositionX,
          onScreenLogoPositionY,
          onScreenLogoWidth,
          onScreenLogoHeight,
          onScreenLogo,
          playerLogoEnabled,
          positionX,
          positionY,
          regionX,
          regionY,
          sizeWidth,
          sizeHeight,
          opacityController,
          0,
          0,
          0,
          0.0f,
          categories,
          originalEpisodeNumber,
          downloadAction,
          contentHdImage,
          isAd,
          mask0,
          mask1,
          mask2,
          mask3,
          /*DefaultConstructorMarker*/null)
    }
  }

  /**
   * Writes every property of an existing Episode as one JSON object, using the key order of the
   * name table. Nothing is written for the four constructor parameters that fromJson never reads.
   */
  override fun toJson(writer: JsonWriter, value_: Episode?) {
    // The adapter does not accept null itself. Wrapping it with nullSafe() writes a JSON null
    // instead of reaching this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written unconditionally. Whether a null-valued key appears in the output depends on
    // the writer's serializeNulls setting, not on this method.
    writer.beginObject()
    writer.name("id")
    // Each key is followed at once by its value. Moshi expects name and value to alternate, so the
    // delegate call must come right after its name.
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("seriesId")
    nullableLongAdapter.toJson(writer, value_.seriesId)
    writer.name("seasonId")
    nullableLongAdapter.toJson(writer, value_.seasonId)
    writer.name("videoType")
    nullableStringAdapter.toJson(writer, value_.videoType)
    writer.name("titleKey")
    nullableStringAdapter.toJson(writer, value_.titleKey)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("contentTitle")
    nullableStringAdapter.toJson(writer, value_.contentTitle)
    writer.name("videoTitle")
    nullableStringAdapter.toJson(writer, value_.videoTitle)
    writer.name("downloadVideoTitle")
    nullableStringAdapter.toJson(writer, value_.downloadVideoTitle)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("contentCode")
    nullableStringAdapter.toJson(writer, value_.contentCode)
    writer.name("infoKey")
    nullableStringAdapter.toJson(writer, value_.infoKey)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("director")
    nullableStringAdapter.toJson(writer, value_.director)
    writer.name("producer")
    nullableStringAdapter.toJson(writer, value_.producer)
    writer.name("videoIndex")
    nullableIntAdapter.toJson(writer, value_.videoIndex)
    writer.name("seasonIndex")
    nullableIntAdapter.toJson(writer, value_.seasonIndex)
    writer.name("productionDate")
    nullableStringAdapter.toJson(writer, value_.productionDate)
    writer.name("storylineKey")
    nullableStringAdapter.toJson(writer, value_.storylineKey)
    writer.name("storyline")
    nullableStringAdapter.toJson(writer, value_.storyline)
    writer.name("webThumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.webThumbnailUrl)
    writer.name("mobileVerticalThumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.mobileVerticalThumbnailUrl)
    writer.name("mobileHorizontalThumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.mobileHorizontalThumbnailUrl)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("durationAsString")
    nullableStringAdapter.toJson(writer, value_.durationAsString)
    writer.name("iosEnabledFlag")
    nullableBooleanAdapter.toJson(writer, value_.iosEnabledFlag)
    writer.name("androidEnabledFlag")
    nullableBooleanAdapter.toJson(writer, value_.androidEnabledFlag)
    writer.name("webEnabledFlag")
    nullableBooleanAdapter.toJson(writer, value_.webEnabledFlag)
    writer.name("firstEpisode")
    // Nested episodes are written through the same kind of Episode adapter. A chain of
    // firstEpisode or lastEpisode links is written to whatever depth it reaches.
    nullableEpisodeAdapter.toJson(writer, value_.firstEpisode)
    writer.name("lastEpisode")
    nullableEpisodeAdapter.toJson(writer, value_.lastEpisode)
    writer.name("contentCategory")
    nullableCategoryAdapter.toJson(writer, value_.contentCategory)
    writer.name("badge")
    nullableBadgeFreeContentAdapter.toJson(writer, value_.badge)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("lastSec")
    nullableLongAdapter.toJson(writer, value_.lastSec)
    writer.name("nextEpisode")
    nullableLongAdapter.toJson(writer, value_.nextEpisode)
    writer.name("castStartTime")
    nullableLongAdapter.toJson(writer, value_.castStartTime)
    writer.name("tags")
    nullableStringAdapter.toJson(writer, value_.tags)
    writer.name("isPublic")
    nullableBooleanAdapter.toJson(writer, value_.isPublic)
    writer.name("playAction")
    nullablePlayActionAdapter.toJson(writer, value_.playAction)
    writer.name("castAction")
    nullablePlayActionAdapter.toJson(writer, value_.castAction)
    writer.name("qualityAction")
    nullablePlayActionAdapter.toJson(writer, value_.qualityAction)
    writer.name("privateFlag")
    nullableBooleanAdapter.toJson(writer, value_.privateFlag)
    writer.name("favoriteFlag")
    nullableBooleanAdapter.toJson(writer, value_.favoriteFlag)
    writer.name("withinDelayTimeFlag")
    nullableBooleanAdapter.toJson(writer, value_.withinDelayTimeFlag)
    writer.name("delayMessage")
    nullableStringAdapter.toJson(writer, value_.delayMessage)
    writer.name("showPackageButtonFlag")
    nullableBooleanAdapter.toJson(writer, value_.showPackageButtonFlag)
    writer.name("showLoginButtonFlag")
    nullableBooleanAdapter.toJson(writer, value_.showLoginButtonFlag)
    writer.name("lastUpdateTimestamp")
    nullableLongAdapter.toJson(writer, value_.lastUpdateTimestamp)
    writer.name("trailerIndex")
    nullableIntAdapter.toJson(writer, value_.trailerIndex)
    writer.name("downloadFileName")
    nullableStringAdapter.toJson(writer, value_.downloadFileName)
    writer.name("parted")
    nullableBooleanAdapter.toJson(writer, value_.parted)
    writer.name("releaseDate")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("seasonCount")
    nullableIntAdapter.toJson(writer, value_.seasonCount)
    writer.name("watchCount")
    nullableLongAdapter.toJson(writer, value_.watchCount)
    writer.name("contentIntroStartTime")
    nullableLongAdapter.toJson(writer, value_.contentIntroStartTime)
    writer.name("contentIntroEndTime")
    nullableLongAdapter.toJson(writer, value_.contentIntroEndTime)
    writer.name("recapStartTime")
    nullableLongAdapter.toJson(writer, value_.recapStartTime)
    writer.name("recapEndTime")
    nullableLongAdapter.toJson(writer, value_.recapEndTime)
    writer.name("favCount")
    nullableLongAdapter.toJson(writer, value_.favCount)
    writer.name("genres")
    nullableListOfGenreAdapter.toJson(writer, value_.genres)
    writer.name("isOffline")
    // isOffline and isRealData are non-null, so they are always written as true or false, never as
    // null.
    booleanAdapter.toJson(writer, value_.isOffline)
    writer.name("cast")
    nullableListOfCastAdapter.toJson(writer, value_.cast)
    writer.name("isRealData")
    booleanAdapter.toJson(writer, value_.isRealData)
    writer.name("contentSeasonCount")
    nullableIntAdapter.toJson(writer, value_.contentSeasonCount)
    writer.name("contentLogo")
    nullableStringAdapter.toJson(writer, value_.contentLogo)
    writer.name("contentStoryLine")
    nullableStringAdapter.toJson(writer, value_.contentStoryLine)
    writer.name("contentHorizontalPoster")
    nullableStringAdapter.toJson(writer, value_.contentHorizontalPoster)
    writer.name("contentWebThumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.contentWebThumbnailUrl)
    writer.name("contentVerticalPoster")
    nullableStringAdapter.toJson(writer, value_.contentVerticalPoster)
    writer.name("contentGenreTitle")
    nullableListOfStringAdapter.toJson(writer, value_.contentGenreTitle)
    writer.name("contentPegiAgeResource")
    nullablePegiEntityAdapter.toJson(writer, value_.contentPegiAgeResource)
    writer.name("contentPegiLabelListResource")
    nullableListOfPegiEntityAdapter.toJson(writer, value_.contentPegiLabelListResource)
    writer.name("onScreenLogoEnabled")
    nullableBooleanAdapter.toJson(writer, value_.onScreenLogoEnabled)
    writer.name("onScreenLogoUrl")
    nullableStringAdapter.toJson(writer, value_.onScreenLogoUrl)
    writer.name("opacity")
    nullableDoubleAdapter.toJson(writer, value_.opacity)
    writer.name("onScreenLogoPositionX")
    nullableDoubleAdapter.toJson(writer, value_.onScreenLogoPositionX)
    writer.name("onScreenLogoPositionY")
    nullableDoubleAdapter.toJson(writer, value_.onScreenLogoPositionY)
    writer.name("onScreenLogoWidth")
    nullableIntAdapter.toJson(writer, value_.onScreenLogoWidth)
    writer.name("onScreenLogoHeight")
    nullableIntAdapter.toJson(writer, value_.onScreenLogoHeight)
    writer.name("onScreenLogo")
    nullableOnScreenModelAdapter.toJson(writer, value_.onScreenLogo)
    writer.name("playerLogoEnabled")
    nullableBooleanAdapter.toJson(writer, value_.playerLogoEnabled)
    writer.name("positionX")
    nullableIntAdapter.toJson(writer, value_.positionX)
    writer.name("positionY")
    nullableIntAdapter.toJson(writer, value_.positionY)
    writer.name("regionX")
    nullableIntAdapter.toJson(writer, value_.regionX)
    writer.name("regionY")
    nullableIntAdapter.toJson(writer, value_.regionY)
    writer.name("sizeWidth")
    nullableIntAdapter.toJson(writer, value_.sizeWidth)
    writer.name("sizeHeight")
    nullableIntAdapter.toJson(writer, value_.sizeHeight)
    writer.name("opacityController")
    nullableBooleanAdapter.toJson(writer, value_.opacityController)
    writer.name("categories")
    // categories is written from the Episode property, while the single contentCategory object was
    // written earlier with its own adapter.
    nullableListOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("originalEpisodeNumber")
    nullableLongAdapter.toJson(writer, value_.originalEpisodeNumber)
    writer.name("downloadAction")
    nullablePlayActionAdapter.toJson(writer, value_.downloadAction)
    writer.name("contentHdImage")
    nullableStringAdapter.toJson(writer, value_.contentHdImage)
    writer.name("isAd")
    nullableBooleanAdapter.toJson(writer, value_.isAd)
    // Closes the object opened at beginObject. Every name call above has been matched by a value,
    // so the writer ends in a consistent state.
    writer.endObject()
  }
}
