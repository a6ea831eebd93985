/*
 * Shows profiles from an observable list in a RecyclerView, inflating one item layout per row and
 * wrapping it in a circle profile holder; the base adapter receives the list and does the rest.
 */
package com.melremex.vxstream.mobile.view.adapter.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.mobile.databinding.ItemProfileSelectionForActivityBinding
import com.melremex.vxstream.mobile.view.holder.profile.BaseProfileCircleItemsViewHolder
import com.melremex.vxstream.mobile.view.holder.profile.ProfileCircleItemViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class CircleImageProfileAdapter @Inject constructor(dataSet: ObservableList<Profile>) : AbstractRecyclerViewAdapter<Profile, BaseProfileCircleItemsViewHolder>(dataSet) {

    /**
     * viewType is ignored, so every row gets this holder; attachToRoot is false because
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemProfileSelectionForActivityBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
            .let(::ProfileCircleItemViewHolder)
}
