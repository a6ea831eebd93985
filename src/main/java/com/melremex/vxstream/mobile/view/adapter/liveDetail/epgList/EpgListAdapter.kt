/*
 * Feeds an observable list of TvChannelEpgList items to a RecyclerView through the
 * AbstractRecyclerViewAdapter base, with two row kinds. getItemViewType decides for each position
 * whether the row is a progress placeholder or a normal EPG row. onCreateViewHolder then inflates
 * the matching binding and holder for that type code.
 */
package com.melremex.vxstream.mobile.view.adapter.liveDetail.epgList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.mobile.databinding.ViewEpgListItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.liveDetail.epgList.BaseEpgListViewHolder
import com.melremex.vxstream.mobile.view.holder.liveDetail.epgList.EpgListProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.liveDetail.epgList.EpgListSimpleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class EpgListAdapter @Inject constructor(
    dataSet: ObservableList<TvChannelEpgList>,
    context : Context,
    private val listener: (TvChannelEpgList) -> Unit
) : AbstractRecyclerViewAdapter<TvChannelEpgList, BaseEpgListViewHolder>(dataSet) {

    companion object {

        /**
         * These type codes only need to differ from each other and match the when branches in
         * onCreateViewHolder, since getItemViewType produces no other values.
         */
        private const val TYPE_SIMPLE = 3
        private const val TYPE_PROGRESS_BAR = 4

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEpgListViewHolder {
        return when (viewType) {
            TYPE_SIMPLE -> {
                // Only this branch receives the click listener, so taps on progress rows are never
                // forwarded to the caller.
                EpgListSimpleViewHolder(
                    viewBinding = ViewEpgListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener = listener
                )
            }
            TYPE_PROGRESS_BAR -> {
                // Inflation passes parent for layout params but attachToRoot false, because
                // RecyclerView attaches holder views itself.
                EpgListProgressViewHolder(
                    viewBinding = ViewProgressItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }

    // the EMPTY placeholder item is shown as a progress row
    override fun getItemViewType(position: Int): Int {
        // The when compares with ==, so any item equal to EMPTY by equals becomes a placeholder;
        // for example, a list [item, EMPTY] yields types 3 then 4.
        return when (dataSet[position]) {
            TvChannelEpgList.EMPTY -> TYPE_PROGRESS_BAR
            else -> TYPE_SIMPLE
        }
    }
}
