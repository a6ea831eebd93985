/*
 * Declares the Retrofit calls for billing updates, store purchase restores and nearby mosque
 * lookup. Each returns an RxJava Observable of retrofit2.Response around the app's model Response
 * envelope. The POST methods send their payload as a converted request body through @Body, while
 * prayerMosques passes coordinates as query parameters.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import com.melremex.vxstream.common.model.request.GetPackageRequest
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.model.request.RestorePurchaseAmazon

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PartnerEndpoint {

    @POST(UPDATE_SUBSCRIPTION)
    fun update(@Body payload: InAppPurchaseRequest): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<UpdateOrCancelBilling>>>

    /**
     * Deprecated calls still compile and send their request, and callers only get a compiler
     * warning.
     */
    @POST(PACKAGE_LIST)
    @Deprecated("do not use")
    fun packages(@Body payload: GetPackageRequest): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<List<com.melremex.vxstream.common.model.entity.Package>>>>

    @POST(CANCEL_SUBSCRIPTION)
    @Deprecated("do not use")
    fun cancel(@Body payload: CheckOutCancelRequest): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<UpdateOrCancelBilling>>>

    /**
     * The Google restore sends the whole list as one body in a single request, while the Amazon
     * restore below takes one object. Both expect a String inside the envelope.
     */
    @POST(RESTORE_PURCHASE)
    fun restorePurchase(@Body payload: List<RestorePurchase>): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<String>>>

    @POST(RESTORE_PURCHASE_AMAZON)
    fun restorePurchaseAmazon(@Body payload: RestorePurchaseAmazon): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<String>>>

    /**
     * Each Double is sent in its text form, so lat 41.5 and lon 29.0 produce
     * latitude=41.5&longitude=29.0 in the query string.
     */
    @GET(PRAYER_MOSQUES)
    fun prayerMosques(@Query("latitude") lat:Double,@Query("longitude") lon:Double): Observable<retrofit2.Response<com.melremex.vxstream.common.net.model.Response<List<PrayMosques>>>>

    companion object {
        private const val PACKAGE_LIST = "/v2/billing/products"
        private const val CANCEL_SUBSCRIPTION = "/v2/billing/cancel"
        private const val UPDATE_SUBSCRIPTION = "/v2/billing"
        private const val RESTORE_PURCHASE = "/google/restore"
        private const val RESTORE_PURCHASE_AMAZON = "/amazon/restore"
        private const val PRAYER_TIMES = "/api/prayer-times"
            private const val RRAY_METHODS = "/api/prayer-times/methods"
            private const val RAMADAN_CALENDAR = "/api/prayer-times/ramadan-calendar"
            private const val MULTIPLE_PRAYER_TIMES = "/api/prayer-times/multiple/prayer"
        private const val PRAYER_MOSQUES = "/api/mosques"
        private const val MOSQUES_ACTİON = "/api/prayer-times/mosqueAction"
    }
}
