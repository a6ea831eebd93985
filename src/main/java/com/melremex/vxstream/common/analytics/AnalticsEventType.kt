/*
 * Lists the analytics events. Each entry's value string is the event name that AnalyticsManagerImp
 * passes to Firebase logEvent.
 */
package com.melremex.vxstream.common.analytics

enum class AnalticsEventType(val value: String) {
    REGISTER(value = "sign_up"),
    LOGIN(value = "login"),
    LOGOUT(value = "logout"),
    PLAY(value = "content_video"),
    NEXT_EPISODE(value = "next_episode"),
    /**
     * Only value is sent to Firebase, so the entry name's spelling never appears in logged data.
     */
    CONTENT_VEIW(
        value = "content_view"
    ),
    PURCHASE("purchase"),
    ECOMMERCE_PURCHASE("ecommerce_purchase"),
    CONTENT_FAVORIES("content_favorites"),
    CANCEL_SUBSCRIPTION("cancel_subscription"),
    TRANSACTION_ERROR("transaction_error"),
    SEARCH("search"),
    ADD_PAYMENT_INFO("add_payment_info")
}
