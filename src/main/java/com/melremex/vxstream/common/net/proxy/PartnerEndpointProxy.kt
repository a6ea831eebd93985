/*
 * Declares the partner billing contract: restoring purchases in a list form and a single Amazon
 * form, updating or cancelling a subscription, and fetching available packages.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import com.melremex.vxstream.common.model.request.GetPackageRequest
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.model.request.RestorePurchaseAmazon
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

/**
 * Each billing call returns an RxJava Observable of Resource. Update and cancel share the
 * UpdateOrCancelBilling result type.
 */
interface PartnerEndpointProxy {

    /**
     * Takes every purchase to restore as one list, so one call covers several purchases.
     */
    fun restorePurchase(payload: List<RestorePurchase>): Observable<Resource<String>>
    fun update(payload: InAppPurchaseRequest): Observable<Resource<UpdateOrCancelBilling>>
    /**
     * The subscriptionId parameter carries a whole CheckOutCancelRequest, not a bare identifier.
     */
    fun cancel(subscriptionId: CheckOutCancelRequest): Observable<Resource<UpdateOrCancelBilling>>
    /**
     * Emits the package list wrapped in a single Resource.
     */
    fun packages(payload: GetPackageRequest): Observable<Resource<List<Package>>>
    /**
     * Unlike restorePurchase, takes one payload rather than a list.
     */
    fun restorePurchaseAmazon(payload: RestorePurchaseAmazon): Observable<Resource<String>>

}
