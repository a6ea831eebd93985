/*
 * Wraps each ContentEndpoint call so its result reaches callers as a Resource. Most Observable
 * methods first issue the request, then pass toResponse the AuthEndpoint, the
 * PreferenceRepository, updateUserAndProfile and a lambda that builds the same request again, and
 * finally convert with toResource. The two suspend methods do the same through toResponseMVVM and
 * then build Success or Failure themselves. Every path that has a callback funnels user updates
 * into the shared activeUser variable through updateUserAndProfile.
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
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.VideoLiveUrl
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.model.request.ContentRateRequest
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.ContentEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.Response as VXResponse
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResourceNoRetry
import com.melremex.vxstream.common.util.toResponse
import com.melremex.vxstream.common.util.toResponseMVVM
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Singleton scope gives one proxy per injector component, so every caller shares the same
 * activeUser and activeProfile variables held here.
 */
@Singleton
class ContentEndpointProxyImp @Inject constructor(
    private val endpoint: ContentEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val preferenceRepository: PreferenceRepository
) : ContentEndpointProxy {

    /**
     * observeOn(Schedulers.io()) moves everything downstream of the first request, including
     * toResponse and toResource, onto the IO scheduler. Of the methods shown, only this one
     * switches schedulers, so the others keep emitting on whatever thread ContentEndpoint uses.
     */
    override fun categories(): Observable<Resource<List<Category>>> = endpoint.categories()
        .observeOn(Schedulers.io())
        .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) { endpoint.categories() }
        .toResource()

    /**
     * Follows the same chain as categories but has no observeOn, so the thread that consumers see
     * depends on the endpoint's own Observable.
     */
    override fun genres(): Observable<Resource<List<Genre>>> = endpoint.genres()
        .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) { endpoint.genres() }
        .toResource()

    /**
     * Both nullable ids pass unchanged into the first call and into the rebuilt one. What a null
     * id means to the server is decided by ContentEndpoint, not here.
     */
    override fun carousels(profileId: Long?, categoryId: Long?): Observable<Resource<List<Carousel>>> =
        endpoint.carousels(profileId, categoryId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                // The lambda repeats the exact arguments of the first request. If they ever
                // differed, anything toResponse gets from this lambda would describe a different
                // resource than the one first asked for.
                endpoint.carousels(profileId, categoryId)
            }
            .toResource()

    override fun breakdowns(
        profileId: Long?,
        categoryId: Long?
    ): Observable<Resource<List<Breakdown>>> =
        endpoint.breakdowns(profileId, categoryId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.breakdowns(profileId, categoryId)
            }
            .toResource()

    /**
     * Calls the plural carouselsByCode, so a single code still yields a List of carousels.
     */
    override fun carouselByCode(
        profileId: Long?,
        carouselCode: String
    ): Observable<Resource<List<Carousel>>> =
        endpoint.carouselsByCode(profileId, carouselCode)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.carouselsByCode(profileId, carouselCode)
            }
            .toResource()

    /**
     * The method name is kept as declared by ContentEndpointProxy, since an override must match
     * it. The request itself goes to breakdownsByCode with only the code and no profile id.
     */
    override fun breakdwonsByCode(breakdownCode: String): Observable<Resource<List<Breakdown>>> =
        endpoint.breakdownsByCode(breakdownCode)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.breakdownsByCode(breakdownCode)
            }
            .toResource()

    /**
     * All five arguments keep the same order in both calls. offset and limit are nullable paging
     * values handed to the endpoint as they are.
     */
    override fun breakdown(
        containerId: Long,
        profileId: Long?,
        offset: Int?,
        limit: Int?,
        sortType: String?
    ): Observable<Resource<Breakdown>> =
        endpoint.breakdown(containerId, profileId, offset, limit, sortType)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.breakdown(containerId, profileId, offset, limit, sortType)
            }
            .toResource()

    /**
     * Mirrors breakdown but addresses the container by its string code instead of its numeric id.
     */
    override fun breakdownByCode(
        containerCode: String,
        profileId: Long?,
        offset: Int?,
        limit: Int?,
        sortType: String?
    ): Observable<Resource<Breakdown>> =
        endpoint.breakdownByCode(containerCode, profileId, offset, limit, sortType)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.breakdownByCode(containerCode, profileId, offset, limit, sortType)
            }
            .toResource()

    /**
     * Pages the series list with offset and limit only, so no profile id is sent for this request.
     */
    override fun series(
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Series>>> =
        endpoint.series(offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.series(offset, limit)
            }
            .toResource()

    /**
     * seriesId is required while profileId may be null. Both reach the endpoint in the same order
     * on the first and the rebuilt call.
     */
    override fun seriesDetail(profileId: Long?, seriesId: Long): Observable<Resource<Series>> =
        endpoint.seriesDetail(profileId, seriesId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.seriesDetail(profileId, seriesId)
            }
            .toResource()

    override fun seriesDetailByCode(
        profileId: Long?,
        seriesCode: String
    ): Observable<Resource<Series>> =
        endpoint.seriesDetailByCode(profileId, seriesCode)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.seriesDetailByCode(profileId, seriesCode)
            }
            .toResource()

    override fun seasons(seriesId: Long): Observable<Resource<List<Season>>> =
        endpoint.seasons(seriesId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.seasons(seriesId)
            }
            .toResource()

    /**
     * Block-bodied but otherwise identical to the expression-bodied methods: request, toResponse
     * with a rebuilding lambda, then toResource.
     */
    override fun channels(): Observable<Resource<List<ChannelEntity>>> {
        return endpoint.getChannels()
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.getChannels()
            }
            .toResource()
    }

    /**
     * Takes no arguments, so the rebuilt request is identical to the first by construction.
     */
    override fun getFavoriteChannels(): Observable<Resource<List<ChannelEntity>>> {
        return endpoint.getFavoriteChannels()
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.getFavoriteChannels()
            }
            .toResource()

    }

    /**
     * Returns one CategoryChannelEntity for the code, not a list.
     */
    override fun channelsByCode(channelCode: String): Observable<Resource<CategoryChannelEntity>> {
        return endpoint.getChannelsByCode(channelCode).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getChannelsByCode(channelCode)
        }.toResource()
    }

    /**
     * channelId is a String here, unlike the Long ids used for series and videos.
     */
    override fun getChannelsEpgList(channelId: String): Observable<Resource<List<TvChannelEpgEntity>>> {
        return endpoint.getChannelsEpgList(channelId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getChannelsEpgList(channelId)
        }.toResource()

    }


    override fun getTvChannelCategories(): Observable<Resource<List<ChannelCategoriesEntity>>> {
        return endpoint.getTvChannelCategories().toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getTvChannelCategories()
        }.toResource()
    }

    /**
     * The rebuilding lambda repeats a state-changing request. Each time toResponse invokes it, the
     * add is sent to the server again.
     */
    override fun addFavoriteChannel(channelId: String): Observable<Resource<Boolean>> {
        return endpoint.addFavoriteChannel(channelId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {

            endpoint.addFavoriteChannel(channelId)
        }.toResource()

    }

    /**
     * Same shape as addFavoriteChannel. The Boolean comes straight from the endpoint response.
     */
    override fun removeFavoriteChannel(channelId: String): Observable<Resource<Boolean>> {
        return endpoint.removeFavoriteChannel(channelId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {

            endpoint.removeFavoriteChannel(channelId)
        }.toResource()

    }


    /**
     * seasonId is required, while the profile and paging values may be null.
     */
    override fun videosBySeason(
        seasonId: Long,
        profileId: Long?,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Episode>>> =
        endpoint.videosBySeason(seasonId, profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.videosBySeason(seasonId, profileId, offset, limit)
            }
            .toResource()

    /**
     * The proxy name differs from the endpoint method it calls, trailerByContent. The results are
     * Episode items.
     */
    override fun trailersOfContent(
        contentId: Long,
        profileId: Long?,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Episode>>> =
        endpoint.trailerByContent(contentId, profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.trailerByContent(contentId, profileId, offset, limit)
            }
            .toResource()

    /**
     * No profile id is sent when listing videos by genre.
     */
    override fun videosByGenre(
        genreId: Long,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Episode>>> = endpoint.videosByGenre(genreId, offset, limit)
        .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
            endpoint.videosByGenre(genreId, offset, limit)
        }
        .toResource()

    /**
     * Despite the name, the items are typed as Series, not Episode.
     */
    override fun videosByCategory(
        categoryId: Long,
        profileId: Long?,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Series>>> =
        endpoint.videosByCategory(categoryId, profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.videosByCategory(categoryId, profileId, offset, limit)
            }
            .toResource()

    /**
     * The numeric id lookup. videoByCode below is the string-code counterpart and goes through the
     * same chain.
     */
    override fun video(profileId: Long?, videoId: Long): Observable<Resource<Episode>> =
        endpoint.video(profileId, videoId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.video(profileId, videoId)
            }
            .toResource()

    override fun videoByCode(profileId: Long?, videoCode: String): Observable<Resource<Episode>> =
        endpoint.videoByCode(profileId, videoCode)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.videoByCode(profileId, videoCode)
            }
            .toResource()

    /**
     * Keyword search over episodes without a profile id. searchSeries below adds one.
     */
    override fun searchVideos(
        keyword: String,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Episode>>> = endpoint.searchVideos(keyword, offset, limit)
        .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
            endpoint.searchVideos(keyword, offset, limit)
        }
        .toResource()

    override fun searchSeries(
        keyword: String,
        profileId: Long?,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Series>>> =
        endpoint.searchSeries(keyword, profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.searchSeries(keyword, profileId, offset, limit)
            }
            .toResource()

    /**
     * profileId is non-null for the favorite mutations, unlike the read calls where it may be
     * null.
     */
    override fun addFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>> =
        endpoint.addFavoriteVideo(profileId, videoId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.addFavoriteVideo(profileId, videoId)
            }
            .toResource()

    override fun removeFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>> =
        endpoint.removeFavoriteVideo(profileId, videoId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.removeFavoriteVideo(profileId, videoId)
            }
            .toResource()

    /**
     * The same ContentRateRequest instance is passed to both the first and the rebuilt call, so it
     * must not be mutated between them.
     */
    override fun rateContent(contentRateRequest: ContentRateRequest): Observable<Resource<Any>> =
        endpoint.rateContent(contentRateRequest)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.rateContent(contentRateRequest)
            }
            .toResource()

    /**
     * Favorite videos come back typed as Series, matching favoriteSeries below.
     */
    override fun favoriteVideos(
        profileId: Long,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Series>>> =
        endpoint.favoriteVideos(profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.favoriteVideos(profileId, offset, limit)
            }
            .toResource()

    override fun addFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>> =
        endpoint.addFavoriteSerie(profileId, seriesId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.addFavoriteSerie(profileId, seriesId)
            }
            .toResource()

    override fun removeFavoriteSerie(
        profileId: Long,
        seriesId: Long
    ): Observable<Resource<Boolean>> =
        endpoint.removeFavoriteSerie(profileId, seriesId)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.removeFavoriteSerie(profileId, seriesId)
            }
            .toResource()

    override fun favoriteSeries(
        profileId: Long,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Series>>> =
        endpoint.favoriteSeries(profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.favoriteSeries(profileId, offset, limit)
            }
            .toResource()

    /**
     * Notifications are scoped to a required profile id and paged by the optional offset and
     * limit.
     */
    override fun notifications(
        profileId: Long,
        offset: Int?,
        limit: Int?
    ): Observable<Resource<List<Notification>>> =
        endpoint.notifications(profileId, offset, limit)
            .toResponse(authEndpoint, preferenceRepository, this::updateUserAndProfile) {
                endpoint.notifications(profileId, offset, limit)
            }
            .toResource()

    /**
     * Named arguments bind by name, so the endpoint may declare videoId, profileId and isDownload
     * in any order without a silent swap.
     */
    override fun getPlayUrl(
        profileId: Long?,
        videoId: Long,
        isDownload: Boolean
    ): Observable<Resource<VideoUrl>> {
        return endpoint.getPlayUrl(videoId = videoId, profileId = profileId, isDownload = isDownload).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getPlayUrl(videoId = videoId, profileId = profileId, isDownload = isDownload)
        }.toResource()
    }

    /**
     * Live playback is addressed by a String channel id and yields VideoLiveUrl rather than
     * VideoUrl.
     */
    override fun getPlayUrlLive(channelId: String): Observable<Resource<VideoLiveUrl>> {
        return endpoint.getPlayUrlLive(channelId = channelId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getPlayUrlLive(channelId = channelId)
        }.toResource()
    }

    /**
     * The code argument is sent as channelDetail's channelId parameter.
     */
    override fun getChannelByCode(code: String): Observable<Resource<ChannelEntity>> {
        return endpoint.channelDetail(channelId = code).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.channelDetail(channelId = code)
        }.toResource()
    }

    override fun getActiveDevices(): Observable<Resource<ActiveDevices>> {
        return endpoint.getActiveDevices().toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.getActiveDevices()
        }.toResource()
    }

    /**
     * Removing a device returns the resulting ActiveDevices value rather than a Boolean.
     */
    override fun removeActiveDevice(deviceId: Long): Observable<Resource<ActiveDevices>> {
        return endpoint.removeActiveDevice(deviceId=deviceId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.removeActiveDevice(deviceId=deviceId)
        }.toResource()
    }

    /**
     * Unlike moreLikeThisContent below, this variant sends no limit.
     */
    override fun moreLikeThisContentIdServices(contentId: Long): Observable<Resource<List<Series>>> {
        return endpoint.moreLikeThisContentIdServices(contentId).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.moreLikeThisContentIdServices(contentId)
        }.toResource()
    }

    /**
     * toResponse gets no auth endpoint, repository, callback or rebuilding lambda here, and
     * toResourceNoRetry replaces toResource. updateUserAndProfile is therefore never reached from
     * this path.
     */
    override fun downloadFileWithDynamicUrlSync(fileUrl: String): Observable<Resource<Any>> {
        return endpoint.downloadFileWithDynamicUrlSync(fileUrl).toResponse(
        ).toResourceNoRetry()
    }

    /**
     * Uses the same bare toResponse and toResourceNoRetry chain as the file download above.
     */
    override fun viewUpdateEmail(): Observable<Resource<Any>> {
        return endpoint.viewUpdateEmail().toResponse(
        ).toResourceNoRetry()
    }

    override fun moreLikeThisContent(
        contentId: Long, limit: Int?
    ): Observable<Resource<List<Series>>> {
        return endpoint.moreLikeThisContent(contentId, limit).toResponse(
            authEndpoint, preferenceRepository, this::updateUserAndProfile
        ) {
            endpoint.moreLikeThisContent(contentId, limit)
        }.toResource()
    }

    /**
     * Awaits the first response directly, then passes toResponseMVVM a lambda that awaits a fresh
     * getLanguages call and converts it with the no-argument toResponseMVVM.
     */
    override suspend fun getLanguages(): Resource<List<LanguageEntity>> {
        return try {
            val response = endpoint.getLanguages()
            response.toResponseMVVM(authEndpoint, preferenceRepository, this::updateUserAndProfile, { endpoint.getLanguages().toResponseMVVM() }).let {
                // A 2xx first response, or data returned by toResponseMVVM after a resend, counts
                // as success, and the value comes from what toResponseMVVM returns. 200..299 is
                // inclusive, so every 2xx code counts as success, including 204.
                if (response.code() in 200..299 || it?.data != null) {
                    // Example: a first response of 204 gives Success with whatever data
                    // toResponseMVVM returned, possibly null. A first response of 401 only
                    // succeeds if that returned value carries non-null data.
                    Resource.Success(it?.data)
                } else {
                    // The failure message and code always come from the first response, not from
                    // any later one.
                    Resource.Failure(
                        response.message(),
                        response.code()
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing CancellationException lets coroutine cancellation reach the caller
            // instead of being turned into a Failure by the generic catch below.
            throw e
        } catch (e: Exception) {
            // Any other exception, from either request or from toResponseMVVM, becomes a Failure
            // whose code is Int.MAX_VALUE, outside the range of HTTP status codes.
            Resource.Failure(e.message,Int.MAX_VALUE)
        }
    }

    /**
     * The URL is passed through as given, both on the first request and inside the rebuilding
     * lambda.
     */
    override suspend fun getTranslationData(url: String): Resource<Map<String, String>> {
        return try {
            val response = endpoint.getTranslationData(url)
            response.toResponseMVVM(authEndpoint, preferenceRepository, this::updateUserAndProfile, { endpoint.getTranslationData(url).toResponseMVVM() }).let {
                // Same rule as getLanguages: a 2xx first response or data from a resend means
                // success, and a 2xx can still yield a null map.
                if (response.code() in 200..299 || it?.data != null) {
                    Resource.Success(it?.data)
                } else {
                    Resource.Failure(
                        response.message(),
                        response.code()
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Failure(e.message,Int.MAX_VALUE)
        }
    }

    /**
     * Writes only activeUser. Every toResponse and toResponseMVVM call that takes a callback
     * receives this as a method reference, so whatever user they supply replaces the shared value.
     */
    internal fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }


    /**
     * Generic form of the suspend pattern. Because it is inline and reified, T stays known when
     * each caller's lambda is inlined.
     */
    private suspend inline fun <reified T> retryAndChecks(crossinline callFunction: suspend () -> Response<VXResponse<T>>): Resource<T> {
        return try {
            val response = callFunction.invoke()
            // callFunction is invoked once here and again inside the lambda, so each invocation
            // must start a new request.
            response.toResponseMVVM(authEndpoint, preferenceRepository, this::updateUserAndProfile, { callFunction.invoke().toResponseMVVM() })
                .let {
                    // The outcome follows the status of the last invocation, which toResponseMVVM
                    // keeps in code. callFunction may run twice, so it must build a fresh request
                    // each time.
                    if (it?.code in 200..299) {
                        // Unlike getLanguages, success is decided only by the code in
                        // toResponseMVVM's result. A null result makes the range check false,
                        // which leads to Failure.
                        Resource.Success(it?.data)
                    } else {
                        // Example: a first response of 401 whose returned value reports 200 gives
                        // Success, while one reporting 403 gives Failure carrying the first
                        // response's 401 and its message.
                        Resource.Failure(
                            response.message(),
                            response.code()
                        )
                    }
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Mirrors the suspend methods above: cancellation is rethrown and any other exception
            // becomes a Failure coded Int.MAX_VALUE.
            Resource.Failure(e.message,Int.MAX_VALUE)
        }
    }
}
