package com.melremex.vxstream.mobile.util

import android.app.Activity

/**
 * Interstitial before content for users without a subscription. The ads SDK is not part of this
 * build, so no ad is shown: the caller goes on at once, as after a dismissed ad.
 */
object AdMobInterstitialManager {

    /**
     * Where in the app the interstitial would be shown.
     */
    enum class Placement {
        TV_CONTENT
    }

    fun show(activity: Activity, adUnitId: String, placement: Placement, onFinished: () -> Unit) {
        onFinished()
    }
}
