/*
 * Binds a list of SoundFilterViewEntity items to rows inflated from the shared view-all filter
 * layout, using a SimpleSoundFilterViewHolder for every row whatever the view type. Any change,
 * insertion or removal reported for the observable data set triggers a full refresh.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.pray.databinding.ViewViewAllFilterBinding
import com.melremex.pray.model.entity.BaseSoundFilterViewHolder
import com.melremex.pray.model.entity.SimpleSoundFilterViewHolder
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class SoundFilterAdapter(
    dataSet: ObservableList<SoundFilterViewEntity>
) : AbstractRecyclerViewAdapter<SoundFilterViewEntity, BaseSoundFilterViewHolder>(dataSet) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseSoundFilterViewHolder {
        val binding = ViewViewAllFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SimpleSoundFilterViewHolder(binding)
    }

    /**
     * Index and size are ignored here and in the two hooks below, so each change redraws all rows
     * rather than only the affected range.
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
}
