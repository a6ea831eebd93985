/*
 * Declares a plain enum of twenty-four action kinds with no fields or methods; Kotlin accepts the
 * trailing comma after the last constant.
 */
package com.melremex.vxstream.common.model.entity

enum class ActionType {
    LOGIN,
    REGISTER,
    WATCH,
    PACKAGES,
    PACKAGES_SUSPENDED,
    DEVICES,
    WARNING,
    REDEEM,
    ADD,
    CAST,
    DOWNLOAD,
    SUBSCRIBE,
    WEBVIEW,
    GOOGLE_BILLING,
    AMAZON_BILLING,
    BILLING,
    CHANGE_PLAN,
    PURCHASE_HISTORY,
    EMAIL_VERIFY,
    QUALITY,
    UPGRADE,
    FAMILY_INVITE,
    FAMILY_NEEDS_REMOVE,
    FAMILY_JOIN,
}
