package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

/**
 * Carousel calls take a nullable profile id, and breakdown calls take none.
 */
interface HomeRepository {

    /**
     * Carousel list
     * @param  categoryId base on category id to fetch the carousel data.
     * */
    fun carousels(profileId: Long?, categoryId: Long? = null)
            : Observable<Resource<List<Carousel>>>

    /**
     * Breakdown list base on container
     * @param  containerId base on container id to fetch the breakdown data.
     * @param  offset API offset
     * @param  limit API limit
     * */
    fun breakdown(containerId: Long, offset: Int, limit: Int = 24, sortType: String? = null)
            : Observable<Resource<Breakdown>>

    /**
     * Breakdown list base on container
     * @param  containerCode base on container code to fetch the breakdown data.
     * @param  offset API offset
     * @param  limit API limit
     * */
    fun breakdownByCode(containerCode: String, offset: Int, limit: Int = 24, sortType: String? = null)
            : Observable<Resource<Breakdown>>

    /**
     * Carousel list
     * @param  carouselCode base on carousel code to fetch the carousel data.
     * */
    fun carouselsByCode(profileId: Long?, carouselCode: String)
            : Observable<Resource<List<Carousel>>>

    /**
     * Async breakdown list
     * @param  categoryId base on category id to fetch the breakdown data.
     * */
    fun breakdowns(categoryId: Long? = null): Observable<Resource<List<Breakdown>>>

    /**
     * Async breakdown list
     * @param  breakdownCode base on breakdownCode to fetch the breakdown data.
     * */
    fun breakdownsByCode(breakdownCode: String): Observable<Resource<List<Breakdown>>>
}
