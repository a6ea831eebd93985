/*
 * Computes today's prayer times on the device with the adhan2 library. getPrayTimes resolves
 * calculation parameters from the method string, takes the year, month and day from the default
 * Calendar and runs PrayerTimes. It passes the result to mapPrayerTimesToPrayEntity, which turns
 * each Instant into a java.util.Date and builds the PrayEntity, all wrapped in a single-item
 * Observable.
 */
package com.melremex.pray.repo

import com.batoulapps.adhan2.Coordinates
import com.batoulapps.adhan2.PrayerTimes
import com.batoulapps.adhan2.data.DateComponents
import com.melremex.pray.R
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.entity.PrayerDay
import com.melremex.pray.model.entity.PrayerOfTime
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.model.viewEntity.PrayerParametersUtil
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.datetime.Instant

@Singleton
class LocalPrayRepositoryImp
@Inject constructor(
    lat: Double,
    lon: Double,
): LocalPrayRepository {

    // Seeded from the constructor, but getPrayTimes uses its own lat and lon arguments instead of
    // these fields.
    var lat: Double= 0.0
    var lon: Double = 0.0

    init {
        this.lat = lat
        this.lon = lon
    }

    override fun getPrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
    ): Observable<Resource<PrayEntity>> {

        // Null for a method string that getParameters does not resolve, which leads to a Failure
        // with code 0.
        val parameters = PrayerParametersUtil.getParameters(method)
       val prayerResource: Observable<Resource<PrayEntity>> = when(parameters){
           null->Observable.just(Resource.Failure("Prayer times not found", 0))
           else-> {
               val coordinates = Coordinates(lat, lon)
               // The date comes from the device clock in the default time zone, so the times are
               // for the local today.
               val currentDate = getCurrentDate()
               val year = getYearFromJavaDate(currentDate)
               val month = getMonthFromJavaDate(currentDate)
               val day = getDayFromJavaDate(currentDate)
               val dateComponents =
                   DateComponents(year, month, day)
               val prayerTimes = PrayerTimes(coordinates, dateComponents, parameters)
               val pay = mapPrayerTimesToPrayEntity(prayerTimes)
               // Observable.just holds a value computed now, so the times are fixed when this
               // method is called, not when the Observable is subscribed.
               Observable.just(Resource.Success(pay))
           }
       }

        return prayerResource
    }

    private fun getCurrentDate(): Date {
        return Date()
    }

    private fun getYearFromJavaDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    private fun getMonthFromJavaDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based: March gives 2, and adding 1 yields 3.
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun getDayFromJavaDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }


    // A missing time becomes a null Date and a null string. The list keeps the order fajr,
    // sunrise, dhuhr, asr, maghrib, isha, and each entry is copied into a PrayerTime by its code,
    // title, value and date.
    fun mapPrayerTimesToPrayEntity(prayerTimes: PrayerTimes): PrayEntity {
        val fajrTime = prayerTimes.fajr.instantToDate()
        val sunriseTime = prayerTimes.sunrise.instantToDate()
        val dhuhrTime = prayerTimes.dhuhr.instantToDate()
        val asrTime = prayerTimes.asr.instantToDate()
        val maghribTime = prayerTimes.maghrib.instantToDate()
        val ishaTime = prayerTimes.isha.instantToDate()

        val fajr = PrayerOfTime(
            "fajr", fajrTime, R.string.str_fajr_title,fajrTime?.toString()
        )
        val sunrise = PrayerOfTime(
            "sunrise", sunriseTime, R.string.str_sunrise_title,sunriseTime?.toString()
        )
        val dhuhr = PrayerOfTime(
            "dhuhr", dhuhrTime, R.string.str_dhuhr_title,dhuhrTime?.toString()
        )
        val asr = PrayerOfTime(
            "asr", asrTime, R.string.str_asr_title, asrTime?.toString()
        )
        val maghrib = PrayerOfTime(
            "maghrib", maghribTime, R.string.str_maghrib_title, maghribTime?.toString()
        )
        val isha = PrayerOfTime(
            "isha", ishaTime, R.string.str_isha_title, ishaTime?.toString()
        )
        return PrayEntity(
            fajr,
            "YourLocation",
            isha,
            PrayerDay(prayerTimes = listOf(fajr, sunrise, dhuhr, asr, maghrib, isha)
                .map { PrayerTime(it.code, it.title, it.value, timeDate = it.date) })
        )
    }

    // A null Instant stays null; otherwise the epoch milliseconds carry over unchanged, so 0 ms
    // maps to the epoch Date.
    fun Instant?.instantToDate(): Date? {
        return this?.let {
            Date(this.toEpochMilliseconds())
        }
    }

}
