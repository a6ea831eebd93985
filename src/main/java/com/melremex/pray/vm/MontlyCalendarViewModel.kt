/*
 * Builds two HTML prayer-time tables, one for an Umm al-Qura Hijri month and one for a Gregorian
 * month, by filling placeholders in the index.html asset. configureSelectableDates picks three
 * months per calendar, selects the first of each and then calls configureHTMLStrings. That method
 * calls getPrayerTimesHTML once per page type, and getPrayerTimesHTML asks getDates for the days
 * of the selected month. The selected-month fields are the state these methods share, so a caller
 * changing them through selectMonth must call configureHTMLStrings again to rebuild the HTML.
 * getLocationName runs asynchronously, and its result only appears in the HTML once it has been
 * delivered before the next rebuild.
 */
package com.melremex.pray.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.batoulapps.adhan2.Coordinates
import com.batoulapps.adhan2.Prayer
import com.batoulapps.adhan2.PrayerTimes
import com.batoulapps.adhan2.data.DateComponents
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.melremex.pray.R
import com.melremex.pray.model.entity.PrayerMethod
import com.melremex.pray.model.viewEntity.PrayerParametersUtil
import com.melremex.pray.util.PrayUtils
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.GetGeoStringUseCase
import com.melremex.vxstream.common.usecase.toLocalized
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

