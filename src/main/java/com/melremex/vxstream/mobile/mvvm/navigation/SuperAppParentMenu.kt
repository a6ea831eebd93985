package com.melremex.vxstream.mobile.mvvm.navigation

/**
 * The dashboard tab or top-level screen a navigation event opens.
 */
enum class SuperAppParentMenu {
    HOME_DASHBOARD,
    PLAY,
    PRAY,
    WEATHER,
    TRAVEL,
    INAPP,
    PLAY_SETTINGS,
    SUPER_APP_SETTINGS,
    PLAY_LOGIN,
    ACCOUNT,
    HELP,
    INVITE_FRIEND,
    PLANS,
    UNKNOWN_URL,
}
