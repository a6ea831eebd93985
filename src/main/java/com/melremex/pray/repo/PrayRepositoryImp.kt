/*
 * Computes prayer schedules on the device with the Adhan library from coordinates and a named
 * calculation method, and passes content requests (hadith, duas, Quran, weather, mosques) straight
 * to the endpoint proxy. Every prayer flow follows the same path: the method string is resolved by
 * PrayerParametersUtil, and a null result becomes a Failure. Otherwise one PrayerTimes is built
 * per day, and a mapper reads six times from PrayUtils.getPrayerTimes, formats them with the
 * shared HH:mm formatter and wraps them in PrayerTime and PrayerDay entities. The single-day view
 * also reads reminder switches from PreferenceRepository and works out the current prayer, the
 * next prayer and the Qibla bearing. Observable methods do all their work at call time and wrap
 * the result in Observable.just, while the suspend methods return the proxy's Resource as is.
 */
package com.melremex.pray.repo

import android.util.Log

import com.batoulapps.adhan2.CalculationParameters
import com.batoulapps.adhan2.Coordinates
import com.batoulapps.adhan2.Prayer
import com.batoulapps.adhan2.PrayerTimes
import com.batoulapps.adhan2.Qibla
import com.batoulapps.adhan2.data.DateComponents
import com.melremex.pray.R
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
import com.melremex.pray.model.entity.PrayerDay
import com.melremex.pray.model.entity.PrayerMethod
import com.melremex.pray.model.entity.PrayerOfTime
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.model.entity.Prayers
import com.melremex.pray.model.entity.RamadanCalendarEntity
import com.melremex.pray.model.entity.SurahRootEntity
import com.melremex.pray.model.viewEntity.PrayerParametersUtil
import com.melremex.pray.model.viewEntity.QuranRecitationResource
import com.melremex.pray.model.viewEntity.WidgetPrayerTimeAndWeatherResource
import com.melremex.pray.net.proxy.PrayEndpointProxy
import com.melremex.pray.util.PrayUtils
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository

import io.reactivex.Observable

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Clock

import okhttp3.ResponseBody

/**
 * A single injected instance serves every caller, so the lazy formatter below is shared by all
 * mapping methods.
 */
