/*
 * Pages through subscription periods, one PlanFragment per Period built from that period's plans.
 */
package com.melremex.vxstream.mobile.view.adapter.subscription

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melremex.vxstream.common.model.entity.Period
import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragment

class PeriodViewPagerAdapter(
    fm: FragmentManager,
    private val dataSet: List<Period>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A null plans list becomes an empty one, so the fragment always gets a list.
     */
    override fun getItem(position: Int): Fragment =
        PlanFragment.newInstance(dataSet[position].plans ?: emptyList())

    override fun getCount(): Int = dataSet.size

    /**
     * POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
