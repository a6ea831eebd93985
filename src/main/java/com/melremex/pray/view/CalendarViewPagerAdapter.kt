/*
 * Supplies ViewPager2 with a Hijri page and a Gregorian page, and reverses their order when the
 * isRTL boolean resource is true. A new fragment is built for each requested position, and the
 * resource is read lazily once, on first use.
 */
package com.melremex.pray.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melremex.pray.R

class CalendarViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    // Determine if the device is using RTL
    private val isRtlDevice: Boolean by lazy {
        fragmentActivity.resources.getBoolean(R.bool.isRTL)
    }

    /**
     * Fixed at two, so the throwing branch of createFragment runs only for a position outside
     * 0..1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when {
            // LTR devices
            !isRtlDevice && position == 0 -> HijriPagerFragment()
            !isRtlDevice && position == 1 -> GregorianPagerFragment()

            // RTL devices
            isRtlDevice && position == 0 -> GregorianPagerFragment()
            isRtlDevice && position == 1 -> HijriPagerFragment()

            // Fallback for unexpected positions
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }
}