@Singleton
class PrayRepositoryImp @Inject constructor(
    private val partnerProxy: PrayEndpointProxy,
    private val preferenceRepository: PreferenceRepository
) : PrayRepository {

    /**
     * Formats prayer times as 24-hour hours and minutes, e.g. a time at 5:07 in the morning
     * becomes 05:07; it is built once, on first use.
     */
    private val dateFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    override fun getRamadanCalendar(
        lat: Double,
        lon: Double,
        method: String,
        prayCalendarType: String,
        prayStart: String,
        prayEnd: String
    ): Observable<Resource<RamadanCalendarEntity>> {
        // The match is exact and case-sensitive: only "RAMADAN" uses the configured start and end;
        // "NEXT_30" and any other value give 30 days starting today.
        return if (prayCalendarType == "NEXT_30") {
            getRamadanCalendarForNext30Days(lat, lon, method)
        } else if (prayCalendarType == "RAMADAN") {
            getRamadanCalendarForCurrentYear(lat, lon, method, prayStart, prayEnd)
        } else {
            getRamadanCalendarForNext30Days(lat, lon, method)
        }
    }

    private fun getRamadanCalendarForNext30Days(
        lat: Double,
        lon: Double,
        method: String
    ): Observable<Resource<RamadanCalendarEntity>> {

        // A null result means the method string was not recognised, and the else branch then emits
        // a Failure with code 0.
        val prayerMethod = PrayerParametersUtil.getParameters(method)

        // Observable.just takes a value that already exists, so all 30 PrayerTimes are computed on
        // the calling thread when this method runs, not when the Observable is subscribed.
        val observable: Observable<Resource<RamadanCalendarEntity>> = if (prayerMethod != null) {
            val coordinates = Coordinates(lat, lon)

            val calendar = Calendar.getInstance()
            val prayerList = mutableListOf<PrayerTimes>()

            // 0..29 is inclusive, so there are 30 iterations; the first uses today, and each later
            // one uses the calendar after it has been moved one day forward.
            for (i in 0..29) {
                val date = calendar.time
                // Only the year, month and day of the calendar are used, so the current time of
                // day has no effect on the computed times.
                val afterDateTimes = DateComponents(
                    PrayUtils.getYearFromJavaDate(date),
                    PrayUtils.getMonthFromJavaDate(date),
                    PrayUtils.getDayFromJavaDate(date)
                )
                val prayerTime = PrayerTimes(coordinates, afterDateTimes, prayerMethod)
                prayerList.add(prayerTime)

                // Move to the next day
                calendar.add(Calendar.DATE, 1)
            }

            val ramadanCalendarEntity = mapRamadanCalendarToEntity(prayerList)
            Observable.just(Resource.Success(ramadanCalendarEntity))
        } else {
            Observable.just(Resource.Failure("Prayer times not found", 0))
        }

        return observable
    }

    /**
     * Turns consecutive daily PrayerTimes into calendar rows; it assumes the list starts today,
     * because its own calendar also starts at the current date and moves forward one day per
     * element.
     */
    private fun mapRamadanCalendarToEntity(prayerTimes: List<PrayerTimes>): RamadanCalendarEntity {
        val prayerDays = mutableListOf<PrayerDay>()
        val titles = mutableListOf<PrayerTime>()
        var isListFill = false
        val calendar = Calendar.getInstance()

        prayerTimes.forEachIndexed { index, times ->
            val clonedCalendar = calendar.clone() as Calendar // Klonlanan bir Calendar örneği oluştur

            // The title row is added only once, on the first element; an empty input leaves both
            // titles and prayerDays empty.
            if (index == 0 && !isListFill) {
                titles.addAll(PrayUtils.getTitleCalendar())
                isListFill = true
            }

            // Positions 0 to 5 are read as fajr, sunrise, dhuhr, asr, maghrib and isha, so a list
            // shorter than six entries would throw IndexOutOfBoundsException.
            val prayerTimesList = PrayUtils.getPrayerTimes(times).values.toList()

            // The fourth argument is true only on the first row, which this mapper treats as today
            // without checking the date.
            val fajr = PrayerTime(
                "fajr",
                R.string.str_fajr_title,
                dateFormat.format(prayerTimesList[0]),
                index == 0
            )
            val sunrise =
                PrayerTime(
                    "sunrise",
                    R.string.str_sunrise_title,
                    dateFormat.format(prayerTimesList[1]),
                    index == 0
                )
            val dhuhr =
                PrayerTime(
                    "dhuhr",
                    R.string.str_dhuhr_title,
                    dateFormat.format(prayerTimesList[2]),
                    index == 0
                )
            val asr =
                PrayerTime(
                    "asr",
                    R.string.str_asr_title,
                    dateFormat.format(prayerTimesList[3]),
                    index == 0
                )
            val maghrib = PrayerTime(
                "maghrib",
                R.string.str_maghrib_title,
                dateFormat.format(prayerTimesList[4]),
                index == 0
            )
            val isha =
                PrayerTime(
                    "isha",
                    R.string.str_isha_title,
                    dateFormat.format(prayerTimesList[5]),
                    index == 0
                )

            // The row date is the cloned calendar's time, so row i is i days after the current
            // date, and the hijri text is derived from that same date.
            val prayerDay = PrayerDay(
                gregorianDate = clonedCalendar.time,
                hijriDateText = PrayUtils.hijriDateParameters(clonedCalendar.time),
                prayerTimes = listOf(fajr, sunrise, dhuhr, asr, maghrib, isha),
                isDateToday = index == 0
            )

            prayerDays.add(prayerDay)
            // The calendar moves forward only after the row is built, which keeps row i aligned
            // with prayerTimes[i] from the producing loop.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return RamadanCalendarEntity(
            prayerDays = prayerDays,
            prayerTimes = titles.toList(),
            headerText = R.string.str_calendar
        )
    }

    /**
     * Builds one PrayerTimes per day across the configured range; if either bound fails to parse,
     * it falls back to 30 days from today but keeps the Ramadan header and real today detection.
     */
    fun getRamadanCalendarForCurrentYear(
        lat: Double, lon: Double, method: String, pray_start: String?, pray_end: String?
    ): Observable<Resource<RamadanCalendarEntity>> {

        val prayerMethod = PrayerParametersUtil.getParameters(method)

        val observable: Observable<Resource<RamadanCalendarEntity>> = if (prayerMethod != null) {
            val coordinates = Coordinates(lat, lon)

            val prayerList = mutableListOf<PrayerTimes>()

            // Parse start and end date from the string
            val startDate = parseConfigDate(pray_start)
            val endDate = parseConfigDate(pray_end)

            val calendar = Calendar.getInstance()

            // Both bounds must parse. A single missing or malformed value sends the whole request
            // to the 30-day fallback below.
            if (startDate != null && endDate != null) {
                calendar.time = startDate
                // The comparison is inclusive and keeps the start's time of day. For example, a
                // start at 00:00 and an end at 00:00 ten days later gives 11 entries; an end
                // earlier in the day than the start drops the last day.
                while (calendar.time <= endDate) {
                    val date = calendar.time
                    val afterDateTimes = DateComponents(
                        PrayUtils.getYearFromJavaDate(date),
                        PrayUtils.getMonthFromJavaDate(date),
                        PrayUtils.getDayFromJavaDate(date)
                    )
                    val prayerTime = PrayerTimes(coordinates, afterDateTimes, prayerMethod)
                    prayerList.add(prayerTime)

                    // Move to the next day
                    calendar.add(Calendar.DATE, 1)
                }
            } else {
                for (i in 0..29) {
                    val date = calendar.time
                    val afterDateTimes = DateComponents(
                        PrayUtils.getYearFromJavaDate(date),
                        PrayUtils.getMonthFromJavaDate(date),
                        PrayUtils.getDayFromJavaDate(date)
                    )
                    val prayerTime = PrayerTimes(coordinates, afterDateTimes, prayerMethod)
                    prayerList.add(prayerTime)

                    // Move to the next day
                    calendar.add(Calendar.DATE, 1)
                }

            }

            // startDate is passed, possibly as null, so that the mapper labels rows from the same
            // day the loop computed from; null makes the mapper start today, which matches the
            // fallback loop.
            val ramadanCalendarEntity = mapRamadanCalendarToEntityRamadan(prayerList, startDate)
            Observable.just(Resource.Success(ramadanCalendarEntity))
        } else {
            Observable.just(Resource.Failure("Prayer times not found", 0))
        }

        return observable
    }

    /**
     * Like the 30-day mapper, but the labels start at startDate, and each row is marked as today
     * by comparing it with the device date instead of relying on its position.
     */
    private fun mapRamadanCalendarToEntityRamadan(
        prayerTimes: List<PrayerTimes>, startDate: Date?
    ): RamadanCalendarEntity {
        val prayerDays = mutableListOf<PrayerDay>()
        val titles = mutableListOf<PrayerTime>()
        var isListFill = false
        val calendar = Calendar.getInstance()

        if (startDate != null) {
            calendar.time = startDate
        }

        prayerTimes.forEachIndexed { index, times ->
            val clonedCalendar = calendar.clone() as Calendar
            // The title row is added once, on the first element; an empty input leaves it empty.
            if (!isListFill) {
                titles.addAll(PrayUtils.getTitleCalendar())
                isListFill = true
            }

            val prayerTimesList =
                PrayUtils.getPrayerTimes(times).values.toList()
            // Because this compares real dates, the highlighted row can be anywhere in the range,
            // and no row is highlighted when today lies outside it.
            val isCurrentDate =
                areDatesOnTheSameDay(clonedCalendar.time, Calendar.getInstance().time)


            val fajr = PrayerTime(
                "fajr",
                R.string.str_fajr_title,
                dateFormat.format(prayerTimesList[0]),
                isCurrentDate
            )
            val sunrise = PrayerTime(
                "sunrise",
                R.string.str_sunrise_title,
                dateFormat.format(prayerTimesList[1]),
                isCurrentDate
            )
            val dhuhr = PrayerTime(
                "dhuhr",
                R.string.str_dhuhr_title,
                dateFormat.format(prayerTimesList[2]),
                isCurrentDate
            )
            val asr = PrayerTime(
                "asr",
                R.string.str_asr_title,
                dateFormat.format(prayerTimesList[3]),
                isCurrentDate
            )
            val maghrib = PrayerTime(
                "maghrib",
                R.string.str_maghrib_title,
                dateFormat.format(prayerTimesList[4]),
                isCurrentDate
            )
            val isha = PrayerTime(
                "isha",
                R.string.str_isha_title,
                dateFormat.format(prayerTimesList[5]),
                isCurrentDate
            )

            val prayerDay = PrayerDay(
                gregorianDate = clonedCalendar.time,
                hijriDateText = PrayUtils.hijriDateParameters(clonedCalendar.time),
                prayerTimes = listOf(fajr, sunrise, dhuhr, asr, maghrib, isha),
                isDateToday = isCurrentDate
            )

            prayerDays.add(prayerDay)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return RamadanCalendarEntity(
            prayerDays = prayerDays,
            prayerTimes = titles.toList(),
            headerText = R.string.str_ramadan_calendar
        )
    }

    /**
     * Expects the pattern year-month-day, a literal T, then time with milliseconds and a numeric
     * zone offset such as +0300. A null is parsed as an empty string, which throws ParseException
     * and returns null. A new formatter is created on each call.
     */
    private fun parseConfigDate(dateString: String?): Date? {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            dateFormat.parse(dateString ?: "")
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The method list comes from PrayUtils at call time and is emitted once as Success; no network
     * request is made.
     */
    override fun prayMeyhods(): Observable<Resource<List<PrayMethodEntity>>> {
        val prayMethod = PrayUtils.getPrayMethod()
        val observable: Observable<Resource<List<PrayMethodEntity>>> = Observable.just(Resource.Success(prayMethod))
        return observable
    }

    override fun getPrayTimes(
        lat: Double,
        lon: Double,
        method: String,
        zone: String
    ): Observable<Resource<PrayEntity>> {


        // An unrecognised method produces Failure("Prayer times not found", 0) and no calculation
        // is done.
        val prayerMethod = PrayerParametersUtil.getParameters(method)

        val observable: Observable<Resource<PrayEntity>> = if (prayerMethod != null) {
            val coordinates = Coordinates(lat, lon)

            // The same date sets which day is computed and also serves as "now" when the mapper
            // looks for the next prayer.
            val date = PrayUtils.getCurrentDate()
            val today = DateComponents(
                PrayUtils.getYearFromJavaDate(date),
                PrayUtils.getMonthFromJavaDate(date),
                PrayUtils.getDayFromJavaDate(date)
            )
            val prayerTimes = PrayerTimes(coordinates, today, prayerMethod)

            // lat and lon are passed separately as well, because findNextPrayerTime rebuilds
            // Coordinates when it has to compute tomorrow's fajr.
            val prayerEntity =
                mapPrayerTimesToPrayEntity(prayerTimes, coordinates, date, prayerMethod, lat, lon)
            Observable.just(Resource.Success(prayerEntity))
        } else {
            Observable.just(Resource.Failure("Prayer times not found", 0))
        }

        return observable
    }


    /**
     * Builds the single-day view: today's six times with reminder switches, the current and next
     * prayer periods, and the Qibla bearing. The current prayer is taken from the library's
     * clock-based lookup, while the highlighted row comes from the next-prayer index.
     */
    fun mapPrayerTimesToPrayEntity(
        prayerTimes: PrayerTimes,
        coordinates: Coordinates,
        date: Date,
        params: CalculationParameters,
        lat: Double,
        lon: Double
    ): PrayEntity {
        // Namaz vakitlerini toplama
        val prayerTimesList =
            PrayUtils.getPrayerTimes(prayerTimes).values.toList()

        // Mevcut zamanı al
        val currentTime = date


// Şu anlık bir sonraki namaz vaktini bul
        val nextPrayerTime = findNextPrayerTime(currentTime, prayerTimesList, params, lat, lon)
        // This is false only when no next time was found; today's times are chosen because they
        // come after currentTime, and tomorrow's fajr is later still.
        val isBeforeNextPray = nextPrayerTime?.let { currentTime.before(it) } == true


        // Gives the next prayer's position in today's list. For example, at 10:00 with dhuhr at
        // 12:30 it returns 2. The result is -1 when the next time is tomorrow's fajr, which is not
        // in the list.
        val nextPrayIndex = prayerTimesList
            .indexOf(nextPrayerTime)



// Namaz vakitlerini mapleme
        val fajr = PrayerTime(
            "fajr",
            R.string.str_fajr_title,
            dateFormat.format(prayerTimesList[0]),
            nextPrayIndex == 1 && isBeforeNextPray,
            prayerTimesList[0],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.FAJR)?.switchParent ?: false
        )
        // Writes the stored fajr reminder entry to the debug log under the tag TESTER; it does not
        // change the result.
        Log.d(
            "TESTER",
            preferenceRepository.prayReminderEntity?.reminderList?.get(PrayCodeType.FAJR).toString()
        )

        // Each row is flagged when the next prayer is the one after it, so the flag marks the
        // period in progress. With next index 2 (dhuhr), sunrise is flagged. Reminder switches are
        // read per prayer code and default to false when no entry is stored.
        val sunrise = PrayerTime(
            "sunrise",
            R.string.str_sunrise_title,
            dateFormat.format(prayerTimesList[1]),
            nextPrayIndex == 2 && isBeforeNextPray,
            prayerTimesList[1],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.SUNRISE)?.switchParent ?: false
        )
        val dhuhr = PrayerTime(
            "dhuhr",
            R.string.str_dhuhr_title,
            dateFormat.format(prayerTimesList[2]),
            nextPrayIndex == 3 && isBeforeNextPray,
            prayerTimesList[2],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.DHUHR)?.switchParent ?: false
        )
        val asr = PrayerTime(
            "asr",
            R.string.str_asr_title,
            dateFormat.format(prayerTimesList[3]),
            nextPrayIndex == 4 && isBeforeNextPray,
            prayerTimesList[3],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.ASR)?.switchParent ?: false
        )
        val maghrib = PrayerTime(
            "maghrib",
            R.string.str_maghrib_title,
            dateFormat.format(prayerTimesList[4]),
            nextPrayIndex == 5 && isBeforeNextPray,
            prayerTimesList[4],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.MAGHRIB)?.switchParent ?: false
        )
        // Because && binds tighter than ||, isha is flagged whenever the index is 0 (before fajr)
        // or -1 (after isha, next is tomorrow's fajr); isBeforeNextPray only applies to the
        // comparison with 6.
        val isha = PrayerTime(
            "isha",
            R.string.str_isha_title,
            dateFormat.format(prayerTimesList[5]),
            nextPrayIndex == 0 || nextPrayIndex == -1 || nextPrayIndex == 6 && isBeforeNextPray,
            prayerTimesList[5],
            isReminderOn = preferenceRepository.prayReminderEntity
                ?.reminderList?.get(PrayCodeType.ISHA)?.switchParent ?: false
        )


