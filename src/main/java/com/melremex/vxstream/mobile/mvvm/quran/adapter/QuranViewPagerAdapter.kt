/*
 * Backs the Quran tab pager. ViewPager2 asks getItemCount for three pages, and createFragment
 * builds a new list fragment for a position when that page is needed.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.vxstream.mobile.mvvm.quran.view.BookmarkListFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.JuzListFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.SurahListFragment

/**
 * The Quran tabs: 0 surahs, 1 juz, 2 bookmarks.
 */
class QuranViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    /**
     * Any position of 2 or more gives the bookmarks list; getItemCount keeps positions in 0..2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SurahListFragment()
        1 -> JuzListFragment()
        else -> BookmarkListFragment()
    }
}
