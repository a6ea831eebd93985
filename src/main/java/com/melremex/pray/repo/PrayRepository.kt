/*
 * Declares the data operations the pray feature uses. Prayer times, the Ramadan calendar, mosques
 * and methods come back as RxJava Observables of Resource. Quran, hadith, dua, names, weather and
 * widget data are suspend functions that return a Resource directly, so they have to be called
 * from a coroutine. getPrayTimes shares its signature with LocalPrayRepository.getPrayTimes.
 */
package com.melremex.pray.repo

import com.melremex.pray.model.DuasByChapterResource
import com.melremex.pray.model.HadithDetailResource
import com.melremex.pray.model.HadithResource
import com.melremex.pray.model.QuranJuzResource
import com.melremex.pray.model.QuranVerseListResouece
import com.melremex.pray.model.WeatherResource
import com.melremex.pray.model.entity.DuaCategoryRootEntity
import com.melremex.pray.model.entity.DuaChaptersEntity
import com.melremex.pray.model.entity.EsmaulHusnaRootEntity
import com.melremex.pray.model.entity.HadithEntity
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.entity.RamadanCalendarEntity
import com.melremex.pray.model.entity.SurahRootEntity
import com.melremex.pray.model.viewEntity.QuranRecitationResource
import com.melremex.pray.model.viewEntity.WidgetPrayerTimeAndWeatherResource
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import okhttp3.ResponseBody

interface PrayRepository {

    fun getPrayTimes(lat: Double, lon: Double, method: String, zone: String):
            Observable<Resource<PrayEntity>>

    /**
     * Unlike getPrayTimes, this takes a nullable days count.
     */
    fun getMultiplePrayTimes(
        lat: Double, lon:
        Double, method: String, zone: String, days: Int?
    ): Observable<Resource<MultiplePrayEntity>>

    /**
     * ResponseBody is OkHttp's one-shot stream, so the caller reads it once and must close it.
     */
    suspend fun getQuranRadio(): Resource<ResponseBody>

    suspend fun getRecitationList(): Resource<List<QuranRecitationResource>>
    suspend fun getJuzList(): Resource<QuranJuzResource>
    suspend fun getSurahList(): Resource<SurahRootEntity>
    /**
     * Juz, surah, page and recitation may each be null, while langCode must always be given.
     */
    suspend fun getVersesById(
        juzNo: Int?,
        suraId: Int?,
        pageNo: Int?,
        langCode: String,
        recitationId: Int?,
    ): Resource<QuranVerseListResouece>


    suspend fun getEsmaulHusnas(): Resource<EsmaulHusnaRootEntity>
    suspend fun getDailyVerse(): Resource<HadithEntity>
    suspend fun getDailyDua(): Resource<HadithEntity>
    suspend fun getDailyHadits(): Resource<HadithEntity>
    suspend fun getHadits(): Resource<HadithResource>
    suspend fun getDuaList(categoryId:Int): Resource<DuaChaptersEntity>
    suspend fun getDuaCategories(): Resource<DuaCategoryRootEntity>
    suspend fun getHadithDetail(id:Int): Resource<HadithDetailResource>
    /**
     * chapterId is required and duaId may be null.
     */
    suspend fun getDuaListByChapter(
        chapterId: Int,
        duaId:Int?,
    ): Resource<DuasByChapterResource>

    /**
     * The calendar type and the start and end bounds are plain strings, so this signature does not
     * check their format.
     */
    fun getRamadanCalendar(
        lat: Double,
        lon: Double,
        method: String,
        prayCalendarType:String,
        prayStart:String,
        prayEnd:String,
    ): Observable<Resource<RamadanCalendarEntity>>

    /**
     * Needs only coordinates, with no method or zone.
     */
    fun getPrayMosques(lat: Double, lon: Double): Observable<Resource<List<PrayMosques>>>

    fun prayMeyhods():Observable<Resource<List<PrayMethodEntity>>>
    suspend fun getWeather(lat: Double, lon: Double): Resource<WeatherResource>

    /**
     * Suspends and returns combined prayer-time and weather data for one coordinate pair in a
     * single Resource.
     */
    suspend fun getPrayerTimesAndWeather(lat: Double, lon:Double): Resource<WidgetPrayerTimeAndWeatherResource>
}
