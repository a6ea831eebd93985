package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

/**
 * Subscription plans, the user's plans and the plans a Google subscription can change to, as
 * Resource streams.
 */
interface PurchaseEndPointProxy {
    fun getSubscriptionPlans(payload: SubscriptionPlanPromoCodeRequest): Observable<Resource<SubscriptionPlansEntity>>
    fun getUserPlans(): Observable<Resource<UserPlanListEntity>>
    fun getSubscriptionChangePlans(gatewaySubsId: String): Observable<Resource<PlanChangeEntity>>
}
