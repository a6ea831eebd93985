/*
 * Shows developer setting entries from an observable list in a RecyclerView, using one item layout
 * and one holder type for every row. The three notify overrides turn each ranged change into a
 * full refresh, so the index and size they receive are never used.
 */
package com.melremex.vxstream.mobile.view.adapter.developerSettings

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import com.melremex.vxstream.mobile.databinding.ViewDeveloperSettingsItemBinding
import com.melremex.vxstream.mobile.view.holder.developerSettings.BaseDeveloperSettingsViewHolder
import com.melremex.vxstream.mobile.view.holder.developerSettings.DeveloperSettingsViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class DeveloperSettingsAdapter(dataSet: ObservableList<DeveloperSettingsViewEntity>) :
    AbstractRecyclerViewAdapter<DeveloperSettingsViewEntity, BaseDeveloperSettingsViewHolder>(dataSet) {
    /**
     * Any change, insert or remove redraws all rows through notifyDataSetChanged, which also skips
     * RecyclerView's per-item animations.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored because every row has the same layout; attachToParent is false so that
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeveloperSettingsViewHolder {
        val binding = ViewDeveloperSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeveloperSettingsViewHolder(binding)
    }
}
