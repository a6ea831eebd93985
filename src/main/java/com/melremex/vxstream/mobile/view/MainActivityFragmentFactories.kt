/*
 * Builds a new SparseArray on each call that maps each tab position constant to a factory for that
 * tab's fragment. If two constants are equal, the later put replaces the earlier entry.
 */
package com.melremex.vxstream.mobile.view

import android.util.SparseArray

import androidx.fragment.app.Fragment

import com.melremex.pray.view.PrayFragment
import com.melremex.vxstream.mobile.util.Factory

object MainActivityFragmentFactories : () -> SparseArray<Factory<Fragment>> {
    override fun invoke(): SparseArray<Factory<Fragment>> {
        val fragments = SparseArray<Factory<Fragment>>()

        // The lambdas are only stored here, so a fragment is created each time its factory is
        // invoked.
        fragments.put(MainActivity.POSITION_OF_HOME) { HomeFragment.newInstance() }
        fragments.put(MainActivity.POSITION_OF_SEARCH) { SearchFragment.newInstance() }
        fragments.put(MainActivity.POSITION_OF_PRAY) { PrayFragment.newInstance() }
        fragments.put(MainActivity.POSITION_OF_DOWNLOAD) { DownloadFragment.newInstance() }

        return fragments
    }
}
