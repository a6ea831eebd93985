/*
 * Recycler adapter listing SoundFilterViewEntity items from an ObservableList in
 * ViewViewAllFilterBinding rows, the same binding TimeFilterAdapter uses, each wrapped in a
 * SimpleSoundFilterViewHolder.
 */
package com.melremex.vxstream.mobile.view.adapter.soundFilter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBinding
import com.melremex.vxstream.mobile.view.holder.soundFilter.BaseSoundFilterViewHolder
import com.melremex.vxstream.mobile.view.holder.soundFilter.SimpleSoundFilterViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class SoundFilterAdapter(dataSet: ObservableList<SoundFilterViewEntity>) : AbstractRecyclerViewAdapter<SoundFilterViewEntity, BaseSoundFilterViewHolder>(dataSet) {
    /**
     * Index and size are ignored: each ranged notification becomes notifyDataSetChanged, so
     * changing a single entry rebinds all rows.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSoundFilterViewHolder {
        // One layout serves every row whatever viewType is, and the view is inflated against
        // parent without being attached.
        val itemBinding = ViewViewAllFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleSoundFilterViewHolder(itemBinding)
    }

}
