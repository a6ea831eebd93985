/*
 * Declares favorite and rating operations for videos, series and channels, each returning an
 * Observable of Resource.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.request.ContentRateRequest
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface FavoriteRepository {
    fun addFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>>

    fun removeFavoriteVideo(profileId: Long, videoId: Long): Observable<Resource<Boolean>>

    /**
     * The paging defaults send offset null and limit 24 when only a profile id is given.
     * favoritesSeries uses the same defaults.
     */
    fun favoritesVideos(profileId: Long, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Series>>>

    fun addFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>>

    fun removeFavoriteSerie(profileId: Long, seriesId: Long): Observable<Resource<Boolean>>

    fun favoritesSeries(profileId: Long, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Series>>>

    fun rateContent(contentRateRequest: ContentRateRequest): Observable<Resource<Any>>

    /**
     * Channel favorites take only a channel id with no profile id, unlike the video and series
     * operations.
     */
    fun addFavoriteChannel(channelId: String): Observable<Resource<Boolean>>

    fun removeFavoriteChannel(channelId: String): Observable<Resource<Boolean>>

}