// PrayerDay nesnesini oluşturma
        val prayerDay = PrayerDay(
            gregorianDate = Calendar.getInstance().time,
            hijriDateText = PrayUtils.hijriDate(),
            prayerTimes = listOf(fajr, sunrise, dhuhr, asr, maghrib, isha),
        )

        // This reads the real system clock, not the date parameter, so the current prayer and the
        // next prayer can come from slightly different instants.
        val currentPrayerTime = prayerTimes.currentPrayer(Clock.System.now())
        val prayerTimeListPrayer = listOf(fajr, sunrise, dhuhr, asr, maghrib, isha)
        // The enum name is lowercased to match the row codes, e.g. Prayer.DHUHR matches "dhuhr",
        // and that row's Date becomes the start of the current period.
        val prayerTime =
            if (currentPrayerTime != Prayer.NONE) prayerTimeListPrayer.find { it.code == currentPrayerTime.name.lowercase() }?.timeDate
            else {
                // NONE means it is before today's fajr. If the fajr row falls on the device's
                // current day, the current period began at yesterday's isha, which is computed
                // below. The !! requires the fajr row to carry a Date.
                val control = areDatesOnTheSameDay(PrayUtils.getCurrentDate(), prayerTimeListPrayer[0].timeDate!!)
                if (control) {
                    val calendar = Calendar.getInstance()
                    // Yesterday is counted from the device clock, and the same coordinates and
                    // parameters are used, so yesterday's isha is comparable with today's times.
                    calendar.add(Calendar.DATE, -1)

                    val today = DateComponents(
                        PrayUtils.getYearFromJavaDate(calendar.time),
                        PrayUtils.getMonthFromJavaDate(calendar.time),
                        PrayUtils.getDayFromJavaDate(calendar.time)
                    )
                    val prayerTimes = PrayerTimes(coordinates, today, params)
                    val ishaTime = PrayUtils.instantToDate(prayerTimes.isha)
                    ishaTime
                } else prayerTimeListPrayer.lastOrNull()?.timeDate
            }

