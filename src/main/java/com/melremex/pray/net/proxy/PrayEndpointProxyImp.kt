/*
 * Adapts the pray, partner and auth network calls into the shapes the app consumes. Each call
 * passes its response, along with a second copy of the same call, to shared helpers together with
 * the auth endpoint, preference repository and a user callback. The observable methods pass a
 * fresh Observable of the same request, chained through toResponse and then toResource. The
 * suspend methods all go through retryAndChecks, which maps HTTP status to Success or Failure. The
 * only state the class writes is activeUser, through updateUserAndProfile.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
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
import com.melremex.pray.net.PrayEndpoint
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.PartnerEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.gson
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import com.melremex.vxstream.common.util.toResponseMVVM
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/**
 * Perform automatic token retry and response mapping for pray end point calls
 */
@Singleton
class PrayEndpointProxyImp @Inject constructor(
    internal val endpoint: PrayEndpoint,
    private val partnerEndpoint: PartnerEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User?>,
    private val activeProfile: Variable<Profile?>
) : PrayEndpointProxy {

    /**
     * Passed as a method reference to every toResponse and toResponseMVVM call so those helpers
     * can hand back a User; it writes only activeUser and leaves activeProfile unchanged.
     */
    internal fun updateUserAndProfile(user: User){
        activeUser.value = user
    }

    override fun getRamadanCalendar(
        lat: Double,
        lon: Double,
        method: String,
        zone: String
    ): Observable<Resource<RamadanCalendarEntity>> {
        // The first ramadanCalendar call is the one whose response is mapped; the second, built
        // with identical arguments and already passed through toResponse, is handed over as the
        // retry, so both requests must stay in step if parameters change.
        return endpoint.ramadanCalendar(
            lat, lon, method, zone
        ).toResponse(
            authEndpoint,
            preferenceRepository,
            this::updateUserAndProfile,
            endpoint.ramadanCalendar(lat, lon, method, zone).toResponse()
        ).toResource()
    }

    override fun prayMeyhods(): Observable<Resource<List<PrayMethodEntity>>> {
        // Same pattern with no arguments: the outer prayMethods call is mapped, and a second
        // prayMethods call is the retry.
        return endpoint.prayMethods(
        ).toResponse(
            authEndpoint,
            preferenceRepository,
            this::updateUserAndProfile,
            endpoint.prayMethods().toResponse()
        ).toResource()
    }

    override fun prayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
    ): Observable<Resource<PrayEntity>> {
        // The retry below repeats lat, lon, method and zone in the same order; a mismatch would
        // make the retried request differ from the first.
        return endpoint.prayerTimes(
            lat,
            lon,
            method,
            zone

        ).toResponse(
            authEndpoint,
            preferenceRepository,
            this::updateUserAndProfile,
            endpoint.prayerTimes(lat, lon, method, zone).toResponse()
        ).toResource()
    }

    override fun getPrayMosques(
        lat: Double,
        lon: Double
    ): Observable<Resource<List<PrayMosques>>> {
        // Unlike its neighbours this goes to partnerEndpoint, yet it still uses authEndpoint and
        // preferenceRepository for the retry path.
        return partnerEndpoint.prayerMosques(
            lat,
            lon
        ).toResponse(
            authEndpoint,
            preferenceRepository,
            this::updateUserAndProfile,
            partnerEndpoint.prayerMosques(lat,lon).toResponse()
        ).toResource()
    }
    override fun multiplePrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String,
        days: Int?
    ): Observable<Resource<MultiplePrayEntity>> {
        // days is nullable and is forwarded unchanged to both the first call and the retry.
        return endpoint.multiplePrayerTimes(
            lat,
            lon,
            method,
            zone,
            days

        ).toResponse(
            authEndpoint,
            preferenceRepository,
            this::updateUserAndProfile,
            endpoint.multiplePrayerTimes(lat, lon, method, zone, days).toResponse()
        ).toResource()
    }

    override suspend fun getHadits(
    ): Resource<HadithResource> {
        // Every suspend method below delegates to retryAndChecks with a lambda, so the call can be
        // run again as the retry inside toResponseMVVM.
        return retryAndChecks { endpoint.getHadiths() }
    }

    override suspend fun getDailyHadits(
    ): Resource<HadithEntity> {
        return retryAndChecks { endpoint.getDailyHadiths() }
    }

    override suspend fun getDailyDua(
    ): Resource<HadithEntity> {
        return retryAndChecks { endpoint.getDailyDua() }
    }

    override suspend fun getDailyVerse(
    ): Resource<HadithEntity> {
        return retryAndChecks { endpoint.getDailyVerse() }
    }

    override suspend fun getHadithDetail(
        id:Int
    ): Resource<HadithDetailResource> {
        // id is captured by the lambda, so a retry asks for the same hadith.
        return retryAndChecks { endpoint.getHadithDetail(id) }
    }

    override suspend fun getPrayerTimesAndWeather(
        lat:Double,
        lon: Double
    ): Resource<WidgetPrayerTimeAndWeatherResource> {
        // Expects the endpoint to return the wrapped model Response type, which retryAndChecks
        // unwraps into WidgetPrayerTimeAndWeatherResource.
        return retryAndChecks { endpoint.getPrayerTimesAndWeather(lat,lon) }
    }

    override suspend fun getDuaCategories(
    ): Resource<DuaCategoryRootEntity> {
        return retryAndChecks { endpoint.getDuaCategories() }
    }

    override suspend fun getDuaList(
        categoryId: Int
    ): Resource<DuaChaptersEntity> {
        return retryAndChecks { endpoint.getDuaList(categoryId) }
    }

    override suspend fun getSurahList(
    ): Resource<SurahRootEntity> {
        return retryAndChecks { endpoint.getSurah() }
    }

    /**
     * Any of these may be null; they are forwarded by name, so the order of endpoint parameters
     * does not matter here.
     */
    override suspend fun getVerseListById(juzNo: Int?,suraId:Int?,pageNo:Int?,langCode:String?,recitationId:Int?): Resource<QuranVerseListResouece> {
        return retryAndChecks {
            endpoint.getVerseListById(
                juzNo = juzNo,
                suraId = suraId,
                pageNo = pageNo,
                langCode = langCode,
                recitationId = recitationId
            )
        }
    }

    override suspend fun getEsmaulHusnas(
    ): Resource<EsmaulHusnaRootEntity> {
        return retryAndChecks { endpoint.getEsmaulHusnas() }
    }

    override suspend fun getJuzList(
    ): Resource<QuranJuzResource> {
        return retryAndChecks { endpoint.getJuzList() }
    }

    override suspend fun getRecitationList(
    ): Resource<List<QuranRecitationResource>> {
        return retryAndChecks { endpoint.getQuranRecitation() }
    }

    override suspend fun getDuaListByChapter(
        chapterId: Int,
        duaId:Int?
    ): Resource<DuasByChapterResource> {
        // duaId is nullable and goes to the endpoint as is; chapterId is always sent.
        return retryAndChecks { endpoint.getDuaListByChapter(chapterId,duaId) }
    }

    override suspend fun getQuranRadio(): Resource<ResponseBody> {
        // T is ResponseBody here, so a Success carries the raw body for the caller to read.
        return retryAndChecks { endpoint.getQuranRadio() }
    }

    override suspend fun getWeather(lat: Double, lon: Double): Resource<WeatherResource> {
        // Same as the other suspend calls: non-2xx becomes Failure, and thrown errors become
        // Failure with Int.MAX_VALUE.
        return retryAndChecks { endpoint.getWeather(lat,lon) }
    }

    /**
     * Runs the call, passes its response through toResponseMVVM with the same call as retry
     * and maps the HTTP result to a Resource; any exception but a cancellation becomes a Failure.
     */
    private suspend inline fun <reified T> retryAndChecks(
        crossinline callFunction: suspend () -> Response<com.melremex.vxstream.common.net.model.Response<T>>
    ): Resource<T> {
        // callFunction is crossinline because it is also invoked inside the retry lambda below,
        // where a non-local return would not be allowed.
        val returnData: Resource<T> = try {
            val response = callFunction()
            // The retry lambda calls the endpoint again and applies the no-argument
            // toResponseMVVM, so a retried call is not itself retried.
            val data = response.toResponseMVVM(
                authEndpoint,
                preferenceRepository,
                this::updateUserAndProfile,
                { callFunction().toResponseMVVM() }
            )
            // The status of the last call made, kept by toResponseMVVM in code, decides. The range
            // is inclusive, so 200 and 299 both count as success, as do codes such as 204.
            if (data.code in 200..299) {
                Resource.Success(data.data)
            } else {
                // Message and code come from the first response, not from data; for example,
                // data.code 401 with response.code() 401 gives Failure(message, 401).
                Resource.Failure(response.message(), response.code())
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates to the caller instead of being turned
            // into a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown by the retry, becomes a Failure with
            // Int.MAX_VALUE as its code, which never overlaps an HTTP status.
            Resource.Failure(e.message, Int.MAX_VALUE)
        }
        return returnData
    }
}
