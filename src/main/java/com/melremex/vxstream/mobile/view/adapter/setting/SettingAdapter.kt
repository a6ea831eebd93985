/*
 * Shows settings in a RecyclerView with two row kinds: entries whose action flag is set get an
 * action row, and all others a detail row. getItemViewType turns each setting into 5 or 3 and
 * onCreateViewHolder inflates the matching binding, so the two numbers must stay in step; binding
 * data to rows is left to the base adapter.
 */
package com.melremex.vxstream.mobile.view.adapter.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.mobile.databinding.ViewSettingActionItemBinding
import com.melremex.vxstream.mobile.databinding.ViewSettingDetailItemBinding
import com.melremex.vxstream.mobile.view.holder.setting.ActionSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.BaseSettingViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.DetailSettingViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class SettingAdapter @Inject constructor(dataSet: ObservableList<Setting>)
    : AbstractRecyclerViewAdapter<Setting, BaseSettingViewHolder>(dataSet) {

    // view types: 5 = action item, 3 = detail item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {

        // Both holders here take only the binding, with nothing injected.
        5 -> ViewSettingActionItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { ActionSettingViewHolder(it) }

        3 -> ViewSettingDetailItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { DetailSettingViewHolder(it) }

        else -> throw IllegalArgumentException("could not resolve viewType for $viewType")
    }

    /**
     * Looks up the setting for each call, so a changed action flag changes the row kind once the
     * list is rebound.
     */
    override fun getItemViewType(position: Int) = dataSet[position].let {
        when {
            // The action flag alone decides the kind; e.g. an action setting gives 5 and a plain
            // one 3.
            it.action -> 5
            else -> 3
        }
    }
}
