/*
 * Renders one payment gateway row with an SVG logo loaded through Glide and its title, and turns
 * taps on the row into SelectPaymentMethodEvent posts on BusManager. Subscriptions made in bind
 * are collected in disposeBag and cleared in unbind, so bind and unbind must alternate or click
 * subscriptions pile up on a reused holder.
 */
package com.melremex.vxstream.mobile.view.holder.payment

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.glide.svg.SvgSoftwareLayerSetter
import com.melremex.vxstream.mobile.databinding.ViewPaymentItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectPaymentMethodEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePaymentMethodViewHolder(
    val viewBinding: ViewPaymentItemBinding,
    private val glide: GlideRequests
) : BasePaymentMethodViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: ProductPaymentGateways) {
        // Cancels any pending load on the recycled image view before starting a new one, so an
        // earlier row's logo cannot land here.
        glide.clear(viewBinding.viewImageLogo)
        glide.`as`(PictureDrawable::class.java)
            .load(value.paymentGateway?.imageURL)
            .applyCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(SvgSoftwareLayerSetter.shared())
            .into(viewBinding.viewImageLogo)
        viewBinding.viewTextTitle.text = value.paymentGateway?.pgwTitle
        disposeBag += bindSelectPaymentMethodEvent(value)
            .subscribe {
                BusManager.send(it)
            }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectPaymentMethodEvent(value: ProductPaymentGateways): Observable<SelectPaymentMethodEvent> {
        // Each click maps to a new event carrying the item captured at bind time.
        return itemView.clicks().map { SelectPaymentMethodEvent(value) }
    }
}
