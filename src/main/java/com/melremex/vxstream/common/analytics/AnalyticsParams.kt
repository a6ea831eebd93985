/*
 * Holds the string keys and values used when logging analytics. They fall into four groups: event
 * parameter names, user property names, fixed values for actions and user types, and search keys.
 * Each one is a plain string property on a singleton object, so callers read it as
 * AnalyticsParams.NAME without an instance. Renaming a Kotlin property leaves the recorded string
 * unchanged, but editing a string produces a different key.
 */
package com.melremex.vxstream.common.analytics

object AnalyticsParams {

    /**
     * Event parameter keys. The strings mix snake_case and camelCase, so copy each one exactly
     * rather than applying one convention.
     */
    val ANALYTICS_PARAM_PLATFORM = "platform"
    val ANALYTICS_PARAM_NAME = "name"
    val ANALYTICS_PARAM_PACKAGE = "package"
    val ANALYTICS_PARAM_PRICE = "price"
    val ANALYTICS_PARAM_LIST_PRICE = "listPrice"
    val ANALYTICS_PARAM_VALUE = "value"
    val ANALYTICS_PARAM_TRANSACTION_ID = "transaction_id"
    val ANALYTICS_PARAM_CURRENCY = "currency"
    val ANALYTICS_PARAM_ITEM_NAME = "item_name"
    val ANALYTICS_PARAM_ITEM_ID = "item_id"
    val ANALYTICS_PARAM_ITEM_PRICE = "item_price"
    val ANALYTICS_PARAM_METHOD = "method"
    val ANALYTICS_PARAM_CONTENT_ID = "content_id"
    val ANALYTICS_PARAM_CONTENT_NAME = "content_name"
    val ANALYTICS_PARAM_CONTENT_CATEGORY = "content_category"
    val ANALYTICS_PARAM_GENRES = "content_genres"
    val ANALYTICS_PARAM_VIDEO_NAME = "video_name"
    val ANALYTICS_PARAM_VIDEO_SEASON = "video_season"
    val ANALYTICS_PARAM_VIDEO_EPISODE_NUMBER = "video_episode"
    val ANALYTICS_PARAM_VIDEO_TYPE = "video_type"
    val ANALYTICS_PARAM_ACTION = "action"
    val ANALYTICS_PARAM_DEVICE_PLATFORM = "devicePlatform"


    /**
     * User property keys. user_language here and language further down are two distinct strings.
     */
    val ANALYTICS_USER_PROPERTY_FCM_TOKEN_NAME = "pushToken"
    val ANALYTICS_USER_PROPERTY_USER_ID = "user_id"
    val ANALYTICS_USER_PROPERTY_PACKAGE_NAME = "package_name"
    val ANALYTICS_USER_PROPERTY_USER_STATUS = "user_status"
    val ANALYTICS_USER_PROPERTY_USER_TYPE = "user_type"
    val ANALYTICS_USER_PROPERTY_PAYMENY_METHOD = "payment_method"
    val ANALYTICS_USER_PROPERTY_CANCELED_BEFORE = "cancelled_before"
    val ANALYTICS_USER_PROPERTY_RENEWAL_BEFORE = "renewal_before"
    val ANALYTICS_USER_PROPERTY_USER_PLATFORM = "user_platform"
    val ANALYTICS_USER_PROPERTY_USER_COUNTRY = "user_country"
    val ANALYTICS_USER_PROPERTY_USER_CITY = "user_city"
    val ANALYTICS_USER_LANGUAGE = "user_language"
    val ANALYTICS_PROFILE_ID = "profile_id"
    val ANALYTICS_USER_PROPERTY_LANGUAGE = "language"
    val ANALYTICS_USER_PROPERTY_FIREBASE_INSTALLATION_ID = "firebaseInstallationId"

    /**
     * These are values placed under the keys above, not keys themselves. The first seven name
     * actions and the last two name user types.
     */
    val ANALYTICS_VALUE_ADD_FAVORITIES = "add"
    val ANALYTICS_VALUE_REMOVE_FAVORITIES = "remove"
    val ANALYTICS_VALUE_PLAY = "play"
    val ANALYTICS_VALUE_SKIP_INTRO = "skip_intro"
    val ANALYTICS_VALUE_SKIP_RECAP = "skip_recap"
    val ANALYTICS_VALUE_PAUSE = "pause"
    val ANALYTICS_VALUE_COMPLETE = "complete"
    val ANALYTICS_USER_TYPE_MEMBER= "member"
    val ANALYTICS_USER_TYPE_GUEST = "guest"

    /**
     * Search keys for the entered term and the number of results.
     */
    val ANALYTICS_SEARCH_TERM = "search_term"
    val ANALYTICS_SEARCH_MEMBER_COUNT = "search_result_number"

}
