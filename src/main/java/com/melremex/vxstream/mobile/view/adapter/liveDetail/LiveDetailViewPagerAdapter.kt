/*
 * Feeds a ViewPager2 with one DetailLiveCategoryFragment per channel category, passing it the
 * category code, and turns every list-change callback into a full refresh.
 */
package com.melremex.vxstream.mobile.view.adapter.liveDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragment
import org.fs.architecture.mvi.common.PropertyChangedListener

class LiveDetailViewPagerAdapter(
        activity: FragmentActivity,
        private val dataSet: List<ChannelCategoriesEntity>
) : FragmentStateAdapter(activity), PropertyChangedListener {
    override fun getItemCount() = dataSet.size

    override fun createFragment(position: Int): Fragment {
        val item = dataSet.getOrNull(position)

        // getOrNull makes an out-of-range position produce a fragment with a null code instead of
        // throwing.
        return DetailLiveCategoryFragment.newInstance(item?.code)
    }

    /**
     * Index and size are ignored, so a change anywhere refreshes all pages.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
}
