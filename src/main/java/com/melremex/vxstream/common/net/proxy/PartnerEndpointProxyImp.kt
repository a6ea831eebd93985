/*
 * Gives each of the five PartnerEndpoint calls the same wrapping. The endpoint observable goes
 * through toResponse with the auth endpoint, the preference repository, updateUserAndProfile and a
 * second observable for the same call and payload. toResource then maps the result into a Resource
 * stream, and any user that toResponse hands back lands in the injected activeUser.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import com.melremex.vxstream.common.model.request.GetPackageRequest
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.model.request.RestorePurchaseAmazon
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.PartnerEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Billing and restore calls of PartnerEndpoint, each with the token retry of toResponse and
 * mapped to a Resource.
 */
@Singleton
class PartnerEndpointProxyImp @Inject constructor(
    private val endpoint: PartnerEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>
) : PartnerEndpointProxy {

    override fun restorePurchase(payload: List<RestorePurchase>): Observable<Resource<String>> {
        // The payload list is used for both observables, so the second call sends the same
        // purchases as the first; neither sends anything until subscribed.
        return endpoint.restorePurchase(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.restorePurchase(payload).toResponse()
        ).toResource()
    }

    override fun update(payload: InAppPurchaseRequest): Observable<Resource<UpdateOrCancelBilling>> {
        // Same shape as restorePurchase; only the endpoint method and the result type differ.
        return endpoint.update(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.update(payload).toResponse()
        ).toResource()
    }

    override fun cancel(subscriptionId: CheckOutCancelRequest): Observable<Resource<UpdateOrCancelBilling>> {
        // The parameter named subscriptionId is a whole CheckOutCancelRequest and goes into both
        // calls as is.
        return endpoint.cancel(subscriptionId).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.cancel(subscriptionId).toResponse()
        ).toResource()
    }

    override fun packages(payload: GetPackageRequest): Observable<Resource<List<Package>>> {
        // Each emission carries the whole package list inside one Resource, not one package at a
        // time.
        return endpoint.packages(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.packages(payload).toResponse()
        ).toResource()
    }

    override fun restorePurchaseAmazon(payload: RestorePurchaseAmazon): Observable<Resource<String>> {
        // The Amazon restore, with the same wrapping as restorePurchase and a String result.
        return endpoint.restorePurchaseAmazon(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.restorePurchaseAmazon(payload).toResponse()
        ).toResource()
    }

    /**
     * Passed to toResponse as its user callback; sets only activeUser.
     */
    private fun updateUserAndProfile(user: User) {
        // Overwrites any earlier user held in activeUser.
        activeUser.value = user
    }
}
