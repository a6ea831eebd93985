/*
 * Lists prayer calculation methods for the settings filter screen, using the filter row layout and
 * the settings view holder. Binding is left to the base adapter. Like the plain methods adapter,
 * it answers every insert, removal or change in the observable list with a full data set refresh.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.pray.databinding.ViewViewAllFilterCalculationMethodsBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.view.holder.SimplePrayMethodSettingsViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PrayMethodsSettingsAdapter(
    dataSet: ObservableList<PrayMethodEntity>,
): AbstractRecyclerViewAdapter<PrayMethodEntity, SimplePrayMethodSettingsViewHolder>(dataSet) {

    /**
     * The ranges are discarded here and in the next two overrides, so any list change rebinds
     * every visible row without item animations.
     */
    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    /**
     * The binding is inflated against the parent for layout params but not attached, because the
     * RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimplePrayMethodSettingsViewHolder {
        val binding = ViewViewAllFilterCalculationMethodsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SimplePrayMethodSettingsViewHolder(binding)
    }
}
