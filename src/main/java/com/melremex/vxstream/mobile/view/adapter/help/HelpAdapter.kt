/*
 * Turns an observable list of HelpSetting entries into rows and overrides only holder creation. It
 * builds the same help holder for every position, whatever the view type.
 */
package com.melremex.vxstream.mobile.view.adapter.help

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewSettingDetailItemBinding
import com.melremex.vxstream.mobile.model.entity.HelpSetting
import com.melremex.vxstream.mobile.view.holder.help.BaseHellpViewHolder
import com.melremex.vxstream.mobile.view.holder.help.HelpViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class HelpAdapter(dataSet: ObservableList<HelpSetting>) :
    AbstractRecyclerViewAdapter<HelpSetting, BaseHellpViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHellpViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself, and a view that
        // already has a parent cannot be added again.
        val binding = ViewSettingDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HelpViewHolder(binding)
    }
}
