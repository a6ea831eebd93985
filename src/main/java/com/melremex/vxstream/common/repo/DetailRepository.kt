/*
 * Declares the content-detail contract: series, episodes, seasons, trailers, related titles,
 * playback URLs, TV channels with their program guide and categories, and translations. Most calls
 * return RxJava Observables of Resource results. getLanguages and getTranslationData are suspend
 * functions that return a Resource directly, so they must be called from a coroutine.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface DetailRepository {
    fun contentDetail(contentId: Long): Observable<Resource<Series>>
    fun channelDetail(code: String): Observable<Resource<ChannelEntity>>

    fun getEpisodeByCode(episodeCode: String): Observable<Resource<Episode>>

    fun getEpisodeById(episodeId: Long): Observable<Resource<Episode>>

    fun contentDetailByCode(contentCode: String): Observable<Resource<Series>>

    /**
     * moreLikeThisContentIdServices takes no limit, while moreLikeThis takes a nullable limit that
     * has no default, so callers must pass one, even null.
     */
    fun moreLikeThisContentIdServices(
        contentId: Long
    ): Observable<Resource<List<Series>>>

    fun moreLikeThis(
        contentId: Long,
        limit: Int?
    ): Observable<Resource<List<Series>>>

    fun seasons(seriesId: Long): Observable<Resource<List<Season>>>

    /**
     * With both overloads present, a call passing only seasonId resolves to the one-argument
     * version, because Kotlin prefers the candidate that needs no defaults. The offset null and
     * limit 24 defaults therefore apply only when offset or limit is given.
     */
    fun videosBySeason(seasonId: Long, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Episode>>>

    fun videosBySeason(seasonId: Long): Observable<Resource<List<Episode>>>

    fun trailerByContent(contentId: Long, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Episode>>>

    fun getPlayUrl(videoId: Long, isDownload: Boolean): Observable<Resource<VideoUrl>>

    /**
     * profileId is nullable but has no default, so every caller must pass it explicitly; offset
     * and limit default to null and 24.
     */
    fun videosByCategory(categoryId: Long, profileId: Long?, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Series>>>

    suspend fun getLanguages(): Resource<List<LanguageEntity>>

    /**
     * The translation source is given as a url and comes back as a map from key strings to
     * translated strings.
     */
    suspend fun getTranslationData(url: String): Resource<Map<String, String>>

    fun getFavoriteChannels(): Observable<Resource<List<ChannelEntity>>>

    fun getChannels(): Observable<Resource<List<ChannelEntity>>>

    fun getChannelsByCode(channelCode: String): Observable<Resource<CategoryChannelEntity>>
    /**
     * Channel ids and codes here are Strings, while content, season and episode ids elsewhere in
     * this contract are Long.
     */
    fun getChannelsEpgList(channelId: String): Observable<Resource<List<TvChannelEpgEntity>>>

    fun getTvChannelCategories(): Observable<Resource<List<ChannelCategoriesEntity>>>

    fun getPlayUrlLive(channelId: String): Observable<Resource<VideoLiveUrl>>

    fun viewUpdateEmail(): Observable<Resource<Any>>
}
