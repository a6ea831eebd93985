/*
 * Fetches detail data for episodes, seasons, series, channels, EPG listings, languages and
 * translations by handing each call to ContentEndpointProxy and returning the proxy's Observable
 * or suspend result unchanged. Several calls attach the active profile's id through
 * activeProfileOrNull, so the shared Variable<Profile> is read at call time rather than captured
 * at construction; the other calls send only their own arguments. The class keeps no cache or
 * state of its own, so every call goes to the proxy.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import com.melremex.vxstream.common.util.Variable

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance is shared, which is why the profile is read from the injected
 * Variable on each call instead of being stored once.
 */
@Singleton
class DetailRepositoryImp @Inject constructor(
        private val activeProfile: Variable<Profile>,
        private val proxy: ContentEndpointProxy
) : DetailRepository {

    /**
     * Loads a season's episodes without paging: offset and limit are both passed as null.
     */
    override fun videosBySeason(seasonId: Long): Observable<Resource<List<Episode>>> =
            proxy.videosBySeason(
                    seasonId,
                    activeProfileOrNull(),
                    null,
                    null
            )

    /**
     * Paged variant. Offset and limit are passed by name, so either may be null on its own, e.g.
     * offset 24 with limit null.
     */
    override fun videosBySeason(seasonId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>> {
        return proxy.videosBySeason(
                seasonId,
                activeProfileOrNull(),
                offset = offset,
                limit = limit
        )
    }

    override fun trailerByContent(contentId: Long, offset: Int?, limit: Int?):
            Observable<Resource<List<Episode>>> = proxy.trailersOfContent(
            contentId,
            activeProfileOrNull(),
            offset,
            limit
    )

    /**
     * Unlike the profile-aware calls, this one takes the profile id from the caller and never
     * reads activeProfile, so a null here is sent as null even while a profile is active.
     */
    override fun videosByCategory(categoryId: Long, profileId: Long?, offset: Int?, limit: Int?):
            Observable<Resource<List<Series>>> = proxy.videosByCategory(categoryId, profileId, offset, limit)

    override fun seasons(seriesId: Long): Observable<Resource<List<Season>>> = proxy.seasons(seriesId)

    /**
     * The profile id goes ahead of videoId, and isDownload is passed through unchanged.
     */
    override fun getPlayUrl(videoId: Long, isDownload: Boolean): Observable<Resource<VideoUrl>> =
            proxy.getPlayUrl(activeProfileOrNull(), videoId, isDownload)

    override fun getPlayUrlLive(channelId: String): Observable<Resource<VideoLiveUrl>> =
            proxy.getPlayUrlLive(channelId)


    override fun channelDetail(code: String): Observable<Resource<ChannelEntity>> =
            proxy.getChannelByCode(code)

    override fun contentDetail(contentId: Long): Observable<Resource<Series>> =
            proxy.seriesDetail(activeProfileOrNull(), contentId)

    override fun contentDetailByCode(contentCode: String): Observable<Resource<Series>> =
            proxy.seriesDetailByCode(activeProfileOrNull(), contentCode)

    override fun moreLikeThis(contentId: Long, limit: Int?): Observable<Resource<List<Series>>> =
            proxy.moreLikeThisContent(contentId, limit)

    override fun getEpisodeById(episodeId: Long): Observable<Resource<Episode>> =
            proxy.video(activeProfileOrNull(), episodeId)

    override fun getEpisodeByCode(episodeCode: String): Observable<Resource<Episode>> =
            proxy.videoByCode(activeProfileOrNull(), episodeCode)

    override fun viewUpdateEmail(): Observable<Resource<Any>> =
            proxy.viewUpdateEmail()

    override fun getChannels(): Observable<Resource<List<ChannelEntity>>> =
            proxy.channels()

    override fun getFavoriteChannels(): Observable<Resource<List<ChannelEntity>>> =
            proxy.getFavoriteChannels()

    override fun getChannelsByCode(channelCode: String): Observable<Resource<CategoryChannelEntity>> =
            proxy.channelsByCode(channelCode)

    override fun getChannelsEpgList(channelId: String): Observable<Resource<List<TvChannelEpgEntity>>> =
            proxy.getChannelsEpgList(channelId)

    override fun getTvChannelCategories(): Observable<Resource<List<ChannelCategoriesEntity>>> =
            proxy.getTvChannelCategories()

    override fun moreLikeThisContentIdServices(contentId: Long): Observable<Resource<List<Series>>> =
            proxy.moreLikeThisContentIdServices(contentId)

    /**
     * These are suspend functions rather than Observables, so callers must invoke them from a
     * coroutine and get the Resource back directly.
     */
    override suspend fun getLanguages(): Resource<List<LanguageEntity>> =
            proxy.getLanguages()

    override suspend fun getTranslationData(url: String): Resource<Map<String, String>> =
            proxy.getTranslationData(url)

    /**
     * Maps the Profile.EMPTY sentinel to null so that no profile id is sent when none is selected.
     * Any other profile yields its profileId, e.g. a selected profile with id 7 gives 7.
     */
    private fun activeProfileOrNull(): Long? =
            if (activeProfile.value == Profile.EMPTY) null
            else activeProfile.value.profileId
}
