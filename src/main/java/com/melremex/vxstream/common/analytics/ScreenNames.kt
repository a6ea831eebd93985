/*
 * Gives each screen a readable display name, held in value.
 */
package com.melremex.vxstream.common.analytics

enum class ScreenNames(val value: String) {
    HILALPRAY_HOME("HilalPray Home"),
    HILALPRAY_COMPASS("HilalPray Compass"),
    HILALPRAY_RAMADAN_CALENDER("HilalPray Ramadan Calendar")
}
