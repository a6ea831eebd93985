/*
 * Declares the app's HTTP API as a Retrofit service. Each annotated method maps to one GET route,
 * and its path comes from a private constant in the companion object. Retrofit builds the
 * implementation at runtime, turning arguments into query strings, a path segment or, for three
 * methods, the whole target URL. The five prayer-time and mosque calls return RxJava Observables
 * and need an RxJava call adapter, while the rest are suspend functions for coroutines. Every
 * result is wrapped twice: the outer retrofit2 Response carries the HTTP status and headers and
 * does not fail on non-2xx codes, and the inner common Response is the parsed body.
 */
package com.melremex.pray.net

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
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * JvmSuppressWildcards stops Kotlin from emitting wildcard generics such as List<? extends
 * PrayMethodEntity> in the Java signatures, so Retrofit's converter sees the exact nested type it
 * must build.
 */
@JvmSuppressWildcards
interface PrayEndpoint {

    /**
     * Unless a converter supplies its own string form, the doubles are sent as their toString
     * text, so 41.0 becomes latitude=41.0, and method and zone are passed through as given.
     */
    @GET(PRAYER_TIMES)
    fun prayerTimes(@Query("latitude") lat: Double,
                    @Query("longitude") lon: Double,
                    @Query("method") method: String,
                    @Query("zone") zone: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<PrayEntity>>>

    @GET(RRAY_METHODS)
    fun prayMethods(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<PrayMethodEntity>>>>

    @GET(PRAYER_MOSQUES)
    fun prayerMosques(@Query("latitude") lat: Double,
                      @Query("longitude") lon: Double): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<PrayMosques>>>>

    /**
     * Retrofit drops a query parameter whose value is null, so days = null sends no days key at
     * all, while days = 7 appends days=7 to the other four parameters.
     */
    @GET(MULTIPLE_PRAYER_TIMES)
    fun multiplePrayerTimes(@Query("latitude") lat: Double,
                            @Query("longitude") lon: Double,
                            @Query("method") method: String,
                            @Query("zone") zone: String,
                            @Query("days") days: Int?): Observable<Response<com.melremex.vxstream.common.net.model.Response<MultiplePrayEntity>>>

    @GET(RAMADAN_CALENDAR)
    fun ramadanCalendar(@Query("latitude") lat: Double,
                        @Query("longitude") lon: Double,
                        @Query("method") method: String,
                        @Query("zone") zone: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<RamadanCalendarEntity>>>

    /**
     * In the suspend form, an I/O failure or a body that cannot be parsed is thrown from the call.
     * An HTTP error status still returns normally inside the outer Response, so callers must check
     * it.
     */
    @GET(WEATHER)
    suspend fun getWeather(@Query("latitude") lat: Double,
                           @Query("longitude") lon: Double): Response<com.melremex.vxstream.common.net.model.Response<WeatherResource>>

    @GET(PRAYER_TIMES_AND_WEATHER)
    suspend fun getPrayerTimesAndWeather(@Query("latitude") lat: Double,
                                         @Query("longitude") lon: Double): Response<com.melremex.vxstream.common.net.model.Response<WidgetPrayerTimeAndWeatherResource>>

    @GET(DAILY_DUA)
    suspend fun getDailyDua(): Response<com.melremex.vxstream.common.net.model.Response<HadithEntity>>

    @GET(DAILY_HADITH)
    suspend fun getDailyHadiths(): Response<com.melremex.vxstream.common.net.model.Response<HadithEntity>>

    @GET(DAILY_VERSE)
    suspend fun getDailyVerse(): Response<com.melremex.vxstream.common.net.model.Response<HadithEntity>>

    @GET(QURAN_RADIO)
    suspend fun getQuranRadio(): Response<com.melremex.vxstream.common.net.model.Response<ResponseBody>>

    @GET(QURAN_RECITATION)
    suspend fun getQuranRecitation(): Response<com.melremex.vxstream.common.net.model.Response<List<QuranRecitationResource>>>

    @GET(HADITH_LIST)
    suspend fun getHadiths(): Response<com.melremex.vxstream.common.net.model.Response<HadithResource>>

    /**
     * The GET annotation has no path here, so the target comes from the url argument. A Kotlin
     * caller that omits it gets the DUA_CATEGORIES path.
     */
    @GET
    suspend fun getDuaCategories(
        @Url url: String = DUA_CATEGORIES
    ): Response<com.melremex.vxstream.common.net.model.Response<DuaCategoryRootEntity>>

    @GET
    suspend fun getSurah(
        @Url url: String = SURAH_CATEGORIES
    ): Response<com.melremex.vxstream.common.net.model.Response<SurahRootEntity>>

    /**
     * Any of the five query values may be null and is then left out, and the rest follow in
     * parameter order. For example, a call with only suraId = 2 and langCode = "en" requests
     * VERSE_FIND_BY?suraId=2&langCode=en. The url default works as in getDuaCategories.
     */
    @GET
    suspend fun getVerseListById(
        @Url url: String = VERSE_FIND_BY, @Query("juzNo") juzNo: Int?,
        @Query("suraId") suraId: Int?,
        @Query("pageNo") pageNo: Int?,
        @Query("langCode") langCode: String?,
        @Query("recitationId") recitationId: Int?
    ): Response<com.melremex.vxstream.common.net.model.Response<QuranVerseListResouece>>

    @GET(JUZ_LIST)
    suspend fun getJuzList(): Response<com.melremex.vxstream.common.net.model.Response<QuranJuzResource>>

    /**
     * The id fills the {id} placeholder in HADITH_LIST_DETAIL, so id 42 requests /hadith/42.
     */
    @GET(HADITH_LIST_DETAIL)
    suspend fun getHadithDetail(@Path("id") id: Int): Response<com.melremex.vxstream.common.net.model.Response<HadithDetailResource>>

    @GET(DUA_LIST)
    suspend fun getDuaList(
        @Query("categoryId") categoryId: Int,
    ): Response<com.melremex.vxstream.common.net.model.Response<DuaChaptersEntity>>

    /**
     * chapterId is always sent, while duaId is omitted when null.
     */
    @GET(DUA_LIST_BY_CHAPTER)
    suspend fun getDuaListByChapter(
        @Query("chapterId") chapterId: Int,
        @Query("duaId") duaId: Int?,
    ): Response<com.melremex.vxstream.common.net.model.Response<DuasByChapterResource>>

    @GET(ESMAUL_HUSNA)
    suspend fun getEsmaulHusnas(): Response<com.melremex.vxstream.common.net.model.Response<EsmaulHusnaRootEntity>>

    /**
     * Being private, these constants are visible only inside this interface. Each starts with a
     * slash, which Retrofit resolves against the host root of the base URL, dropping any path
     * segment the base URL has.
     */
    companion object {

        private const val PRAYER_TIMES = "/api/prayer-times"
        private const val RRAY_METHODS = "/api/prayer-times/methods"
        private const val PRAYER_MOSQUES = "/api/mosques"
        private const val MOSQUES_ACTİON = "/api/prayer-times/mosqueAction"
        private const val MULTIPLE_PRAYER_TIMES = "/api/prayer-times/multiple/prayer"
        private const val RAMADAN_CALENDAR = "/api/prayer-times/ramadan-calendar"
        private const val PRAYER_TIMES_AND_WEATHER = "/widget/prayer-times-and-weather"
        private const val WEATHER = "/weather"
        private const val DAILY_DUA = "/widget/daily-dua"
        private const val DAILY_HADITH = "/widget/daily-hadith"
        private const val DAILY_VERSE = "/widget/daily-verse"
        private const val QURAN_RADIO = "/quran/radio/1.m3u8"
        private const val HADITH_LIST = "/hadith/list"
        private const val HADITH_LIST_DETAIL = "/hadith/{id}"
        private const val QURAN_RECITATION = "/quran/recitation"
        // These are defaults for @Url parameters. A path @Url resolves against the base URL like
        // the paths above; callers may pass a full URL instead, which replaces the base URL.
        private const val DUA_CATEGORIES = "/dua/category"
        private const val SURAH_CATEGORIES = "/quran/sura"
        private const val VERSE_FIND_BY = "/quran/verse/findBy"
        private const val JUZ_LIST = "/quran/juz"
        private const val DUA_LIST = "/dua/chapter"
        private const val DUA_LIST_BY_CHAPTER = "/dua/list"
        private const val ESMAUL_HUSNA = "/esmaul-husna/list"
    }
}
