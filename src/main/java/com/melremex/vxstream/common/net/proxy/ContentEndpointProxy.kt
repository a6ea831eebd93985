/*
 * Declares the content calls of the network layer: categories, carousels, breakdowns, series,
 * seasons, episodes, search, notifications, favorites, ratings, devices, languages and TV
 * channels. Every call except getLanguages and getTranslationData returns an RxJava Observable of
 * a Resource, so the result arrives through a subscription. Those two are suspend functions that
 * return the Resource directly and must be called from a coroutine. Many lookups come in pairs,
 * one keyed by a numeric id and one by a string code.
 */
package com.melremex.vxstream.common.net.proxy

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
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface ContentEndpointProxy {
    fun categories(): Observable<Resource<List<Category>>>

    /**
     * profileId and categoryId are both nullable, so callers may pass null for either.
     */
    fun carousels(profileId: Long?, categoryId: Long?): Observable<Resource<List<Carousel>>>

    fun carouselByCode(profileId: Long?, carouselCode: String): Observable<Resource<List<Carousel>>>

    fun breakdowns(profileId: Long?, categoryId: Long?): Observable<Resource<List<Breakdown>>>

    fun breakdwonsByCode(breakdownCode: String): Observable<Resource<List<Breakdown>>>

    /**
     * offset, limit and sortType are nullable like profileId, while containerId must always be
     * given.
     */
    fun breakdown(containerId: Long, profileId: Long?, offset: Int?, limit: Int?, sortType: String?): Observable<Resource<Breakdown>>

    fun breakdownByCode(containerCode: String, profileId: Long?, offset: Int?, limit: Int?, sortType: String?): Observable<Resource<Breakdown>>

    fun series(offset: Int?, limit: Int?): Observable<Resource<List<Series>>>

    fun seriesDetail(profileId: Long?, seriesId: Long): Observable<Resource<Series>>

    fun seriesDetailByCode(profileId: Long?, seriesCode: String): Observable<Resource<Series>>

    fun seasons(seriesId: Long): Observable<Resource<List<Season>>>

    fun video(profileId: Long?, videoId: Long): Observable<Resource<Episode>>

    fun videoByCode(profileId: Long?, videoCode: String): Observable<Resource<Episode>>

    fun videosBySeason(seasonId: Long, profileId: Long?, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>>

    fun videosByGenre(genreId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>>

    /**
     * Although it takes a category, this yields a list of Series rather than Episode, as
     * favoriteVideos does.
     */
    fun videosByCategory(categoryId: Long, profileId: Long?, offset: Int?, limit: Int?): Observable<Resource<List<Series>>>

    /**
     * Takes a whole URL string rather than an id, and the payload is typed Any, so callers must
     * cast it themselves.
     */
    fun downloadFileWithDynamicUrlSync(fileUrl: String): Observable<Resource<Any>>

    fun searchVideos(keyword: String, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>>

    fun searchSeries(keyword: String, profileId: Long?, offset: Int?, limit: Int?): Observable<Resource<List<Series>>>

    fun viewUpdateEmail(): Observable<Resource<Any>>

    /**
     * Here and in the favorite calls profileId is a non-null Long, while the content lookups
     * accept null.
     */
    fun notifications(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Notification>>>

    /**
     * The add and remove calls for videos, series and channels each report their outcome as a
     * Resource of Boolean.
     */
    fun addFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>>

    fun removeFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>>

    fun favoriteVideos(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Series>>>

    fun addFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>>

    fun removeFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>>

    fun favoriteSeries(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Series>>>

    fun moreLikeThisContent(contentId: Long, limit: Int?): Observable<Resource<List<Series>>>

    fun moreLikeThisContentIdServices(contentId: Long): Observable<Resource<List<Series>>>

    fun trailersOfContent(contentId: Long, profileId: Long?, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>>

    fun rateContent(contentRateRequest: ContentRateRequest): Observable<Resource<Any>>

    fun genres(): Observable<Resource<List<Genre>>>

    fun getActiveDevices(): Observable<Resource<ActiveDevices>>

    /**
     * Removing a device yields ActiveDevices rather than a Boolean.
     */
    fun removeActiveDevice(deviceId: Long): Observable<Resource<ActiveDevices>>

    suspend fun getLanguages():  Resource<List<LanguageEntity>>

    /**
     * Takes a URL rather than a language id and returns the translations as a map from String to
     * String.
     */
    suspend fun getTranslationData(url: String): Resource<Map<String, String>>

    fun getTvChannelCategories(): Observable<Resource<List<ChannelCategoriesEntity>>>

    fun channels(): Observable<Resource<List<ChannelEntity>>>

    /**
     * Yields one CategoryChannelEntity for the code, not a list of channels.
     */
    fun channelsByCode(channelCode: String): Observable<Resource<CategoryChannelEntity>>

    /**
     * Channel ids are Strings here and in the favorite-channel and live-URL calls, while video and
     * series ids are Longs.
     */
    fun getChannelsEpgList(channelId: String): Observable<Resource<List<TvChannelEpgEntity>>>

    fun getChannelByCode(code: String): Observable<Resource<ChannelEntity>>

    fun addFavoriteChannel(channelId: String) : Observable<Resource<Boolean>>

    fun  getFavoriteChannels() : Observable<Resource<List<ChannelEntity>>>

    fun removeFavoriteChannel(channelId: String) : Observable<Resource<Boolean>>

    /**
     * isDownload is required on every call, and live channels get a VideoLiveUrl from
     * getPlayUrlLive instead.
     */
    fun getPlayUrl(profileId: Long?, videoId: Long, isDownload: Boolean): Observable<Resource<VideoUrl>>

    fun getPlayUrlLive(channelId: String): Observable<Resource<VideoLiveUrl>>
}
