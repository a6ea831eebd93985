/*
 * Fills a fixed information item with three localized swipe hints. It takes no data and sets no
 * click handling.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.SwipeInformationItemLayoutBinding

class SwipeLayoutInformationViewHolder(
    private val binding: SwipeInformationItemLayoutBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun toBind() {
        binding.apply {
            tvSwipeInfo1.text = "pray_quran_swipe_info_1".toLocalized()
            tvSwipeInfo2.text = "pray_quran_swipe_info_2".toLocalized()
            // The third label reads the key ending in 5; the keys ending in 3 and 4 are not used
            // here.
            tvSwipeInfo3.text = "pray_quran_swipe_info_5".toLocalized()
        }
    }
}
