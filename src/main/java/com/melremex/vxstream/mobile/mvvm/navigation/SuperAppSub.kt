package com.melremex.vxstream.mobile.mvvm.navigation

/**
 * The screen a navigation event opens on top of its parent menu.
 */
enum class SuperAppSub {
    QURAN,
    HADITHS,
    PRAYER_TIMES,
    TASBIH,
    DUAS,
    QIBLE,
    MOSQUES,
    NAMES,
    PLAY_VIDEO,
    CONTENT_DETAIL,
    QURAN_RADIO,
}
