/*
 * Hosts a carousel ViewPager inside a RecyclerView row, with a circle indicator tied to it. Each
 * bind copies the items into a new mutable list and builds a fresh WidgetImageCarouselAdapter over
 * that list. When an ad fails, that page is removed, the current page is clamped and the indicator
 * is refreshed.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewImageCarouselItemBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.WidgetImageCarouselAdapter
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselViewEntity

class ImageCarouselViewHolder(val binding: ViewImageCarouselItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val isRtlDevice by lazy {
        binding.root.context.resources.getBoolean(R.bool.isRTL)
    }

    init {
        // Up to five pages on each side stay instantiated, so their ads are not loaded again on
        // every swipe.
        binding.viewPager.offscreenPageLimit = 5
    }

    fun toBind(item: WidgetImageCarouselViewEntity) {
        val list = item.items.toMutableList()
        // lateinit lets the listener refer to the adapter it is passed into; the listener only
        // reads it when a callback fires, after assignment.
        lateinit var adapter: WidgetImageCarouselAdapter
        adapter = WidgetImageCarouselAdapter(list, object : WidgetImageCarouselAdapter.OnAdFailedListener {
            override fun onAdFailed(id: String) {
                //remove failed ad here
                adapter.removeById(id)

                // Post to ensure UI updates after layout
                binding.viewPager.post {
                    // Runs after the pager has handled the removal. For example, with four pages
                    // and the last one current (index 3), the count drops to 3 and safeIndex is
                    // min(3, 2) = 2.
                    val count = adapter.count
                    if (count > 0) {
                        val safeIndex = minOf(binding.viewPager.currentItem, count - 1)
                        binding.viewPager.setCurrentItem(safeIndex, false)
                        binding.viewCircleIndicator.refresh() // refresh dots
                    } else {
                        // With no pages left, the indicator is detached.
                        binding.viewCircleIndicator.setViewPager(null)
                    }
                }
            }
        })
        if (isRtlDevice) {
            binding.viewPager.rotationY = 180f
        }

        binding.viewPager.setCurrentItem(list.size, false)
        binding.viewPager.adapter = adapter
        binding.viewPager.pageMargin = 10
        binding.viewCircleIndicator.setViewPager(binding.viewPager)
    }

}
