/*
 * Implements search by forwarding the keyword, the optional profile id and the paging values
 * unchanged to the injected content endpoint proxy. As a Singleton it is shared through injection
 * and holds no state of its own besides the proxy.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepositoryImp @Inject constructor(private val proxy : ContentEndpointProxy) : SearchRepository {
    /**
     * The override inherits the interface defaults, so searchVideos("x") reaches the proxy with
     * offset null and limit 24.
     */
    override fun searchVideos(keyword: String, offset: Int?, limit: Int?): Observable<Resource<List<Episode>>> {
        return proxy.searchVideos(keyword, offset, limit)
    }

    /**
     * A null profileId is passed through as null and is not replaced here.
     */
    override fun searchSeries(keyword: String, profileId: Long?, offset: Int?, limit: Int?): Observable<Resource<List<Series>>> {
        return proxy.searchSeries(keyword, profileId, offset, limit)
    }

}
