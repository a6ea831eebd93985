/*
 * Implements the purchase repository by passing each call and its argument unchanged to the
 * injected purchase endpoint proxy. The returned Observable, its scheduling and its Resource
 * wrapping therefore all come from the proxy. The class keeps no state of its own besides that
 * proxy.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.PurchaseEndPointProxy

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseRepositoryImp @Inject constructor(val proxyPurchase: PurchaseEndPointProxy) :
    PurchaseRepository {

    override fun getSubscriptionPlans(payload : SubscriptionPlanPromoCodeRequest): Observable<Resource<SubscriptionPlansEntity>> {
        return proxyPurchase.getSubscriptionPlans(payload)
    }

    override fun getUserPlans(): Observable<Resource<UserPlanListEntity>> {

        return proxyPurchase.getUserPlans()
    }

    override fun getSubscriptionChangePlans(gatewaySubsId: String): Observable<Resource<PlanChangeEntity>> {
        return proxyPurchase.getSubscriptionChangePlans(gatewaySubsId)
    }
}
