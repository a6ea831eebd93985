/*
 * Declares Retrofit calls for catalogue, search, playback URLs, favourites, ratings,
 * notifications, devices, TV channels and languages. Every call except the two suspend functions
 * returns an RxJava2 Observable of a retrofit2.Response wrapping the app's own net.model.Response
 * envelope, so callers check the HTTP status first and the envelope payload second. That needs an
 * RxJava2 call adapter on the Retrofit instance. Paths come from private constants in the
 * companion. Several calls share one URL, and only their query parameter or HTTP method tells them
 * apart.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.model.request.ContentRateRequest
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentEndpoint {
    /**
     * Query parameters follow declaration order: searchSeries("abc", null, 0, 20) requests
     * /series/search?keyword=abc&offset=0&limit=20, with no profileId.
     */
    @GET(SEARCH_SERIES)
    fun searchSeries(@Query("keyword") keyword: String,
                     @Query("profileId") profileId: Long?,
                     @Query("offset") offset: Int?,
                     @Query("limit") limit: Int?): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    /**
     * Same paging as searchSeries but sends no profileId, and the results decode as Episode
     * instead of Series.
     */
    @GET(SEARCH_VIDEOS)
    fun searchVideos(@Query("keyword") keyword: String,
                     @Query("offset") offset: Int?,
                     @Query("limit") limit: Int?): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Episode>>>>

    /**
     * The path has no leading slash, so it is appended to the base URL's path instead of replacing
     * it.
     */
    @GET(CATEGORIES)
    fun categories(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Category>>>>

    /**
     * Shares its path with breakdownsByCode; this variant sends profileId and categoryId, and
     * either one is dropped when null.
     */
    @GET(BREAKDOWNS)
    fun breakdowns(
            @Query("profileId") profileId: Long?,
            @Query("categoryId") categoryId: Long?): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Breakdown>>>>

    /**
     * Shares /v3/breakdownItemsPaged with breakdown: this one identifies the container by
     * containerCode, the other by a numeric containerId. Both return one paged Breakdown, not a
     * list.
     */
    @GET(BREAKDOWN_BY_CODE)
    fun breakdownByCode(@Query("containerCode") containerCode: String,
                        @Query("profileId") profileId: Long?,
                        @Query("offset") offset: Int?,
                        @Query("limit") limit: Int?,
                        @Query("sortType") sortType: String?): Observable<Response<com.melremex.vxstream.common.net.model.Response<Breakdown>>>

    @GET(BREAKDOWN)
    fun breakdown(
            @Query("containerId") containerId: Long,
            @Query("profileId") profileId: Long?,
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int?,
            @Query("sortType") sortType: String?): Observable<Response<com.melremex.vxstream.common.net.model.Response<Breakdown>>>

    /**
     * The Kotlin parameter categoryCode goes out as the query key "code".
     */
    @GET(BREAKDOWNS_BY_CODE)
    fun breakdownsByCode(@Query("code") categoryCode: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Breakdown>>>>

    /**
     * The relative path content/trailers resolves under the base URL's path, like CATEGORIES.
     */
    @GET(SERIES_TRAILER)
    fun trailerByContent(@Query("contentId") contentId: Long,
                         @Query("profileId") profileId: Long?,
                         @Query("offset") offset: Int?,
                         @Query("limit") limit: Int?): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Episode>>>>

    /**
     * Same relative v2/carousel path as carouselsByCode; the server sees categoryId here and code
     * there.
     */
    @GET(CAROUSEL)
    fun carousels(
            @Query("profileId") profileId: Long?,
            @Query("categoryId") categoryId: Long?): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Carousel>>>>

    @GET(CAROUSEL_BY_CODE)
    fun carouselsByCode(@Query("profileId") profileId: Long?,
                        @Query("code") categoryCode: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Carousel>>>>

    /**
     * Looks a video up by numeric id; videoByCode uses the videoCode query key on a separate path.
     */
    @GET(VIDEO_DETAIL)
    fun video(@Query("profileId") profileId: Long?,
              @Query("videoId") videoId: Long): Observable<Response<com.melremex.vxstream.common.net.model.Response<Episode>>>

    @GET(VIDEO_DETAIL_BY_CODE)
    fun videoByCode(@Query("profileId") profileId: Long?,
                    @Query("videoCode") videoCode: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<Episode>>>

    /**
     * A GET whose profileId is non-null, unlike the read calls, so a profile must exist before
     * calling. The envelope holds a Boolean result.
     */
    @GET(ADD_FAVORITE)
    fun addFavoriteVideo(@Query("profileId") profileId: Long,
                         @Query("videoId") videoId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @GET(REMOVE_FAVORITE)
    fun removeFavoriteVideo(@Query("profileId") profileId: Long,
                            @Query("videoId") videoId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    /**
     * Results decode as Series, not Episode.
     */
    @GET(FAVORITES)
    fun favoriteVideos(@Query("profileId") profileId: Long,
                       @Query("offset") offset: Int?,
                       @Query("limit") limit: Int?
    ): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    @GET(SERIES)
    fun series(
            @Query("offset") offset: Int?,
            @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    /**
     * seriesDetail and seriesDetailByCode share /series/findById: the first sends seriesId, the
     * second sends code.
     */
    @GET(SERIES_DETAIL)
    fun seriesDetail(@Query("profileId") profileId: Long?, @Query("seriesId") seriesId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Series>>>

    @GET(SERIES_DETAIL)
    fun seriesDetailByCode(@Query("profileId") profileId: Long?, @Query("code") seriesCode: String)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Series>>>

    /**
     * The series favourite calls mirror the video ones, with seriesId in place of videoId and a
     * non-null profileId.
     */
    @GET(ADD_SERIES_FAVORITE)
    fun addFavoriteSerie(@Query("profileId") profileId: Long,
                         @Query("seriesId") seriesId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @GET(REMOVE_SERIES_FAVORITE)
    fun removeFavoriteSerie(@Query("profileId") profileId: Long,
                            @Query("seriesId") seriesId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @GET(SERIES_FAVORITE)
    fun favoriteSeries(@Query("profileId") profileId: Long,
                       @Query("offset") offset: Int?,
                       @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    /**
     * Pages the episodes of one season; the seasons themselves come from seasons(seriesId), which
     * takes no paging.
     */
    @GET(SERIES_VIDEO_BY_SEASON)
    fun videosBySeason(@Query("seasonId") seasonId: Long,
                       @Query("profileId") profileId: Long?,
                       @Query("offset") offset: Int?,
                       @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Episode>>>>

    @GET(SERIES_SEASON)
    fun seasons(@Query("seriesId") seriesId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Season>>>>

    @GET(GENRES)
    fun genres(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Genre>>>>

    /**
     * Category items decode as Series, while videosByGenre decodes as Episode, even though both
     * are named videosBy.
     */
    @GET(SERIES_VIDEO_BY_CATEGORY)
    fun videosByCategory(@Query("categoryId") categoryId: Long,
                         @Query("profileId") profileId: Long?,
                         @Query("offset") offset: Int?,
                         @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    @GET(SERIES_VIDEO_BY_GENRE)
    fun videosByGenre(@Query("genreId") genreId: Long,
                      @Query("offset") offset: Int?,
                      @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Episode>>>>

    /**
     * moreLikeThisContent and moreLikeThisContentIdServices hit the same /content/similar path;
     * the second never sends limit.
     */
    @GET(SIMILAR)
    fun moreLikeThisContent(@Query("contentId") contentId: Long,
                            @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    @GET(SIMILAR)
    fun moreLikeThisContentIdServices(@Query("contentId") contentId: Long)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Series>>>>

    /**
     * The request object is serialized as the JSON body by the configured converter. The payload
     * type is Any, so callers read only the status and envelope.
     */
    @POST(RATE_CONTENT)
    fun rateContent(@Body contentRequestRate: ContentRateRequest)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>


    /**
     * POST with only query parameters and no body. A null isDownload or profileId is left off the
     * URL.
     */
    @POST(GET_PLAY_URL)
    fun getPlayUrl(
            @Query("videoId") videoId: Long,
            @Query("profileId") profileId: Long?,
            @Query("isDownload") isDownload: Boolean?
    ): Observable<Response<com.melremex.vxstream.common.net.model.Response<VideoUrl>>>

    /**
     * The channel id fills {channelId} and is URL-encoded by Retrofit. The path has no leading
     * slash, so it resolves under the base URL's path.
     */
    @GET(GET_PLAY_URL_LIVE)
    fun getPlayUrlLive(
            @Path("channelId") channelId: String
    ): Observable<Response<com.melremex.vxstream.common.net.model.Response<VideoLiveUrl>>>

    /**
     * Notifications need a non-null profileId; offset and limit are optional.
     */
    @GET(NOTIFICATIONS)
    fun notifications(@Query("profileId") profileId: Long,
                      @Query("offset") offset: Int?,
                      @Query("limit") limit: Int?)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Notification>>>>


    /**
     * The list is decoded as one ActiveDevices object, which removeActiveDevice also returns.
     */
    @GET(GET_ACTIVE_DEVICES)
    fun getActiveDevices(): Observable<Response<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>>

    @GET(CHANNEL_LIST)
    fun getChannels(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<ChannelEntity>>>>

    /**
     * The argument named channelId fills the {tvChannelCode} segment.
     */
    @GET(CHANNEL_DETAIL)
    fun channelDetail(@Path("tvChannelCode") channelId: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<ChannelEntity>>>

    @GET(CHANNEL_EPG_LIST)
    fun getChannelsEpgList(@Path("channelId") channelId: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<TvChannelEpgEntity>>>>

    @GET(CHANNEL_CATEGORIES)
    fun getTvChannelCategories(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<ChannelCategoriesEntity>>>>

    /**
     * Returns a single CategoryChannelEntity for the category code, not a list of channels.
     */
    @GET(CHANNEL_LIST_BY_CODE)
    fun getChannelsByCode(@Path("categoryCode") channelCode: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<CategoryChannelEntity>>>

    /**
     * addFavoriteChannel and removeFavoriteChannel use the same /tv-channel/favourites/{channelId}
     * path; PUT adds and DELETE removes.
     */
    @PUT(CHANNEL_ADD_OR_REMOVE_FAVORITE)
    fun addFavoriteChannel(@Path("channelId") channelId: String)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @DELETE(CHANNEL_ADD_OR_REMOVE_FAVORITE)
    fun removeFavoriteChannel(@Path("channelId") channelId: String)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @GET(CHANNEL_LIST_FAVORITE)
    fun getFavoriteChannels(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<ChannelEntity>>>>

    /**
     * The numeric device id fills {deviceId}.
     */
    @DELETE(REMOVE_ACTIVE_DEVICE)
    fun removeActiveDevice(
            @Path("deviceId") deviceId: Long
    ): Observable<Response<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>>

    /**
     * Suspend variant: an HTTP error status comes back inside the returned Response, while a
     * network or parse failure is thrown to the coroutine.
     */
    @GET(PUBLIC_LANGUAGE)
    suspend fun getLanguages(): Response<com.melremex.vxstream.common.net.model.Response<List<LanguageEntity>>>

    @GET
    suspend fun getTranslationData(@Url url: String): Response<com.melremex.vxstream.common.net.model.Response<Map<String, String>>>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    @GET(EMAIL_UPDATE_VIEW)
    fun viewUpdateEmail(): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    /**
     * The constants are private to the interface and can be used only by its annotations. A
     * leading slash makes a path replace the base URL's path, while the relative ones
     * (content/trailers, tv-channel/url, v2/carousel, v3/categories) are appended after it.
     */
    companion object {

        private const val EMAIL_UPDATE_VIEW = "/email-verify/view"
        private const val PUBLIC_LANGUAGE = "/public/languages"
        private const val GET_ACTIVE_DEVICES = "/device/list"
        private const val REMOVE_ACTIVE_DEVICE = "/device/{deviceId}"
        private const val NOTIFICATIONS = "/notifications/list"
        private const val GET_PLAY_URL = "/video/video-url"
        private const val GET_PLAY_URL_LIVE = "tv-channel/url/{channelId}"
        private const val RATE_CONTENT = "/content/likes/rate"
        private const val SIMILAR = "/content/similar"
        private const val SERIES_VIDEO_BY_CATEGORY = "/v2/category/items"
        private const val SERIES_VIDEO_BY_GENRE = "/genre/genreItems"
        private const val GENRES = "/genre/list"
        private const val SERIES_SEASON = "/series/seasons"
        private const val SERIES_VIDEO_BY_SEASON = "/video/episodesOfSeason"
        private const val SERIES_FAVORITE = "/favoriteSeries/myList"
        private const val ADD_SERIES_FAVORITE = "/favoriteSeries/addToMyList"
        private const val REMOVE_SERIES_FAVORITE = "/favoriteSeries/removeToMyList"
        private const val SERIES_DETAIL = "/series/findById"
        private const val SERIES = "/series/list"
        private const val SERIES_TRAILER = "content/trailers"
        private const val CHANNEL_LIST = "/tv-channel/all"
        private const val CHANNEL_DETAIL = "/tv-channel/code/{tvChannelCode}"
        private const val CHANNEL_LIST_FAVORITE = "/tv-channel/favourites"
        private const val CHANNEL_CATEGORIES = "/tv-channel/category/all"
        private const val CHANNEL_EPG_LIST = "/tv-channel/epg/{channelId}"
        private const val CHANNEL_LIST_BY_CODE = "/tv-channel/category-code/{categoryCode}"
        private const val CHANNEL_ADD_OR_REMOVE_FAVORITE = "/tv-channel/favourites/{channelId}"
        private const val FAVORITES = "/favorites/list"
        private const val ADD_FAVORITE = "/favorites/addToFavorite"
        private const val REMOVE_FAVORITE = "/favorites/removeToFavorite"
        private const val VIDEO_DETAIL = "/video/findById"
        private const val VIDEO_DETAIL_BY_CODE = "/video/code"
        // Both carousel constants hold the same path, as do the two breakdowns constants and the
        // two breakdownItemsPaged constants below.
        private const val CAROUSEL_BY_CODE = "v2/carousel"
        private const val CAROUSEL = "v2/carousel"
        private const val BREAKDOWN = "/v3/breakdownItemsPaged"
        private const val BREAKDOWNS = "/v3/breakdowns"
        private const val BREAKDOWNS_BY_CODE = "/v3/breakdowns"
        private const val BREAKDOWN_BY_CODE = "/v3/breakdownItemsPaged"
        private const val CATEGORIES = "v3/categories"
        private const val AVATARS = "/avatar/list"
        private const val SEARCH_SERIES = "/series/search"
        private const val SEARCH_VIDEOS = "/video/search"
    }
}
