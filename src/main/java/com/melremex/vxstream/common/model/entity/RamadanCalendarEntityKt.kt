/*
 * Flattens a RamadanCalendarEntity into one list of grid cells. The header row of prayer time
 * labels comes first. Then, for each non-null day, comes a date cell followed by that day's time
 * cells, so rows line up only when each day's time list matches the label count.
 */
package com.melremex.vxstream.common.model.entity

import com.melremex.vxstream.common.model.viewEntity.RamadanCalendarItemViewEntity
import java.text.SimpleDateFormat
import java.util.Locale

fun RamadanCalendarEntity.toRamadanCalenderItemList(): List<RamadanCalendarItemViewEntity> {
    return buildList {
        //top header items
        prayerTimes?.map {
            // A null label becomes a "-" title cell, so the header keeps one cell per label
            // position.
            it?.toRamadanCalenderItem(isTopTitle = true, isTitle = true)
                ?: RamadanCalendarItemViewEntity(
                    isTitle = true,
                    value = "-",
                    isSelected = false
                )
        }?.let {
            addAll(it)
        }
        prayerDays?.forEach {
            // Null days are dropped entirely, with no placeholder row.
            if (it == null) return@forEach
            addAll(it.toRamadanCalenderItem() ?: return@forEach)
        }
    }
}

/**
 * Cell text prefers value, then title, then an empty string; isTimeToPray marks the highlighted
 * cell.
 */
fun PrayerTime.toRamadanCalenderItem(isTopTitle: Boolean, isTitle: Boolean) = RamadanCalendarItemViewEntity(
    isTitle = isTitle,
    value = value ?: title ?: "",
    isSelected = isTimeToPray ?: false,
    isTopTitle = isTopTitle
)

fun PrayerDay.toRamadanCalenderItem(): List<RamadanCalendarItemViewEntity> {
    // The pattern puts the day of month and the short month on separate lines, for example 5 above
    // Mar in an English locale.
    val dateFormat = SimpleDateFormat("d\nMMM", Locale.getDefault())
    return buildList<RamadanCalendarItemViewEntity> {
        add(
            RamadanCalendarItemViewEntity(
                isTitle = true,
                value = gregorianDate?.let { dateFormat.format(it) } ?: "",
                isSelected = isDateToday ?: false,
                isTopTitle = false
            )
        )
        addAll(
            prayerTimes?.map {
                // A null time still takes a "-" cell, so each row's cell count equals that day's
                // prayerTimes size.
                it?.toRamadanCalenderItem(isTopTitle = false, isTitle = false) ?: RamadanCalendarItemViewEntity(
                    isTitle = false,
                    value = "-",
                    isSelected = false
                )
            }
                ?: emptyList<RamadanCalendarItemViewEntity>()
        )
    }
}
