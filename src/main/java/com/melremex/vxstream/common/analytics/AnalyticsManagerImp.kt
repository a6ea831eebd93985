/*
 * Implements AnalyticsManager on Firebase Analytics as one injected singleton. sendPurchaseEvent
 * copies the caller's parameters, adds the platformValue string, and logs the result under the
 * event's value name. setUserId sets or clears the Firebase user id.
 */
package com.melremex.vxstream.common.analytics

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsManagerImp @Inject constructor(
    val context: Context,

    private val platformValue: String
) : AnalyticsManager {

    private var fireBaseAnalyticsInstance: FirebaseAnalytics = Firebase.analytics
    private var facebookAnalyticsInstance: AppEventsLogger = AppEventsLogger.newLogger(context)

    override fun setUserId(userId: Long?) {
        // A null userId clears the id rather than keeping the previous user's. Otherwise the Long
        // is sent as decimal text, so 42 becomes "42".
        userId?.let {
            fireBaseAnalyticsInstance.setUserId(it.toString())
        } ?: run {
            fireBaseAnalyticsInstance.setUserId(null)
        }
    }


    override fun sendPurchaseEvent(
        analyticsEvets: AnalticsEventType,
        bundle: Bundle?,
        price: Double?,
        currencyCode: String?
    ) {

        // A new Bundle keeps the caller's bundle unchanged. The platform key is written after
        // putAll, so it overrides any same-named key from the caller.
        val params = Bundle().apply {
            putAll(bundle)
            putString(AnalyticsParams.ANALYTICS_PARAM_DEVICE_PLATFORM, platformValue)
        }

        fireBaseAnalyticsInstance.logEvent(analyticsEvets.value, params)

    }


}
