/*
 * Shows a tappable app-setting row. bind sets the title and subtitle from string resource ids. It
 * then turns each click on the row into a SelectAppSettingEvent carrying the bound AppSetting and
 * posts it on BusManager. unbind drops that click subscription.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import com.melremex.vxstream.mobile.databinding.ViewAppSettingDetailItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.model.event.SelectAppSettingEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class DetailAppSettingViewHolder(val viewBinding: ViewAppSettingDetailItemBinding) :
    BaseAppSettingViewHolder(viewBinding.root) {
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: AppSetting) {
        // A null or 0 id skips setText, so a recycled view keeps the text it showed before.
        value.title?.takeIf { it != 0 }?.let { viewBinding.viewTextTitle.setText(it) }
        value.subTitle?.takeIf { it != 0 }?.let { viewBinding.viewTextSubTitle.setText(it) }

        disposeBag += bindSelectAppSettingEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each click maps to a new event holding the same AppSetting instance that was passed to bind.
     */
    private fun bindSelectAppSettingEvent(value: AppSetting): Observable<SelectAppSettingEvent> {
        return viewBinding.root.clicks().map { SelectAppSettingEvent(value) }
    }
}
