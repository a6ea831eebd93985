/*
 * Renders one setting choice in a picker list. Bind sets the title from a string resource, marks
 * the row selected from the item's state, and subscribes to root clicks that send a selection
 * event carrying the item. Unbind clears these click subscriptions, so a recycled row stops
 * reporting its former item.
 */
package com.melremex.vxstream.mobile.view.holder.setting.pick

import com.melremex.vxstream.mobile.databinding.ViewAppSettingPickerItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import com.melremex.vxstream.mobile.model.event.SelectAppSettingPickEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

/**
 * @class AppSettingPickSimpleViewHolder
 *
 * AppSettingPickSimpleViewHolder viewholder for picker item
 *
 */
class AppSettingPickSimpleViewHolder(
        val viewBinding: ViewAppSettingPickerItemBinding
) : BaseAppSettingPickViewHolder(viewBinding.root) {

    //region Parameters / Initialization

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    //endregion


    //region Abstract Function Implementation

    override fun bind(value: AppSettingPick) {
        // A null resource id becomes 0, and 0 is skipped below, so such an item keeps whatever
        // title text the view already showed.
        val stringRes: Int = value.titleRes ?: 0

        if (stringRes != 0) {
            viewBinding.viewTextTitle.setText(stringRes)
        }

        // A null state counts as unselected, which clears any selection left by a recycled row.
        viewBinding.root.isSelected = value.state ?: false

        disposeBag += bindSelectAppSettingPickEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    //endregion


    //region Bind Functions

    private fun bindSelectAppSettingPickEvent(value: AppSettingPick): Observable<SelectAppSettingPickEvent> {
        return viewBinding.root.clicks().map { SelectAppSettingPickEvent(value) }
    }

    //endregion

}
