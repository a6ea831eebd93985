package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPageFragment

/**
 * The mushaf's 604 pages, placed as QuranPagesContainerFragment picks them: right-to-left layouts
 * put page N at position N (1..604; position 0, where the container opens without a page, shows
 * page 1), left-to-right layouts run them backwards (position = 604 - page).
 */
class QuranPagesViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    context: Context
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val isRTL = context.resources.getBoolean(R.bool.isRTL)

    override fun getItemCount(): Int = if (isRTL) PAGE_COUNT + 1 else PAGE_COUNT

    override fun createFragment(position: Int): Fragment =
        QuranPageFragment.newInstance(if (isRTL) maxOf(position, 1) else PAGE_COUNT - position)

    companion object {
        private const val PAGE_COUNT = 604
    }
}
