/*
 * Shows a list of language strings in which every row uses the same binding and holder.
 */
package com.melremex.vxstream.mobile.view.adapter.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.mobile.databinding.ViewLanguageItemBinding
import com.melremex.vxstream.mobile.view.holder.language.BaseLanguageViewHolder
import com.melremex.vxstream.mobile.view.holder.language.SimpleLanguageViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class LanguageAdapter(dataSet: ObservableList<String>) : AbstractRecyclerViewAdapter<String, BaseLanguageViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLanguageViewHolder {
        val binding = ViewLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleLanguageViewHolder(binding)
    }

    /**
     * Each of the three range callbacks ignores index and size and redraws the whole list, so
     * inserting 2 items at index 5 rebinds every visible row and no per-item animation runs.
     */
    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }


    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
}
