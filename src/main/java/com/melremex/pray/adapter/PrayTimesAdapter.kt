/*
 * Shows prayer times from an observable list. Each created holder receives the adapter's listener,
 * so item clicks reach the caller as a prayer time value. List change notifications and item
 * binding are handled by the base adapter.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.pray.databinding.ItemPrayTimeBinding
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.view.holder.BasePrayTimesViewHolder
import com.melremex.pray.view.holder.PrayTimesViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PrayTimesAdapter(
    dataSet: ObservableList<PrayerTime>,
    val listener: PrayTimesAdapterListener
) : AbstractRecyclerViewAdapter<PrayerTime, BasePrayTimesViewHolder>(dataSet) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BasePrayTimesViewHolder {
        val binding = ItemPrayTimeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The same listener instance is shared by every holder this adapter creates.
        return PrayTimesViewHolder(binding, listener)
    }
}
