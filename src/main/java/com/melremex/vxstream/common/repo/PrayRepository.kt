/*
 * Declares the prayer-data operations: prayer times for one day or several days, the Ramadan
 * calendar, and the list of calculation methods. Each takes a location as latitude and longitude
 * plus a method and a zone string. Each returns an RxJava Observable of Resource-wrapped entities.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayEntity
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.common.model.entity.RamadanCalendarEntity
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface PrayRepository {
    fun getPrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
    ): Observable<Resource<PrayEntity>>

    fun prayMeyhods(): Observable<Resource<List<PrayMethodEntity>>>
    fun getRamadanCalendar(lat: Double, lon: Double, method: String, zone: String): Observable<Resource<RamadanCalendarEntity>>
    /**
     * days is nullable so callers may leave it out; what an absent count means is decided by the
     * implementation.
     */
    fun getMultiplePrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
        days: Int?,
    ): Observable<Resource<MultiplePrayEntity>>
}
