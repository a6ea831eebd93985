/*
 * Declares the Retrofit calls for subscription plans, plan-change options and the user's current
 * plan. Each returns an RxJava Observable of retrofit2.Response around the model Response
 * envelope.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PuchaseEndpoint {
    /**
     * Plans are requested with POST so that the promo code request travels in the body.
     */
    @POST(GET_SUBSCRIPTION_PLANS)
    fun getSubscriptionPlans(@Body payload:SubscriptionPlanPromoCodeRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<SubscriptionPlansEntity>>>

    /**
     * Retrofit URL-encodes gatewaySubsId before placing it into the {gatewaySubsId} segment, so a
     * value containing "/" becomes %2F and stays a single path segment.
     */
    @GET(GET_SUBSCRIPTION_CHANGE_PLANS)
    fun getSubscriptionChanePlans(@Path("gatewaySubsId") gatewaySubsId: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<PlanChangeEntity>>>

    @GET(GET_USER_PLANS)
    fun getUserPlans(): Observable<Response<com.melremex.vxstream.common.net.model.Response<UserPlanListEntity>>>

    companion object {
        private const val GET_SUBSCRIPTION_PLANS = "/v1/subscription-plans"
        private const val GET_SUBSCRIPTION_CHANGE_PLANS = "/v1/user/plan-change/google/{gatewaySubsId}"
        private const val GET_USER_PLANS = "/v1/user/plan"
    }
}
