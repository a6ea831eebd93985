/*
 * Lists dashboard widget kinds, each holding the RefreshType values passed to it. Entries declared
 * without arguments get an empty refreshTYpes array.
 */
package com.melremex.vxstream.common.model

enum class DashboardWidgetType(vararg val refreshTYpes: RefreshType) {
    PRAYER_TIMES_AND_WEATHER(RefreshType.LOCATION, RefreshType.USER),
    PRAYER_TIMES(RefreshType.LOCATION),
    PLAY_LATEST_CONTENTS(RefreshType.LATEST_CONTENTS),
    SUBMODULE_FAVORITES(RefreshType.FAVORITES_CHANGE),
    SUBMODULE_LIST,
    IMAGE_CAROUSEL,
    DAILY_VERSE,
    DAILY_HADITH,
    DAILY_DUA,
    UNKNOWN;

    companion object {

        /**
         * Matches the exact, case-sensitive constant name, so "daily_verse" or any unlisted string
         * returns UNKNOWN.
         */
        fun getDashboardWidgetType(type: String): DashboardWidgetType {
            return values().firstOrNull { type == it.name } ?: UNKNOWN
        }

    }
}
