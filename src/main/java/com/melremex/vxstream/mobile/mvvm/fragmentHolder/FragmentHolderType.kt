/*
 * Lists the screens FragmentHolderActivity can host, and each constant maps to one fragment there.
 */
package com.melremex.vxstream.mobile.mvvm.fragmentHolder

enum class FragmentHolderType {
    PLAY_SETTINGS,
    SUPER_APP_SETTINGS,
    LANGUAGE,
    FAMILY_SHARING,
    PRAY_SETTINGS,
    TRANSLATION_LANGUAGES,
    INAPP_MESSAGES,
    MY_FAVOURITES,
    GENERAL_SETTINGS,
}
