/*
 * Recycler adapter for PrayerTime items held in an ObservableList; it overrides no notification
 * hooks and only builds rows.
 */
package com.melremex.vxstream.mobile.view.adapter.pray

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.PrayerTime
import com.melremex.vxstream.mobile.databinding.ItemPrayTimeBinding
import com.melremex.vxstream.mobile.view.holder.pray.BasePrayTimesViewHolder
import com.melremex.vxstream.mobile.view.holder.pray.PrayTimesViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PrayTimesAdapter(dataSet: ObservableList<PrayerTime>) : AbstractRecyclerViewAdapter<PrayerTime, BasePrayTimesViewHolder>(dataSet) {
    /**
     * viewType is ignored, so every row gets a PrayTimesViewHolder over an ItemPrayTimeBinding,
     * returned as BasePrayTimesViewHolder to match the adapter's type parameter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePrayTimesViewHolder {
        val itemBinding = ItemPrayTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrayTimesViewHolder(itemBinding)
    }
}
