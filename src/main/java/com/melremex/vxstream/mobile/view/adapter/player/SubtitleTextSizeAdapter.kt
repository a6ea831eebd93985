/*
 * Lists SubtitleTextSizeState choices in a RecyclerView, reusing the subtitle item layout so that
 * size options render like the subtitle track rows, all of a single row kind.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import com.melremex.vxstream.mobile.view.holder.player.BaseSubtitleTextSizeItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimpleSubtitleTextSizeViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class SubtitleTextSizeAdapter @Inject constructor(
        dataSet : ObservableList<SubtitleTextSizeState>
) : AbstractRecyclerViewAdapter<SubtitleTextSizeState,BaseSubtitleTextSizeItemViewHolder>(dataSet)  {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseSubtitleTextSizeItemViewHolder {
        // The viewType argument is ignored, so every position, including the first and the last,
        // becomes a SimpleSubtitleTextSizeViewHolder. The inflated view is not attached to parent
        // here, because RecyclerView attaches holder views when it lays them out.
        return SimpleSubtitleTextSizeViewHolder(
                viewBinding = ViewSubtitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }


}
