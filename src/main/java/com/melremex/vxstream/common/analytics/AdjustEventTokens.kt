/*
 * Each event kind has a fixed token string in value. AnalticsEventType.toAdjustEvetToken maps its
 * entries one-to-one onto these by matching names.
 */
package com.melremex.vxstream.common.analytics

enum class AdjustEventTokens(val value: String) {
    REGISTER("qdrrbf"),
    LOGIN("huy8lg"),
    LOGOUT("bccrxa"),
    PLAY("whinni"),
    NEXT_EPISODE("zgykts"),
    CONTENT_VEIW("xsywkb"),
    PURCHASE("76chu0"),
    ECOMMERCE_PURCHASE("fhh2pe"),
    CONTENT_FAVORIES("k3s36i"),
    CANCEL_SUBSCRIPTION("qxdwyd"),
    TRANSACTION_ERROR("9op5ye"),
    SEARCH("o61grz"),
    ADD_PAYMENT_INFO("tezhrz")
}
