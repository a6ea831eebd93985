/*
 * Converts Adhan prayer instants into Dates keyed by prayer name, reads and formats dates in the
 * Umm al-Qura Hijri calendar and the default Gregorian calendar, and maps indexes or method codes
 * to string resources. Each function is stateless and builds a fresh calendar per call. The two
 * title lookups are offset by one index.
 */
package com.melremex.pray.util

import com.batoulapps.adhan2.PrayerTimes
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.melremex.pray.R
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.entity.PrayerTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

object PrayUtils {

    /**
     * Keys are lowercase prayer names in day order, and mapOf keeps that order when iterated. Each
     * value passes through instantToDate, so a null instant becomes a null entry.
     */
    fun getPrayerTimes(prayerTimes: PrayerTimes): Map<String, Date?> = mapOf(
        "fajr" to instantToDate(prayerTimes.fajr),
        "sunrise" to instantToDate(prayerTimes.sunrise),
        "dhuhr" to instantToDate(prayerTimes.dhuhr),
        "asr" to instantToDate(prayerTimes.asr),
        "maghrib" to instantToDate(prayerTimes.maghrib),
        "isha" to instantToDate(prayerTimes.isha),
    )

    fun getTitleCalendar(): List<PrayerTime> {
        // Seven header entries: the date column, then the six prayer columns. Each carries only a
        // string resource id, with the other arguments null and the flag false.
        return listOf(
            R.string.str_date,
            R.string.str_fajr_title,
            R.string.str_sunrise_title,
            R.string.str_dhuhr_title,
            R.string.str_asr_title,
            R.string.str_maghrib_title,
            R.string.str_isha_title
        ).map { PrayerTime(null, it, null, null, null, null, null, false) }
    }

    fun hijriDate(): String {

        val d: String

        val date = UmmalquraCalendar()

        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).calendar = date

        // The parts are joined with single spaces: the numeric day, the long month name in the
        // default locale, then the numeric Hijri year.
        d = date[Calendar.DATE].toString() +
                " " +
                date.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                " " +
                date[Calendar.YEAR]

        return d
    }


    fun hijriDateParameters(date: Date): String {

        val date2 = UmmalquraCalendar()

        val f: SimpleDateFormat = SimpleDateFormat(
            "dd MMMM yyyy",
            Locale.getDefault()
        ) //MMMM for full form of month "June" else MMM for short form "Jun"
        // Loads the given moment into Umm al-Qura fields, and the returned text is built from
        // date2 alone.
        date2.time = date
        val s: String = f.format(date)

        val d = date2[Calendar.DATE].toString() +
                " " +
                date2.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                " " +
                date2[Calendar.YEAR]

        return d
    }

    fun hijriDateSHort(date: Date): String {

        val date2 = UmmalquraCalendar()

        val f: SimpleDateFormat = SimpleDateFormat(
            "MMMM yyyy",
            Locale.getDefault()
        ) //MMMM for full form of month "June" else MMM for short form "Jun"
        date2.time = date
        val s: String = f.format(date)

        // Reads the given date's Umm al-Qura fields and joins day, long month name and year, the
        // same way as hijriDateParameters.
        val d = date2[Calendar.DATE].toString() +
                " " +
                date2.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                " " +
                date2[Calendar.YEAR]

        return d
    }

    fun instantToDate(instant: Instant?): Date? {
        // A null instant returns null. Otherwise the epoch milliseconds carry over, and any
        // sub-millisecond part is dropped.
        return instant?.let {
            Date(it.toEpochMilliseconds())
        }
    }

    fun getCurrentDate(): Date {
        return Date()
    }


    fun getYearFromJavaDate(date: Date): Int {
        // Uses the device's default time zone, so a moment near midnight can fall on different
        // days on different devices.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    fun getMonthFromJavaDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, so January's 0 becomes 1 and December's 11 becomes 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    fun getDayFromJavaDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getYearFromIslamicDate(date: Date): Int {
        val calendar = UmmalquraCalendar()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    fun getMonthFromIslamicDate(date: Date): Int {
        val calendar = UmmalquraCalendar()
        calendar.time = date
        // Also zero-based here, so the first Hijri month returns 1 and the twelfth returns 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    fun getDayFromIslamicDate(date: Date): Int {
        val calendar = UmmalquraCalendar()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getTitleCurrentResId(index: Int): Int {
        // Indexes 1 to 6 map to fajr through isha. Index 0 and anything else give -1, which is not
        // a resource id.
        val resId = when (index) {
            1 -> R.string.str_fajr_title
            2 -> R.string.str_sunrise_title
            3 -> R.string.str_dhuhr_title
            4 -> R.string.str_asr_title
            5 -> R.string.str_maghrib_title
            6 -> R.string.str_isha_title
            else -> -1
        }
        return resId
    }

    fun getTitleNextPrayerResId(index: Int): Int {
        // Shifted by one against getTitleCurrentResId: index 1 gives sunrise here but fajr there.
        // Any index outside 0 to 5, such as 6 after isha, falls back to fajr.
        return when (index) {
            0 -> R.string.str_fajr_title
            1 -> R.string.str_sunrise_title
            2 -> R.string.str_dhuhr_title
            3 -> R.string.str_asr_title
            4 -> R.string.str_maghrib_title
            5 -> R.string.str_isha_title
            else -> R.string.str_fajr_title
        }
    }


    fun getPrayMethod(): List<PrayMethodEntity> {
        // Eight methods, each pairing an uppercase string code with the resource id of its display
        // title.
        return listOf(
            PrayMethodEntity(
                code = "UMM_AL_QURA",
                title = R.string.str_umm_al_qura
            ),
            PrayMethodEntity(
                code = "TURKEY",
                title = R.string.str_turkey_method
            ),
            PrayMethodEntity(
                code = "MUSLIM_WORLD_LEAGUE",
                title = R.string.str_muslim_world_league
            ),
            PrayMethodEntity(
                code = "EGYPTIAN",
                title = R.string.str_egyptian_general_authority
            ),
            PrayMethodEntity(
                code = "NORTH_AMERICA",
                title = R.string.str_north_america
            ),
            PrayMethodEntity(code = "KARACHI", title = R.string.str_karachi),
            PrayMethodEntity(code = "JAFARI", title = R.string.str_jafari),
            PrayMethodEntity(
                code = "MOON_SIGHTING_COMMITTEE",
                title = R.string.str_moonsighting_committee
            )
        )
    }

}
