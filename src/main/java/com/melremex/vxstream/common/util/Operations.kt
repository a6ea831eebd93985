/*
 * Collects integer operation codes as compile-time constants in the companion of a sealed class,
 * which declares no other members or subclasses here. Callers pass and compare these plain Int
 * values rather than instances of the class. The codes are neither contiguous nor sorted by value,
 * so the next unused number can't be read off the last line.
 */
package com.melremex.vxstream.common.util

sealed class Operations {

    /**
     * Each const val is inlined into calling code at compile time, so a changed number takes
     * effect only where callers are recompiled.
     */
    companion object {
        // ui operations
        const val REFRESH = 1
        const val LOAD_MORE = 2

        // api operations
        const val ADD_FAVORITE = 3
        const val REMOVE_FAVORITE = 4

        const val LOAD_SEASONS = 5

        // api operations
        const val LOGIN = 7
        const val PLAY_URL = 8
        const val FACEBOOK_LOGIN = 8
        const val GOOGLE_LOGIN = 9

        const val REGISTER = 16
        const val FACEBOOK_REGISTER = 17
        const val GOOGLE_REGISTER = 18
        const val UPDATE_USER = 19
        const val SIGN_OUT = 20

        const val CANCEL_PAYMENT = 21

        const val UPDATE_PAYMENT = 22
        const val LOAD_COUNTRIES = 25

        const val LOAD_EPISODES_TO_SELECTED_SEASON = 24
        const val RESTORE_PURCHASE = 32
        const val SEND_AGAIN = 33
        const val VERIFICATION = 32
        const val REMOVE_DEVICE = 33

        const val RATING_RATED = 34
        const val RATING_COMMENTED = 35

        const val AVAILABLE_AVATAR = 36

        const val CREATE_PROFILE = 37

        const val EDIT_PROFILE = 38
        const val DELETE_PROFILE = 39
        const val LOAD_PROFILES = 40
        const val LOAD_USER_PLANS = 41

        const val LOAD_EPISODE = 34

        const val LOAD_ALTERNATIVE_LOGIN_ACTIVATE = 49
        const val LOAD_ALTERNATIVE_LOGIN_ACTIVATE_COMPLETED = 50
        const val UPDATE_EMAIL = 51
        const val LOAD_CHANNEL = 52
        const val LOAD_CHANNELS = 53
        const val CONTENT_RATE = 54

        const val LOAD_CHANNEL_CATEGORIES = 55
        const val CHECK_SUPPORT_SUBJECT = 56
        const val POST_SUPPORT_REQUEST = 57

        const val AVAILABLE_AVATAR_V2 = 64

        const val LOAD_CONFIG = 48

        const val ADD_OR_REMOVE_FAVORITE = 67

    }
}
