package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPageFragment

/**
 * The mushaf's 604 pages. Left-to-right layouts run them backwards (position = 604 - page), as
 * QuranPagesContainerFragment does when it picks a page.
 */
class QuranPagesViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    context: Context
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val isRTL = context.resources.getBoolean(R.bool.isRTL)

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment =
        QuranPageFragment.newInstance(if (isRTL) position else PAGE_COUNT - position)

    companion object {
        private const val PAGE_COUNT = 604
    }
}
