package com.melremex.vxstream.mobile.common.staticWebPpages

/**
 * Addresses of the web pages the app opens in its in-app browser or hands to the social apps.
 */
object StaticWebPages {

    private const val BASE_URL = "https://www.streamapp.example"

    const val helpUrl = "$BASE_URL/help"
    const val privacyUrl = "$BASE_URL/privacy-policy"
    const val termsUrl = "$BASE_URL/terms-of-use"
    const val subscriptionHistory = "$BASE_URL/account/subscription-history"
    const val socialResponsibility = "$BASE_URL/social-responsibility"

    const val appFacebookLink = "https://www.facebook.com/streamapp.example"
    const val appInstagramLink = "https://www.instagram.com/streamapp.example"
    const val appTwitterLink = "https://x.com/streamapp_example"
    const val appSnapchatLink = "https://www.snapchat.com/add/streamapp.example"

    fun getSupportGdprUrl(): String = "$BASE_URL/customer-support/gdpr"
}
