/*
 * The analytics contract: log a named event with extra parameters, and set the user id.
 */
package com.melremex.vxstream.common.analytics

import android.os.Bundle

interface AnalyticsManager {


    fun sendPurchaseEvent(analyticsEvets: AnalticsEventType, bundle: Bundle?, price: Double?, currencyCode: String?)

    fun setUserId(userId: Long?)
}
