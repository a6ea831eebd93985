/*
 * Shows one language row: bind turns the code into display text and subscribes to row clicks,
 * which become SelectLanguageEvent objects sent through BusManager. Subscriptions collect in a
 * lazily created CompositeDisposable that unbind clears, so each bind of a recycled row needs a
 * matching unbind.
 */
package com.melremex.vxstream.mobile.view.holder.language

import com.melremex.vxstream.common.lang.langCodeToString
import com.melremex.vxstream.mobile.databinding.ViewLanguageItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectLanguageEvent

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleLanguageViewHolder(
    val viewBinding: ViewLanguageItemBinding
) : BaseLanguageViewHolder(viewBinding.root) {
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: String) {
        viewBinding.tvLanguage.text = langCodeToString(viewBinding.tvLanguage.context, value)

        // forward item clicks to the event bus as language selections
        disposeBag += bindSelectCountryEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // Clear rather than dispose keeps the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectCountryEvent(value: String): Observable<SelectLanguageEvent> {
        return viewBinding.root.clicks()
            .map { SelectLanguageEvent(value) }
    }
}
