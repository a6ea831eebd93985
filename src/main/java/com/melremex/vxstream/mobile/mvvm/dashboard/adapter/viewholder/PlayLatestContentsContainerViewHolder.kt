/*
 * Shows a horizontal row of content cards sized from the device screen. The holder keeps one
 * WidgetContentAdapter for its whole life. Each bind installs a new layout manager that forces
 * every child's width and height, then hands the item's list to the adapter.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.content.res.Resources
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.mobile.databinding.ViewPlayLatestContentsItemBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetContentAdapter
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestContentsViewEntity
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import kotlin.math.min

class PlayLatestContentsContainerViewHolder(val binding: ViewPlayLatestContentsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val adapter = WidgetContentAdapter()
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHight = Resources.getSystem().displayMetrics.heightPixels
    fun toBind(item: WidgetPlayLatestContentsViewEntity) {
        val params = object : LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
            // Returning true accepts each child's params after they are resized here.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // The shorter screen side keeps sizes the same in either orientation. If the short
                // side is 1080, 32.dpToPx() is 88 and 4.dpToPx() is 11, the width is (1080 - 88) /
                // 3 - 22 = 308 and the height is 308 / 0.7032258 = 437 after truncation.
                val computedWidth = (min(screenWidth, screenHight) - (2 * 16).dpToPx()) / 3 - 4.dpToPx() * 2
                lp?.width = computedWidth
                lp?.height = (computedWidth / 0.7032258f).toInt()
                Log.d("alex", "itemWidth: $screenWidth")
                return true
            }
        }
        binding.rvContentItems.adapter = adapter
        binding.rvContentItems.layoutManager = params

        // Holders are rebound, so the spacing decoration is added only once to avoid stacking
        // gaps.
        if (binding.rvContentItems.itemDecorationCount == 0)
            binding.rvContentItems.addItemDecoration(
                CommonItemDecoration(
                    4.dpToPx(),
                    4.dpToPx()
                )
            )
        adapter.updateList(item.items)

    }

}
