/*
 * Implements FavoriteRepository by forwarding each call, with its arguments unchanged, to
 * ContentEndpointProxy and returning the proxy's Observable. It keeps no state of its own and does
 * no profile lookup, so every id must come from the caller.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.request.ContentRateRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared. Since it holds only the proxy, sharing it carries no state from
 * one call to the next.
 */
@Singleton
class FavoriteRepositoryImp @Inject constructor(
        private val proxy: ContentEndpointProxy
) : FavoriteRepository {

    override fun addFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>> =
            proxy.addFavoriteVideo(profileId,videoId)

    override fun removeFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>> =
            proxy.removeFavoriteVideo(profileId,videoId)

    /**
     * Kotlin overrides inherit the interface's default arguments, so calling this without offset
     * or limit still sends null and 24.
     */
    override fun favoritesVideos(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Series>>> =
            proxy.favoriteVideos(profileId, offset, limit)

    override fun addFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>> =
            proxy.addFavoriteSerie(profileId,seriesId)

    override fun removeFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>> =
            proxy.removeFavoriteSerie(profileId,seriesId)

    override fun favoritesSeries(profileId: Long, offset: Int?, limit: Int?): Observable<Resource<List<Series>>> =
            proxy.favoriteSeries(profileId, offset, limit)

    /**
     * The rating travels as a single request object built by the caller. Its result is
     * Resource<Any>, so no rating value is parsed here.
     */
    override fun rateContent(contentRateRequest: ContentRateRequest): Observable<Resource<Any>> =
            proxy.rateContent(contentRateRequest)

    override fun addFavoriteChannel(channelId: String): Observable<Resource<Boolean>> =
            proxy.addFavoriteChannel(channelId)

    override fun removeFavoriteChannel(channelId: String): Observable<Resource<Boolean>> =
            proxy.removeFavoriteChannel(channelId)
}
