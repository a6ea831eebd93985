/*
 * Binds one widget entry to a nested four-column grid of submodule tiles, with an optional
 * uppercase title above it. The holder owns a single WidgetSubModuleAdapter, built from the click
 * callback and the shadow flag. Each toBind call attaches that adapter, installs a new layout
 * manager and hands it the entry's items, so data flows from entity to adapter to tiles.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleExploreItemBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetSubModuleAdapter
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class SubmoduleListExploreViewHolder(
    val binding: ViewSubmoduleExploreItemBinding,
    showCardShadows: Boolean = true,
    private val itemSpacingDp: Int = 6,
    val title: String? = null,
    clickDispatcher: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = WidgetSubModuleAdapter(clickDispatcher, showCardShadows)

    fun toBind(item: WidgetSubmoduleListViewEntity) {
        binding.rvSubModule.adapter = adapter
        binding.rvSubModule.layoutManager = GridLayoutManager(binding.rvSubModule.context, 4, GridLayoutManager.VERTICAL, false)
        // The decoration count works as a first-bind marker, so spacing and title are applied
        // once; without it, each rebind of a recycled holder would stack another spacing
        // decoration.
        if (binding.rvSubModule.itemDecorationCount == 0) {
            val spacingInPx = itemSpacingDp.dpToPx()
            binding.rvSubModule.addItemDecoration(CommonItemDecoration(spacingInPx, spacingInPx, spacingInPx, spacingInPx))
            // A null or empty title leaves the text unchanged and hides the whole title container.
            if (title.isNotNullOrEmpty()) binding.tvFeature.text = title?.uppercase()
            binding.lnrTitleContainer.visibility = if (title.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        }
        adapter.updateList(item.items)
    }
}
