/*
 * Checks that Moshi adapters decode JSON, then encode and decode it again to an equal value. The
 * types covered are the app config, a Response envelope holding a list of Genre, and the reminder
 * and dhikr values kept as preference JSON. roundTrip returns both decodes, so each test can
 * inspect chosen fields of the first and compare it whole with the second.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.model.entity.ReminderViewEntity
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.net.model.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The checked-in (and added) *JsonAdapter classes read and write the config and a content list.
 */
class MoshiRoundTripTest {

    /**
     * No factory is added, so these tests use only the adapters Moshi finds for each type by
     * itself.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Decoding the re-encoded first value checks that toJson writes back everything fromJson read;
     * a field dropped on writing makes the pair differ.
     */
    private fun <T> roundTrip(adapter: JsonAdapter<T>, json: String): Pair<T?, T?> {
        val first = adapter.fromJson(json)
        return first to adapter.fromJson(adapter.toJson(first))
    }

    @Test
    fun configSurvivesARoundTrip() {
        // The sample mixes nested objects, an array, a string map and numbers, so every nested
        // adapter of ConfigResource is exercised.
        val json = """{"newRelicEnabled":false,"appsFlyerEnabled":true,"captchaEnabled":false,
            "developerSettingsEnabled":true,"forceUpdate":{"minVersion":42,"minOsVersion":"8.0"},
            "imageResize":{"resizerUrl":"https://resize.test/?url=","imageDomain":"https://img.test/"},
            "play":{"avodEnabled":true,"liveTvEnabled":false,"previewEnabled":true,"bitmovinAnalyticsEnabled":["Anonymous"]},
            "pray":{"calendarType":"RAMADAN","calendarStart":"2026-02-18","calendarEnd":"2026-03-19","mosqueEnabled":true},
            "splashScreen":{"version":3,"duration":2000,"type":"LOTTIE","source":"https://img.test/s.json"},
            "multiProfileEnabled":true,"overrideAppLinks":{"help":"https://help.test/"}}"""
        val (first, again) = roundTrip(moshi.adapter(ConfigResource::class.java), json)

        assertEquals("https://img.test/", first!!.imageResize!!.imageDomain)
        assertEquals("RAMADAN", first.pray!!.calendarType)
        assertEquals(true, first.pray!!.mosqueEnabled)
        // minVersion 42 in the JSON must arrive as the Long 42L, not an Int, for this equality to
        // hold.
        assertEquals(42L, first.forceUpdate!!.minVersion)
        assertEquals(first, again)
    }

    @Test
    fun contentListEnvelopeSurvivesARoundTrip() {
        // Class literals lose their type arguments, so the generic type Response<List<Genre>> is
        // built at runtime for Moshi to pick the nested adapters.
        val type = Types.newParameterizedType(Response::class.java,
            Types.newParameterizedType(List::class.java, Genre::class.java))
        val json = """{"message":"ok","data":[{"id":1,"titleKey":"drama","code":"DRAMA","title":"Drama"},
            {"id":2,"code":"KIDS"}]}"""
        val (first, again) = roundTrip(moshi.adapter<Response<List<Genre>>>(type), json)

        assertEquals(listOf(Genre(1, "drama", "DRAMA", "Drama"), Genre(2, null, "KIDS", null)), first!!.data)
        assertEquals(first, again)
    }

    @Test
    fun preferenceJsonOfRemindersAndDhikrsSurvivesARoundTrip() {
        val reminders = moshi.adapter(ReminderViewEntity::class.java)
        val dhikrs = moshi.adapter<List<DhikrViewEntity>>(
            Types.newParameterizedType(List::class.java, DhikrViewEntity::class.java))
        val list = listOf(DhikrViewEntity("1", null, "Glory", "Subhan", count = 12))

        assertEquals(ReminderViewEntity.EMPTY, reminders.fromJson(reminders.toJson(ReminderViewEntity.EMPTY)))
        // This hand-written JSON omits the second field and anything not in the constructor call
        // above, so decoding must give the same values that the constructor defaults give.
        assertEquals(list, dhikrs.fromJson("""[{"id":"1","meaningText":"Glory","text":"Subhan","count":12}]"""))
        assertEquals(list, dhikrs.fromJson(dhikrs.toJson(list)))
    }
}
