/*
 * Renders one Country row and publishes a selection event when the row is tapped. bind styles the
 * row from the country's selected flag, fills in the name, phone code and flag image, then
 * subscribes the row's clicks into a disposable bag. That subscription sends each
 * SelectCountryEvent to BusManager. unbind clears the bag, so a recycled holder stops sending
 * events for its old country.
 */
package com.melremex.vxstream.mobile.view.holder.country

import androidx.core.content.ContextCompat

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewCountryItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectCountryEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleCountryViewHolder(
        val viewBinding: ViewCountryItemBinding,
        private val glide: GlideRequests
) : BaseCountryViewHolder(viewBinding.root) {

    /**
     * The bag is created on first use; clear in unbind disposes the click subscriptions but leaves
     * the bag usable for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Country) {
        // A null selected flag skips styling altogether, so the row keeps whatever colors and flag
        // alpha it already has. Both branches set the same midnight background and differ only in
        // text color and flag opacity.
        value.selected?.let { selected ->
            if (selected) {
                viewBinding.apply {
                    containerCountry.setBackgroundColor(ContextCompat.getColor(root.context, R.color.midnight))
                    tvCountryCode.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    tvCountryName.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    imgCountryFlag.alpha = 1F
                }
            } else {
                viewBinding.apply {
                    containerCountry.setBackgroundColor(ContextCompat.getColor(root.context, R.color.midnight))
                    tvCountryCode.setTextColor(ContextCompat.getColor(root.context, R.color.country_code_unselected_text))
                    tvCountryName.setTextColor(ContextCompat.getColor(root.context, R.color.country_code_unselected_text))
                    // An unselected row dims its flag to 0.6 opacity, against 1.0 for a selected
                    // row.
                    imgCountryFlag.alpha = 0.6F
                }
            }
        }
        viewBinding.apply {
            tvCountryName.text = value.countryName
            tvCountryCode.text = value.countryPhoneCode
            glide.load(value.flagUrl).applyCrop().into(imgCountryFlag)
        }
        // Each click emits a SelectCountryEvent for this country, and BusManager::send forwards it
        // onto the bus.
        disposeBag += bindSelectCountryEvent(value).subscribe(BusManager::send)
    }

    override fun unbind() = disposeBag.clear()

    /**
     * The value is captured at bind time, so every click reports the country that was bound when
     * this subscription was made.
     */
    private fun bindSelectCountryEvent(value: Country): Observable<SelectCountryEvent> =
            itemView.clicks().map { SelectCountryEvent(value) }
}