// Aktif namaz vaktini belirleme
        val currentPrayTime = PrayerOfTime(
            date = prayerTime ?: PrayUtils.getCurrentDate(),
            title = PrayUtils.getTitleCurrentResId(nextPrayIndex),
            value = dateFormat.format(PrayUtils.getCurrentDate())
        )

// Bir sonraki namaz vaktini belirleme
        val nextPrayTime = PrayerOfTime(
            date = nextPrayerTime,
            title = PrayUtils.getTitleNextPrayerResId(nextPrayIndex),
            value = dateFormat.format(nextPrayerTime ?: PrayUtils.getCurrentDate())

        )

// Qibla yönünü hesaplama
        val qibla = Qibla(coordinates)
        // The bearing toward the Qibla is computed by the library from the coordinates alone and
        // does not depend on the date or method.
        val direction = qibla.direction

        // A default PrayerMethod is attached, so the single-day result does not carry the method's
        // code or title.
        val prayerMethodEntity = PrayerMethod()

// PrayEntity nesnesini oluşturma
        return PrayEntity(
            currentPrayer = currentPrayTime,
            nextPrayer = nextPrayTime,
            prayerDay = prayerDay,
            prayerMethod = prayerMethodEntity,
            qiblaDirection = direction,
        )
    }

    /**
     * Returns the first non-null time in list order that is strictly after currentTime; after isha
     * it falls through to tomorrow's fajr. A time exactly equal to currentTime is not counted as
     * next.
     */
    private fun findNextPrayerTime(
        currentTime: Date,
        prayerTimes: List<Date?>,
        params: CalculationParameters,
        lat: Double,
        lon: Double
    ): Date? {
        // Şu anki zamandan sonraki ilk namaz vaktini bul
        var nextPrayerTime = prayerTimes.find { it != null && it.after(currentTime) }

        // Eğer sonraki namaz vakti bulunamazsa, bir sonraki günün ilk namaz vaktini al
        if (nextPrayerTime == null) {
            // "Tomorrow" is counted from the device calendar, not from currentTime, so the two can
            // differ if currentTime is not the device's present day.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, 1)

            val tomorrow = DateComponents(
                PrayUtils.getYearFromJavaDate(calendar.time),
                PrayUtils.getMonthFromJavaDate(calendar.time),
                PrayUtils.getDayFromJavaDate(calendar.time)
            )
            val coordinates = Coordinates(lat, lon)
            val prayerTimes = PrayerTimes(coordinates, tomorrow, params)
            // Tomorrow's fajr is never an element of today's list, which is why the caller's
            // indexOf returns -1 in this case.
            nextPrayerTime = PrayUtils.instantToDate(prayerTimes.fajr)
        }

        return nextPrayerTime
    }

    /**
     * Compares year, month and day in the default time zone and ignores the time, so 23:59 and
     * 00:01 of the next day are not the same day.
     */
    fun areDatesOnTheSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    override fun getPrayMosques(
        lat: Double, lon: Double
    ): Observable<Resource<List<PrayMosques>>> {
        // Mosque lookup is done entirely by the proxy, and its Resource stream is returned
        // unchanged.
        return partnerProxy.getPrayMosques(lat, lon)
    }

    override fun getMultiplePrayTimes(
        lat: Double, lon: Double, method: String, zone: String, days: Int?
    ): Observable<Resource<MultiplePrayEntity>> {
        // Seven consecutive days starting today are computed; the days argument does not change
        // the count in this method.
        val prayerMethod = PrayerParametersUtil.getParameters(method)

        val observable: Observable<Resource<MultiplePrayEntity>> = if (prayerMethod != null) {
            val coordinates = Coordinates(lat, lon)

            val calendar = Calendar.getInstance()
            val prayerList = mutableListOf<PrayerTimes>()

            // 0..6 is inclusive, giving seven days: today plus the next six.
            for (i in 0..6) {
                val date = calendar.time
                println(date)
                val afterDateTimes = DateComponents(
                    PrayUtils.getYearFromJavaDate(date),
                    PrayUtils.getMonthFromJavaDate(date),
                    PrayUtils.getDayFromJavaDate(date)
                )
                val prayerTimes = PrayerTimes(coordinates, afterDateTimes, prayerMethod)
                prayerList.add(prayerTimes)

                // Move to the next day
                calendar.add(Calendar.DATE, 1)
            }

            val prayerEntity = mapPrayerTimesToMultiplePrayEntity(prayerList)
            // The mapper's single Prayers holds 7 days × 6 rows = 42 entries. Grouping by code
            // gives six Prayers of seven entries each, in first-seen order from fajr to isha. The
            // !! relies on the mapper always setting prayerTimes.
            Observable.just(Resource.Success(
                MultiplePrayEntity(
                    prayerDays = prayerEntity.flatMap {
                        it.prayerTimes!!
                    }.groupBy { it.code }.map {
                        Prayers(
                            code = it.key, prayerTimes = it.value
                        )
                    },
                    prayerMethod = PrayerMethod(
                        code = prayerMethod.method.name,
                        title = "Your Title Here"
                    )
                )
            ))
        } else {
            Observable.just(Resource.Failure("Prayer times not found", 0))
        }

        return observable
    }

    /**
     * Packs the date fields and the prayer ordinal into one Int by decimal position, with the
     * ordinal in the last two digits. Date.year counts from 1900, so year 124, month 5, day 3 and
     * ordinal 2 give 124050302.
     */
    private fun getPrayerId(date: Date, prayer: Prayer): Int {
        return date.year * 1_000_000 + date.month * 10_000 + date.day * 100 + prayer.ordinal

    }

    /**
     * Flattens every day into one list of six rows per day in fixed order, each with its formatted
     * time, Date, epoch milliseconds and a packed id.
     */
    private fun mapPrayerTimesToMultiplePrayEntity(
        prayerTimesList: List<PrayerTimes>
    ): List<Prayers> {
        val combinedPrayerTimes = mutableListOf<PrayerTime>()
        val calendar = Calendar.getInstance()
        if (prayerTimesList != null) {
            for (times in prayerTimesList) {
                // The clone fixes this iteration's day before the shared calendar is moved forward
                // at the end of the loop.
                val clonedCalendar = calendar.clone() as Calendar

                val prayerTimes = PrayUtils.getPrayerTimes(times).values.toList()
                // Prayer identifiers generated for each day and prayer time

                val prayerId1 = getPrayerId(clonedCalendar.time, Prayer.FAJR)
                // The ids use the same day with a different prayer ordinal, so the six rows of one
                // day differ only in their last digits.
                val prayerId2 = getPrayerId(clonedCalendar.time, Prayer.SUNRISE)
                val prayerId3 = getPrayerId(clonedCalendar.time, Prayer.DHUHR)
                val prayerId4 = getPrayerId(clonedCalendar.time, Prayer.ASR)
                val prayerId5 = getPrayerId(clonedCalendar.time, Prayer.MAGHRIB)
                val prayerId6 = getPrayerId(clonedCalendar.time, Prayer.ISHA)

                // The highlight flag is null here, and the !! means a missing time for any prayer
                // throws instead of producing a row.
                val fajr = PrayerTime(
                    "fajr",
                    R.string.str_fajr_title,
                    dateFormat.format(prayerTimes[0]),
                    null,
                    prayerTimes[0],
                    prayerTimes[0]!!.time,
                    prayerId1,
                    false
                )
                val sunrise = PrayerTime(
                    "sunrise",
                    R.string.str_sunrise_title,
                    dateFormat.format(prayerTimes[1]),
                    null,
                    prayerTimes[1],
                    prayerTimes[1]!!.time,
                    prayerId2,
                    false,
                )
                val dhuhr = PrayerTime(
                    "dhuhr",
                    R.string.str_dhuhr_title,
                    dateFormat.format(prayerTimes[2]),
                    null,
                    prayerTimes[2],
                    prayerTimes[2]!!.time,
                    prayerId3,
                    false,
                )
                val asr = PrayerTime(
                    "asr",
                    R.string.str_asr_title,
                    dateFormat.format(prayerTimes[3]),
                    null,
                    prayerTimes[3],
                    prayerTimes[3]!!.time,
                    prayerId4,
                    false,
                )
                val maghrib = PrayerTime(
                    "maghrib",
                    R.string.str_maghrib_title,
                    dateFormat.format(prayerTimes[4]),
                    null,
                    prayerTimes[4],
                    prayerTimes[4]!!.time,
                    prayerId5,
                    false,
                )
                val isha = PrayerTime(
                    "isha",
                    R.string.str_isha_title,
                    dateFormat.format(prayerTimes[5]),
                    null,
                    prayerTimes[5],
                    prayerTimes[5]!!.time,
                    prayerId6,
                    false,
                )
                // The calendar is advanced after this day's ids are computed, so each following
                // day's ids are built from the next date.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                combinedPrayerTimes.add(fajr)
                combinedPrayerTimes.add(sunrise)
                combinedPrayerTimes.add(dhuhr)
                combinedPrayerTimes.add(asr)
                combinedPrayerTimes.add(maghrib)
                combinedPrayerTimes.add(isha)
            }
        }

        // A single Prayers is produced, named by its method and carrying the full
        // combined list of every day's times.
        val prayers =
            prayerTimesList.take(1).map { Prayers(code = it.calculationParameters.method.name, prayerTimes = combinedPrayerTimes) }

        // An empty input returns an empty list, because take(1) yields nothing; otherwise the list
        // holds exactly one element.
        return prayers
    }


    /**
     * From here on, each method forwards its arguments to the endpoint proxy and returns that
     * Resource unchanged, with no mapping or caching in this class.
     */
    override suspend fun getHadits(): Resource<HadithResource> {
        return partnerProxy.getHadits()
    }

    override suspend fun getDailyHadits(): Resource<HadithEntity> {
        return partnerProxy.getDailyHadits()
    }

    override suspend fun getDailyDua(): Resource<HadithEntity> {
        return partnerProxy.getDailyDua()
    }

    override suspend fun getDailyVerse(): Resource<HadithEntity> {
        return partnerProxy.getDailyVerse()
    }

    override suspend fun getHadithDetail(id: Int): Resource<HadithDetailResource> {
        return partnerProxy.getHadithDetail(id)
    }

    /**
     * Unlike getPrayTimes, these prayer times come from the proxy together with weather, not from
     * the local Adhan calculation.
     */
    override suspend fun getPrayerTimesAndWeather(
        lat: Double,
        lon: Double
    ): Resource<WidgetPrayerTimeAndWeatherResource> {
        return partnerProxy.getPrayerTimesAndWeather(lat, lon)
    }

    override suspend fun getDuaCategories(): Resource<DuaCategoryRootEntity> {
        return partnerProxy.getDuaCategories()
    }

    override suspend fun getDuaList(categoryId: Int): Resource<DuaChaptersEntity> {
        return partnerProxy.getDuaList(categoryId)
    }

    override suspend fun getSurahList(): Resource<SurahRootEntity> {
        return partnerProxy.getSurahList()
    }

    /**
     * duaId may be null and is passed through as is; the proxy decides how a null is handled.
     */
    override suspend fun getDuaListByChapter(
        chapterId: Int,
        duaId: Int?
    ): Resource<DuasByChapterResource> {
        return partnerProxy.getDuaListByChapter(chapterId, duaId)
    }

    override suspend fun getEsmaulHusnas(): Resource<EsmaulHusnaRootEntity> {
        return partnerProxy.getEsmaulHusnas()
    }

    override suspend fun getJuzList(): Resource<QuranJuzResource> {
        return partnerProxy.getJuzList()
    }

    override suspend fun getRecitationList(): Resource<List<QuranRecitationResource>> {
        return partnerProxy.getRecitationList()
    }

    /**
     * The raw response body is returned without being parsed here.
     */
    override suspend fun getQuranRadio(): Resource<ResponseBody> {
        return partnerProxy.getQuranRadio()
    }

    override suspend fun getWeather(lat: Double, lon: Double): Resource<WeatherResource> {
        return partnerProxy.getWeather(lat, lon)
    }

    /**
     * The nullable juz, surah, page and recitation ids are passed in the same order the proxy's
     * getVerseListById expects, together with the language code.
     */
    override suspend fun getVersesById(
        juzNo: Int?,
        suraId: Int?,
        pageNo: Int?,
        langCode: String,
        recitationId: Int?
    ): Resource<QuranVerseListResouece> {
        return partnerProxy.getVerseListById(juzNo, suraId, pageNo, langCode, recitationId)
    }
}
