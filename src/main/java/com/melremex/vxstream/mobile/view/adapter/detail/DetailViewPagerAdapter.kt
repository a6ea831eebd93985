/*
 * Supplies one fragment per Season entry to a ViewPager2 on the detail screen. The entry decides
 * the page kind: a trailer page, a more-like-this page when the title matches the localized
 * more_like_this text, or an episode page otherwise. As a PropertyChangedListener, any list change
 * rebuilds every page.
 */
package com.melremex.vxstream.mobile.view.adapter.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melremex.vxstream.common.model.entity.Season
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.view.detail.DetailEpisodeFragment
import com.melremex.vxstream.mobile.view.detail.DetailMoreLikeThisFragment
import com.melremex.vxstream.mobile.view.detail.DetailTrailerFragment
import org.fs.architecture.mvi.common.PropertyChangedListener

class DetailViewPagerAdapter(
    activity: FragmentActivity,
    private val dataSet: List<Season>,
    val contentId: Long?
) : FragmentStateAdapter(activity), PropertyChangedListener {

    /**
     * Holds the activity passed to the constructor; it is assigned in the init block.
     */
    val context: FragmentActivity

    override fun notifyItemsChanged(index: Int, size: Int) = notifyDataSetChanged()

    override fun notifyItemsInserted(index: Int, size: Int) = notifyDataSetChanged()

    override fun notifyItemsRemoved(index: Int, size: Int) = notifyDataSetChanged()

    init {
        this.context = activity
    }

    override fun getItemCount(): Int = dataSet.size

    override fun createFragment(position: Int): Fragment {

        // Checks run in order, so an entry marked as trailer gets the trailer page even if its
        // title is the more-like-this text. Null ids fall back to 0L: a trailer with no seriesId
        // opens DetailTrailerFragment.newInstance(0L).
        return when {
            dataSet[position].isTrailer -> {
                val seriesId = dataSet[position].seriesId ?: 0L
                DetailTrailerFragment.newInstance(seriesId)
            }
            dataSet[position].title == toLocalized("more_like_this") -> {
                DetailMoreLikeThisFragment.newInstance(contentId ?: 0L)
            }
            else -> {
                val id = dataSet[position].id ?: 0L
                DetailEpisodeFragment.newInstance(id)
            }
        }
    }
}
