/*
 * Shows Ramadan calendar days from an observable list of view entities, one inflated row per
 * holder. The base adapter handles change notifications and item binding, so this class only
 * decides which layout and holder type to create.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.pray.databinding.ItemRamadanCalendarBinding
import com.melremex.pray.model.viewEntity.RamadanCalendarItemViewEntity
import com.melremex.pray.view.holder.BaseRamadanCalendarViewHolder
import com.melremex.pray.view.holder.RamadanCalendarViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class RamadanCalendarAdapter(
    dataSet: ObservableList<RamadanCalendarItemViewEntity>
) : AbstractRecyclerViewAdapter<RamadanCalendarItemViewEntity, BaseRamadanCalendarViewHolder>(dataSet) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseRamadanCalendarViewHolder {
        val binding = ItemRamadanCalendarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Every view type gets the same holder type, so the list has a single row layout.
        return RamadanCalendarViewHolder(binding)
    }
}