class MontlyCalendarViewModel @Inject constructor(
    val preferenceRepository: PreferenceRepository,
    var getgeocodeRepository: GetGeoStringUseCase,
    val context: Context
) : ViewModel() {

    /**
     * No time zone is set, so SimpleDateFormat uses the device default and prayer times show as
     * local 24-hour clock times.
     */
    private val dateFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val dateFormatter by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }
    private val isRtlDevice: Boolean by lazy { context.resources.getBoolean(R.bool.isRTL) }
    /**
     * Stays null until configureHTMLStrings first runs; each run replaces this string and the
     * Gregorian one together.
     */
    var formattedHijriHTMLString: String? = null
        private set
    var formattedGregorianHTMLString: String? = null
        private set
    enum class PageType(val id: String) {
        HIJRI("hijri"),
        GREGORIAN("gregorian");

        /**
         * Returns a localization key, not display text.
         */
        val title: String
            get() = when (this) {
                HIJRI -> "pray.times.monthly_calendar.hijri"
                GREGORIAN -> "pray.times.monthly_calendar.gregorian"
            }
    }
    /**
     * Only getLocationName reads these, and they stay at zero until a caller sets them; the tables
     * use the coordinates from preferenceRepository instead.
     */
    var lastLatitude: Double = 0.0
    var lastLongitude: Double = 0.0

    /**
     * Any instant inside the wanted month; getDates keeps its time of day for every generated day.
     */
    var hijriSelectedMonth: Date? = null
    var gregorianSelectedMonth: Date? = null
    var hijriSelectableMonths: List<Date> = listOf()
    var gregorianSelectableMonths: List<Date> = listOf()

    private val _hijriSelectableMonthsLiveData = MutableLiveData<List<Date>>()
    val hijriSelectableMonthsLiveData: LiveData<List<Date>> get() = _hijriSelectableMonthsLiveData

    private val _gregorianSelectableMonthsLiveData = MutableLiveData<List<Date>>()
    val gregorianSelectableMonthsLiveData: LiveData<List<Date>> get() = _gregorianSelectableMonthsLiveData

    private val _refreshPageLiveData = MutableLiveData<PageType>()
    val refreshPageLiveData: LiveData<PageType> get() = _refreshPageLiveData

    private val _getLocationViewState: MutableLiveData<String> = MutableLiveData()
    val getLocationViewState: LiveData<String> get() = _getLocationViewState

    fun getLocationName(){
        viewModelScope.launch {
            // A Success with null data posts nothing, and a Failure posts the error message in
            // place of a name. Because postValue delivers later on the main thread, an HTML
            // rebuild started before delivery still uses the stored location name.
            when (val response = getgeocodeRepository.getWeather(lastLatitude, lastLongitude)) {
                is Resource.Success -> {
                    response.data?.let { _getLocationViewState.postValue(it) }
                }
                is Resource.Failure -> _getLocationViewState.postValue(response.message.toString())
            }
        }
    }

    /**
     * The selected months must be set before configureHTMLStrings runs, because getDates reads
     * them. The lists reach LiveData through postValue, so selectMonth may still see no list right
     * after this returns.
     */
    fun configureSelectableDates(locationName:String? = null) {
        hijriSelectableMonths = getSelectableMonths(PageType.HIJRI, 3)
        gregorianSelectableMonths = getSelectableMonths(PageType.GREGORIAN, 3)

        _hijriSelectableMonthsLiveData.postValue(hijriSelectableMonths)
        hijriSelectedMonth = hijriSelectableMonths.firstOrNull()

        gregorianSelectedMonth = gregorianSelectableMonths.firstOrNull()
        _gregorianSelectableMonthsLiveData.postValue(gregorianSelectableMonths)

        configureHTMLStrings(locationName)
    }

    /**
     * position indexes the list last delivered through LiveData; with no list delivered the
     * selection is left unchanged, and an index out of range throws from List.get.
     */
    fun selectMonth(position: Int, pageType: PageType) {
        when (pageType) {
            PageType.HIJRI -> hijriSelectableMonthsLiveData.value?.get(position)?.let {
                hijriSelectedMonth = it
            }

            PageType.GREGORIAN -> gregorianSelectableMonthsLiveData.value?.get(position)?.let {
                gregorianSelectedMonth = it
            }
        }
    }

    /**
     * Example for Gregorian, count 3, called on 20 March: the result is [now, 5 April 01:00, 5 May
     * 01:00] in UTC. The loop steps once more after the last entry, and that date is dropped.
     */
    fun getSelectableMonths(pageType: PageType, count: Int): List<Date> {
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val calendar: Calendar = when (pageType) {
            // UmmalquraCalendar has no getInstance of its own: Calendar's gave Gregorian months here.
            PageType.HIJRI -> UmmalquraCalendar().apply { timeZone = utcTimeZone }
            PageType.GREGORIAN -> GregorianCalendar.getInstance().apply { timeZone = utcTimeZone }
        }
        // Taken before the day is reset, so the first entry is the current instant rather than the
        // 1st.
        var firstDayOfMonth = calendar.time
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        val result = mutableListOf<Date>()

        for(i in 0 until count) {
            calendar.set(Calendar.DAY_OF_MONTH, 5)
            result.add(firstDayOfMonth)
            // UmmalquraCalendar cannot add months (it throws); from the 5th, 30 days on is the next
            // Hijri month's 4th or 5th.
            if (pageType == PageType.HIJRI) calendar.add(Calendar.DATE, 30) else calendar.add(Calendar.MONTH, 1)
            firstDayOfMonth = calendar.time
        }
        return result
    }

    fun configureHTMLStrings(rtl: String? = null) {
        // A placeholder missing from the template is simply left out, because replace leaves the
        // text unchanged.
        val templateHTML = context.assets.open("index.html")
            .bufferedReader().use { it.readText() }
        val preferenceRepository = preferenceRepository
        val headerRow = StringBuilder()
        headerRow.append("<tr><th class='date-cell'>" + context.getString(R.string.str_date) + "</th>")
        // This uses the same drop(1).take(6) slice as the row cells, so the headings line up with
        // the time columns; the headings are the raw enum names.
        for (prayerTime in Prayer.values().drop(1).take(6)) {
            headerRow.append("<th class='time-cell'>" + prayerTime.name + "</th>")
        }
        headerRow.append("</tr>")
        val hijriPrayerTimesHTML = getPrayerTimesHTML(PageType.HIJRI)
        val gregorianPrayerTimesHTML = getPrayerTimesHTML(PageType.GREGORIAN)

        val calculatedMethod = PrayerMethod.getMethodTitle(preferenceRepository.prayMethod)?.let {
            context.getString(
                it
            )
        }
        // A non-null argument goes in verbatim as the direction; otherwise the device RTL flag
        // chooses "rtl" or "ltr". A fetched location name takes precedence over the stored one.
        val templateString = templateHTML
            .replace("___DIRECTION___", rtl ?: if (isRtlDevice) "rtl" else "ltr")
            .replace("___LOCATION___", getLocationViewState.value ?: preferenceRepository.locationName )
            .replace("___PRAYER_TIMES_HEADER___", headerRow.toString())
            .replace("___INFO___", "pray.times.monthly_calendar.calculated_info".toLocalized())
            .replace("___CALCULATION_METHOD___", calculatedMethod?: "")

        val hijriMonth = hijriSelectedMonth?.let {
            PrayUtils.hijriDateParameters(
                it
            )
        } ?: ""

        // Formatted with the default-locale calendar and time zone, because format is given no
        // calendar.
        val gregorianMonth = gregorianSelectedMonth?.let { format(it, "MMMM yyyy") } ?: ""

        // Both pages share every filled placeholder; only the month title and the table rows
        // differ.
        formattedHijriHTMLString = templateString
            .replace("___MONTH_TITLE___", hijriMonth)
            .replace("___PRAYER_TIMES___", hijriPrayerTimesHTML)
        formattedGregorianHTMLString = templateString
            .replace("___MONTH_TITLE___", gregorianMonth)
            .replace("___PRAYER_TIMES___", gregorianPrayerTimesHTML)
    }

    private fun format(
        date: Date,
        format: String,
        calendar: Calendar? = null,
    ): String {
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        calendar?.let { formatter.calendar = it }
        return formatter.format(date)
    }

    private fun getPrayerTimesHTML(
        pageType: PageType
    ): String {
        val latitude = preferenceRepository.prayLatitude
        val longitude = preferenceRepository.prayLongitude
        
        val coordinates = Coordinates(latitude, longitude)
        // If no parameters are found for the stored method, both tables get an empty body.
        val calculationParameters = preferenceRepository.prayMethod.let{ PrayerParametersUtil.getParameters(it) }
            ?: return ""

        val datesList = getDates(pageType)
        val rows = StringBuilder()

        for ((index, dateCalendar) in datesList.withIndex()) {
            // getDates returns GregorianCalendar objects even for Hijri pages, so these are always
            // Gregorian fields. One is added to the month because Calendar.MONTH is zero-based;
            // for example, 15 March becomes (year, 3, 15).
            val adjustedDateComponents =
                DateComponents(
                    dateCalendar[Calendar.YEAR],
                    dateCalendar[Calendar.MONTH] + 1,
                    dateCalendar[Calendar.DAY_OF_MONTH]
                )
            // A day whose calculation throws gets no row, but index still advances, so the
            // following rows keep their day numbers.
            val prayerTimes = try {
                PrayerTimes(coordinates, adjustedDateComponents, calculationParameters)
            } catch (ex: Exception) {
                null
            } ?: continue
            
            rows.append("<tr>")
            // Each row shows the other calendar's date in brackets: the Gregorian date in UTC on
            // the Hijri page, and the Hijri date on the Gregorian page.
            val parallelDate = when (pageType) {
                PageType.HIJRI -> SimpleDateFormat(
                    "MMMM dd yyyy",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(dateCalendar.time)

                PageType.GREGORIAN -> PrayUtils.hijriDateParameters(dateCalendar.time)

            }
            // For example, the first day of a Hijri month that began on 9 March renders as "1
            // (March 09 <year>)".
            rows.append("<td class='date-cell'>${index + 1} ($parallelDate)" + "</td>")
            for (prayer in Prayer.values().drop(1).take(6)) {
                val prayerTime = prayerTimes.timeForPrayer(prayer)
                // The cell keeps this text when the library returns no time or when the conversion
                // or formatting throws.
                var formattedTime = "Invalid Time"
                if (prayerTime != null) {
                    try {
                        val startDateAdjusted =
                            instantToDate(
                                prayerTime
                            )

                        formattedTime = startDateAdjusted?.let {
                            dateFormat.format(it)
                        } ?: "Invalid Time"
                    } catch (e: Exception) {
                    }
                }
                rows.append("<td class='time-cell'>${formattedTime}" + "</td>")
            }
            rows.append("</tr>")
        }
        return rows.toString()
    }

    /**
     * The calendar is set to the 1st of the selected month and then walks one day at a time
     * through the month's last day. Each day is returned as a UTC GregorianCalendar holding the
     * same instant. A 29-day Hijri month gives 29 entries, and February 2024 gives 29. No selected
     * month gives an empty list.
     */
    private fun getDates(
        pageType: PageType
    ): List<Calendar> {
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val calendar: GregorianCalendar = when (pageType) {
            PageType.HIJRI -> UmmalquraCalendar().apply { timeZone = utcTimeZone }
            PageType.GREGORIAN -> GregorianCalendar().apply { timeZone = utcTimeZone }
        }
        val selectedMonth = when (pageType) {
            PageType.HIJRI -> hijriSelectedMonth
            PageType.GREGORIAN -> gregorianSelectedMonth
        }
        if (selectedMonth == null) return emptyList()

        calendar.time = selectedMonth
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val startOfDayDate = calendar.time
        val endOfMonth = when (pageType) {
            // A Hijri month has 29 or 30 days, so its length comes from the Umm al-Qura calendar
            // rather than the Gregorian maximum.
            PageType.HIJRI -> (calendar as? UmmalquraCalendar)?.lengthOfMonth()
            PageType.GREGORIAN -> calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        // Falls back to the 1st when no length is available, which yields a single day.
        calendar.set(Calendar.DAY_OF_MONTH, endOfMonth ?: 1)
        val endOfDayDate = calendar.time
        val dates = mutableListOf<Calendar>()

        var currentDate = startOfDayDate
        while (!currentDate.after(endOfDayDate)) {
            // The clone keeps the calendar's subclass, so on Hijri pages the check below reads the
            // Hijri day of the month.
            val dayCalendar = calendar.clone() as Calendar
            dayCalendar.time = currentDate
            if (pageType == PageType.HIJRI && dayCalendar.get(Calendar.DAY_OF_MONTH) > 30) {
                throw IllegalArgumentException("Invalid date: Hijri calendar does not have 31 days.")
            }
            dates.add(dayCalendar)
            calendar.time = currentDate
            calendar.add(Calendar.DATE, 1)
            currentDate = calendar.time
        }
        // This converts the days to Gregorian so that callers can read Gregorian year, month and
        // day from the same instants.
        return dates.map { originalCalendar ->
            GregorianCalendar().apply {
                timeZone = utcTimeZone
                time = originalCalendar.time
            }
        }
    }

    /**
     * Returns null for null input; otherwise the instant is converted through epoch milliseconds.
     */
    fun instantToDate(instant: Instant?): Date? {
        return instant?.let {
            Date(it.toEpochMilliseconds())
        }
    }

    fun refreshCalendar(pageType: PageType) {
        // Uses setValue rather than postValue, so this must be called on the main thread.
        _refreshPageLiveData.value = pageType
    }

}
