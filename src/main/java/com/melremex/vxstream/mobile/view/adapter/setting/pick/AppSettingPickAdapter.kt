/*
 * Binds AppSettingPick items from an observable list to rows that all share one layout and one
 * holder class.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.pick

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.mobile.databinding.ViewAppSettingPickerItemBinding
import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import com.melremex.vxstream.mobile.view.holder.setting.pick.AppSettingPickSimpleViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.pick.BaseAppSettingPickViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class AppSettingPickAdapter @Inject constructor(
    dataSet: ObservableList<AppSettingPick>
) : AbstractRecyclerViewAdapter<AppSettingPick, BaseAppSettingPickViewHolder>(dataSet) {

    /**
     * viewType is ignored because no type is chosen: every row, whatever its position, gets a
     * fresh AppSettingPickSimpleViewHolder, inflated without attaching to the parent since
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAppSettingPickViewHolder =
        AppSettingPickSimpleViewHolder(
            ViewAppSettingPickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
