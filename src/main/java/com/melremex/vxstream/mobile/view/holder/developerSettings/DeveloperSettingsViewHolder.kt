/*
 * Renders one developer-settings entry and turns taps on the whole row into a selection event.
 * bind fills the two text views and subscribes to row clicks, sending each mapped event to
 * BusManager. unbind clears those subscriptions, so each bind should be paired with an unbind.
 */
package com.melremex.vxstream.mobile.view.holder.developerSettings

import android.view.View
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import com.melremex.vxstream.mobile.databinding.ViewDeveloperSettingsItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectDeveloperSettingsItemEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class DeveloperSettingsViewHolder(val viewBinding: ViewDeveloperSettingsItemBinding) :
        BaseDeveloperSettingsViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: DeveloperSettingsViewEntity) {
        // Empty strings collapse their view with GONE; for example, desc "" leaves only the title
        // taking space in the row.
        viewBinding.tvTitle.visibility = if (value.title.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvDescription.visibility = if (value.desc.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.tvTitle.text = value.title
        viewBinding.tvDescription.text = value.desc

        disposeBag += bindSelectDeveloperSettingsItemEvent(value).subscribe {
            BusManager.send(it)
        }
    }

    override fun unbind() {
        // clear disposes the click subscriptions but keeps the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectDeveloperSettingsItemEvent(
        value: DeveloperSettingsViewEntity
    ): Observable<SelectDeveloperSettingsItemEvent> {
        return viewBinding.root.clicks().map { SelectDeveloperSettingsItemEvent(value) }
    }
}
