/*
 * Contract for the promo code dialog: render consumes model updates, and the two binders expose
 * redeem clicks and code text changes.
 */
package com.melremex.vxstream.mobile.view.payment

import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface PromoCodeDialogFragmentView : View {
    fun render(model: SubscriptionPlansModel)
    fun bindRedeemButtonClick(): Observable<Boolean>
    fun bindPromoCodeChange(): Observable<CharSequence>
}
