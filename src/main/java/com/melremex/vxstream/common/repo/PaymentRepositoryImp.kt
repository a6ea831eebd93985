/*
 * Routes payment calls to two endpoint proxies. The plain package list goes to
 * AccountingEndpointProxy. Promo-code packages, update, cancel and both purchase restores go to
 * PartnerEndpointProxy. Each method returns the chosen proxy's Observable unchanged. proxyPartner
 * is declared a public val, unlike proxy, so code holding this class can also reach the partner
 * proxy directly.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import com.melremex.vxstream.common.model.request.GetPackageRequest
import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.model.request.RestorePurchaseAmazon
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxy
import com.melremex.vxstream.common.net.proxy.PartnerEndpointProxy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Concrete implementation of payment repository
 *
 */
@Singleton
class PaymentRepositoryImp @Inject constructor(
    private val proxy: AccountingEndpointProxy,
    val proxyPartner:PartnerEndpointProxy
) : PaymentRepository {
    /**
     *Fetch list of packages
     */
    override fun packages(): Observable<Resource<List<Package>>> {
        // Only this method uses the accounting proxy, and it sends no request body.
        return proxy.packages()
    }

    override fun packagesWithPromoCode(paylload: GetPackageRequest): Observable<Resource<List<Package>>> {
        // This calls a packages method of the same name but on the partner proxy, passing the
        // GetPackageRequest that carries the promo code.
        return proxyPartner.packages(paylload)
    }

    /**
     * Cancel package
     */
    override fun cancel(payload:CheckOutCancelRequest): Observable<Resource<UpdateOrCancelBilling>> {
        return proxyPartner.cancel(payload)
    }

    /**
     * Update package
     */
    override fun update(payload:InAppPurchaseRequest): Observable<Resource<UpdateOrCancelBilling>> {
        return proxyPartner.update(payload)
    }

    override fun restorePurchase(payload: List<RestorePurchase>): Observable<Resource<String>> {
        // The whole list of restore entries goes out in one proxy call, and an empty list is
        // passed on as is.
        return proxyPartner.restorePurchase(payload)
    }

    override fun restorePurchaseAmazon(payload: RestorePurchaseAmazon): Observable<Resource<String>> {
        // Amazon restores take a single RestorePurchaseAmazon object rather than a list.
        return proxyPartner.restorePurchaseAmazon(payload)
    }


}
