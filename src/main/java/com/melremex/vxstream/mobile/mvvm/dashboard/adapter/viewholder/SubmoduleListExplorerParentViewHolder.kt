/*
 * Binds one widget entry to a nested two-column grid drawn by a WidgetExpolerParentAdapter that
 * the holder owns and builds from the click callback and shadow flag. Each toBind attaches the
 * adapter, installs a new grid layout manager and pushes the entry's items into it.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleExploreListParentBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetExpolerParentAdapter
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration

class SubmoduleListExplorerParentViewHolder(
    val binding: ViewSubmoduleExploreListParentBinding,
    showCardShadows: Boolean = true,
    private val itemSpacingDp: Int = 6,
    val title: String? = null,
    clickDispatcher: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = WidgetExpolerParentAdapter(clickDispatcher, showCardShadows)

    fun toBind(item: WidgetSubmoduleListViewEntity) {
        binding.rvSubModule.adapter = adapter
        binding.rvSubModule.layoutManager = GridLayoutManager(binding.rvSubModule.context, 2, GridLayoutManager.VERTICAL, false)
        // Spacing is added only while the list has no decoration, so recycled rebinds don't pile
        // up padding; the dp value (default 6) is converted to pixels and used on all four sides.
        if (binding.rvSubModule.itemDecorationCount == 0) {
            val spacingInPx = itemSpacingDp.dpToPx()
            binding.rvSubModule.addItemDecoration(CommonItemDecoration(spacingInPx, spacingInPx, spacingInPx, spacingInPx))
        }
        adapter.updateList(item.items)
    }
}
