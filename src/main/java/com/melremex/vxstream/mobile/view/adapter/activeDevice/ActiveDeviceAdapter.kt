/*
 * Displays DeviceEntity rows from an ObservableList handed to the base adapter. Each row is
 * inflated from the active-device item layout into a SimpleActiveActiveDeviceViewHolder. Every
 * range change is reported to RecyclerView as a full data-set change.
 */
package com.melremex.vxstream.mobile.view.adapter.activeDevice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.DeviceEntity
import com.melremex.vxstream.mobile.databinding.ViewActiveDeviceItemBinding
import com.melremex.vxstream.mobile.view.holder.deviceLimit.BaseActiveDeviceViewHolder
import com.melremex.vxstream.mobile.view.holder.deviceLimit.SimpleActiveActiveDeviceViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class ActiveDeviceAdapter @Inject constructor(context: Context, dataSet: ObservableList<DeviceEntity>)
    : AbstractRecyclerViewAdapter<DeviceEntity, BaseActiveDeviceViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseActiveDeviceViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the item view
        // itself. The parent is still passed so the root's layout params are resolved against it.
        val binding = ViewActiveDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleActiveActiveDeviceViewHolder(binding)
    }

    /**
     * All three range hooks ignore index and size and fall back to notifyDataSetChanged. Any
     * change therefore rebinds every visible row and plays no per-item animation.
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
