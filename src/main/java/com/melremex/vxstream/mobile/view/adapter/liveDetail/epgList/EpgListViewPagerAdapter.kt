/*
 * Supplies ViewPager2 with one DetailEpgListFragment for each TvChannelEpgEntity in dataSet,
 * passing the dialog flag and attaching the optional callback to each fragment it creates.
 */
package com.melremex.vxstream.mobile.view.adapter.liveDetail.epgList

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragment
import com.melremex.vxstream.mobile.view.player.callback.EpgListCallback

class EpgListViewPagerAdapter(
    activity: FragmentActivity,
    private val dataSet: List<TvChannelEpgEntity>,
    private val isDialog:Boolean = false,
    private val callbackParam: EpgListCallback?
) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = dataSet.size

    override fun createFragment(position: Int): Fragment {
        // getOrNull turns an out-of-range position into a null entity instead of throwing, and the
        // callback, which may be null, is set as a property after construction.
        return DetailEpgListFragment.newInstance(dataSet.getOrNull(position),isDialog).apply {
            callback = callbackParam
        }
    }
}
