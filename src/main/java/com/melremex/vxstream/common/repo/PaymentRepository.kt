package com.melremex.vxstream.common.repo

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
 * Payment repo interface
 *
 */
interface PaymentRepository {
    /**
     * Fetch list of packages
     */
    fun packages(): Observable<Resource<List<Package>>>

    /**
     * Fetch list of packages with promo code
     */
    fun packagesWithPromoCode(paylload:GetPackageRequest): Observable<Resource<List<Package>>>

    /**
     * Update package
     */
    fun update(payload:InAppPurchaseRequest): Observable<Resource<UpdateOrCancelBilling>>

    /**
     * Cancel package
     */
    fun cancel(payload:CheckOutCancelRequest): Observable<Resource<UpdateOrCancelBilling>>

    /**
     * Restore previous purchases
     */
    fun restorePurchase(payload:List<RestorePurchase>): Observable<Resource<String>>

    /**
     * Restore previous Amazon purchases
     */
    fun restorePurchaseAmazon(payload:RestorePurchaseAmazon): Observable<Resource<String>>



}
