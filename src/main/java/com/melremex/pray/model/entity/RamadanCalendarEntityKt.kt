/*
 * Flattens a Ramadan calendar into one list of view cells: first a header row of prayer time
 * labels, then each day's date cell followed by its times. Null times become "-" placeholder
 * cells, and null days are skipped.
 */
@file:JvmName("RamadanCalendarEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.RamadanCalendarItemViewEntity
import java.text.SimpleDateFormat
import java.util.Locale

fun RamadanCalendarEntity.toRamadanCalenderItemList() = mutableListOf<RamadanCalendarItemViewEntity>().apply {
    prayerTimes?.map { prayerTime ->
        prayerTime?.toRamadanCalenderItem(isTopTitle = true, isTitle = true)
            ?: RamadanCalendarItemViewEntity(isTitle = true, value = "-", isSelected = false)
    }?.let { prayers -> addAll(prayers) }

    prayerDays?.forEach { day ->
        day?.let { addAll(day.toRamadanCalenderItem()) }
    }
}

/**
 * Missing fields fall back as follows: value to an empty string, isTimeToPray to false and title
 * to -1.
 */
fun PrayerTime.toRamadanCalenderItem(isTopTitle: Boolean, isTitle: Boolean) =
    RamadanCalendarItemViewEntity(
        isTitle = isTitle,
        isTopTitle = isTopTitle,
        value = value.orEmpty(),
        isSelected = isTimeToPray ?: false,
        title = title ?: -1
    )

/**
 * A null gregorianDate still yields a date cell with empty text; the cell is selected when
 * isDateToday is true.
 */
fun PrayerDay.toRamadanCalenderItem(): List<RamadanCalendarItemViewEntity> {
    // Day of month, a line break, then the abbreviated month; in an English locale, 5 March
    // formats as 5, a newline, then Mar.
    val simpleDate = "d\nMMM"
    val formatter = SimpleDateFormat(simpleDate, Locale.getDefault())
    val mutableList = mutableListOf<RamadanCalendarItemViewEntity>()

    (gregorianDate?.let { formatter.format(it) } ?: "").run {
        mutableList.add(RamadanCalendarItemViewEntity(isTitle = true, value = this, isSelected = isDateToday ?: false, isTopTitle = false))
    }

    prayerTimes?.map { prayerTime ->
        prayerTime?.toRamadanCalenderItem(isTopTitle = false, isTitle = false)
            ?: RamadanCalendarItemViewEntity(isTitle = false, value = "-", isSelected = false)
    }?.let { prayers -> mutableList.addAll(prayers) }

    return mutableList
}
