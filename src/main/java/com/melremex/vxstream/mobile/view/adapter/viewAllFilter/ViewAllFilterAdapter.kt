/*
 * Shows a list of filter view entities in a RecyclerView, building each row from an inflated
 * filter layout binding wrapped in the simple holder. The backing observable list reports changes
 * by index and size, but each such report here triggers a full refresh.
 */
package com.melremex.vxstream.mobile.view.adapter.viewAllFilter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBinding
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import com.melremex.vxstream.mobile.view.holder.viewAllFilter.BaseViewAllFilterViewHolder
import com.melremex.vxstream.mobile.view.holder.viewAllFilter.SimpleViewAllFilterViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class ViewAllFilterAdapter constructor(dataSet: ObservableList<ViewAllFilterViewEntity>) :
                AbstractRecyclerViewAdapter<ViewAllFilterViewEntity, BaseViewAllFilterViewHolder>(dataSet) {

        /**
         * Index and size are ignored, so any change redraws all rows.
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
         * Every view type gets the same holder; the layout is inflated against the parent without
         * attaching, leaving the RecyclerView to add it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewAllFilterViewHolder {

                return SimpleViewAllFilterViewHolder(
                        ViewViewAllFilterBinding.inflate(
                                LayoutInflater.from(
                                        parent.context
                                ), parent, false
                        )
                )
        }
}
