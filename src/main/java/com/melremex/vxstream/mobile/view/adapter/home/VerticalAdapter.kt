/*
 * Binds a vertical list of series to RecyclerView rows, choosing a poster, a loading placeholder
 * or an ad row for each entry. getItemViewType picks the code from the entry at a position and
 * onCreateViewHolder inflates the matching binding and holder, so a new code has to be added to
 * both methods.
 */
package com.melremex.vxstream.mobile.view.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewPosterVerticalAdItemBinding
import com.melremex.vxstream.mobile.databinding.ViewPosterVerticalItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressVerticalItemBinding
import com.melremex.vxstream.mobile.view.holder.home.BasePosterSeriesViewHolder
import com.melremex.vxstream.mobile.view.holder.home.VerticalPosterAdViewHolder
import com.melremex.vxstream.mobile.view.holder.home.VerticalPosterViewHolder
import com.melremex.vxstream.mobile.view.holder.home.VerticalProgressViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class VerticalAdapter(
        dataSet: ObservableList<Series>,
        private val glide: GlideRequests
) : AbstractRecyclerViewAdapter<Series, BasePosterSeriesViewHolder>(dataSet) {

    // view types: 3 = series poster, 4 = loading placeholder, 6 = ad
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePosterSeriesViewHolder {
        return when (viewType) {
            3 -> {
                val binding = ViewPosterVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return VerticalPosterViewHolder(binding, glide)
            }
            4 -> {
                val binding = ViewProgressVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return VerticalProgressViewHolder(binding)
            }
            6 -> {
                val binding = ViewPosterVerticalAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Unlike the poster holder, the ad holder gets no Glide instance.
                return VerticalPosterAdViewHolder(binding)
            }
            else -> {
                // Only hit when getItemViewType yields a code outside 3, 4 and 6.
                throw IllegalArgumentException("can not resolve viewType for $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]

        // The EMPTY check runs before the ad check, so an entry equal to Series.EMPTY maps to 4
        // even if its isAd flag were true.
        if (item == Series.EMPTY) {
            return 4
        }

        // isAd is nullable, so only an explicit true selects the ad row; false and null both fall
        // through to the poster, for example isAd = null gives 3.
        return if (item.isAd == true) {
            6
        } else {
            3
        }

    }
}
