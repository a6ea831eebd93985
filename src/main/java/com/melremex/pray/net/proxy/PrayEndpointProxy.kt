/*
 * Declares the contract for the same calls PrayEndpoint makes, delivering results as Resource
 * values instead of raw HTTP responses. Methods keep the endpoint's split: the five prayer-time
 * and mosque calls return Observables that emit Resource, and the rest are suspend functions
 * returning a single Resource. Parameters match their endpoint counterparts, except that no method
 * takes a URL, so an implementation chooses the address for the dua category, surah and verse
 * calls.
 */
package com.melremex.pray.net.proxy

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

interface PrayEndpointProxy {

    fun prayTimes(lat: Double, lon: Double, method: String, zone: String): Observable<Resource<PrayEntity>>

    fun prayMeyhods(): Observable<Resource<List<PrayMethodEntity>>>

    fun getPrayMosques(lat: Double, lon: Double): Observable<Resource<List<PrayMosques>>>

    /**
     * days stays nullable so a caller can leave the count unset, matching the optional days query
     * on the endpoint.
     */
    fun multiplePrayTimes(lat: Double, lon: Double, method: String, zone: String, days: Int?): Observable<Resource<MultiplePrayEntity>>

    fun getRamadanCalendar(lat: Double, lon: Double, method: String, zone: String): Observable<Resource<RamadanCalendarEntity>>

    suspend fun getWeather(lat: Double, lon: Double): Resource<WeatherResource>

    suspend fun getPrayerTimesAndWeather(lat: Double, lon: Double): Resource<WidgetPrayerTimeAndWeatherResource>

    suspend fun getDailyDua(): Resource<HadithEntity>

    suspend fun getDailyHadits(): Resource<HadithEntity>

    suspend fun getDailyVerse(): Resource<HadithEntity>

    /**
     * A ResponseBody holds an open stream, so whoever consumes it must read and close it.
     */
    suspend fun getQuranRadio(): Resource<ResponseBody>

    suspend fun getRecitationList(): Resource<List<QuranRecitationResource>>

    suspend fun getHadits(): Resource<HadithResource>

    suspend fun getDuaCategories(): Resource<DuaCategoryRootEntity>

    suspend fun getSurahList(): Resource<SurahRootEntity>
    /**
     * Each argument may be null. On PrayEndpoint these same names are nullable query parameters
     * that Retrofit omits when null.
     */
    suspend fun getVerseListById(juzNo: Int?, suraId: Int?, pageNo: Int?, langCode: String?, recitationId: Int?): Resource<QuranVerseListResouece>
    suspend fun getJuzList(): Resource<QuranJuzResource>

    suspend fun getHadithDetail(id: Int): Resource<HadithDetailResource>

    suspend fun getDuaList(categoryId: Int): Resource<DuaChaptersEntity>

    suspend fun getDuaListByChapter(chapterId: Int, duaId: Int?): Resource<DuasByChapterResource>

    suspend fun getEsmaulHusnas(): Resource<EsmaulHusnaRootEntity>

}
