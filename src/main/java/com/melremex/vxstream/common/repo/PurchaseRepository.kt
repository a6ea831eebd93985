/*
 * Declares the purchase operations the app needs. Each one returns an RxJava Observable of a
 * Resource, so callers subscribe for results and never call the network layer directly.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

interface PurchaseRepository {

    fun getSubscriptionPlans(payload : SubscriptionPlanPromoCodeRequest) : Observable<Resource<SubscriptionPlansEntity>>

    fun getUserPlans() : Observable<Resource<UserPlanListEntity>>

    /**
     * The gateway subscription id is a caller-supplied String and gets no checking at this level.
     */
    fun getSubscriptionChangePlans(gatewaySubsId : String) : Observable<Resource<PlanChangeEntity>>

}
