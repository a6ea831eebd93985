/*
 * Recycler adapter for RamadanCalendarItemViewEntity items kept in an ObservableList, creating one
 * RamadanCalendarViewHolder per inflated ItemRamadanCalendarBinding row.
 */
package com.melremex.vxstream.mobile.view.adapter.pray

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.viewEntity.RamadanCalendarItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemRamadanCalendarBinding
import com.melremex.vxstream.mobile.view.holder.pray.BaseRamadanCalendarViewHolder
import com.melremex.vxstream.mobile.view.holder.pray.RamadanCalendarViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class RamadanCalendarAdapter(dataSet: ObservableList<RamadanCalendarItemViewEntity>) : AbstractRecyclerViewAdapter<RamadanCalendarItemViewEntity, BaseRamadanCalendarViewHolder>(dataSet) {

    /**
     * viewType is ignored, so all rows share one layout; the holder is returned as
     * BaseRamadanCalendarViewHolder to match the type parameter, and inflating with false lets
     * parent supply layout params without attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRamadanCalendarViewHolder {
        val itemBinding = ItemRamadanCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RamadanCalendarViewHolder(itemBinding)
    }

}
