/*
 * Shows a Setting's title in a detail row and sends a SettingDetailEvent carrying that Setting to
 * BusManager on each click of itemView. Click subscriptions live in disposeBag from bind until
 * unbind clears them.
 */
package com.melremex.vxstream.mobile.view.holder.setting

import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.mobile.databinding.ViewSettingDetailItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SettingDetailEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class DetailSettingViewHolder(val viewBinding: ViewSettingDetailItemBinding) : BaseSettingViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: Setting) {
        viewBinding.viewTextTitle.setText(value.titleRes)
        // The event captures the Setting given to this bind, so a recycled row must be unbound
        // first.
        disposeBag += bindSettingDetailEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        // Clearing instead of disposing lets the same bag take the next bind's subscription.
        disposeBag.clear()
    }

    private fun bindSettingDetailEvent(value: Setting): Observable<SettingDetailEvent> {
        return itemView.clicks().map { SettingDetailEvent(value) }
    }
}
