/*
 * Declares search over videos and series. Each search returns an Observable of a Resource-wrapped
 * list.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface SearchRepository {

    /**
     * Kotlin overrides inherit these defaults, so an omitted offset is null and an omitted limit
     * is 24.
     */
    fun searchVideos(keyword: String, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Episode>>>

    fun searchSeries(keyword: String, profileId: Long?, offset: Int? = null, limit: Int? = 24): Observable<Resource<List<Series>>>

}
