/*
 * Three fixed constants whose declaration order sets each ordinal and compareTo result.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

enum class DailySacredType {
    DAILY_VERSE,
    DAILY_HADITH,
    DAILY_DUA
}
