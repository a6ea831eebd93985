/*
 * Implements PrayRepository by handing every call straight to PartnerEndpointProxy. Arguments are
 * passed through in the same order, and the proxy's Observable is returned as is. No caching,
 * mapping or threading is added here, so the Resource states the caller sees are exactly those the
 * proxy emits.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayEntity
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.common.model.entity.RamadanCalendarEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is enough because the class keeps no state of its own beyond the
 * injected proxy.
 */
@Singleton
class PrayRepositoryImp @Inject constructor(
    private val partnerProxy: PartnerEndpointProxy,
) : PrayRepository {
    override fun getRamadanCalendar(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
    ): Observable<Resource<RamadanCalendarEntity>> = partnerProxy.getRamadanCalendar(
        lat,
        lon,
        method,
        zone
    )

    override fun prayMeyhods(): Observable<Resource<List<PrayMethodEntity>>> = partnerProxy.prayMeyhods()

    /**
     * The interface's getPrayTimes and getMultiplePrayTimes map to the proxy's differently named
     * prayTimes and multiplePrayTimes.
     */
    override fun getPrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
    ): Observable<Resource<PrayEntity>> = partnerProxy.prayTimes(
        lat,
        lon,
        method,
        zone,
    )

    override fun getMultiplePrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
        days: Int?,
    ): Observable<Resource<MultiplePrayEntity>> = partnerProxy.multiplePrayTimes(
        lat,
        lon,
        method,
        zone,
        days,
    )
}
