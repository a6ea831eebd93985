/*
 * Presents SubtitleTrackState items as uniform RecyclerView rows, inflated from the shared
 * subtitle item layout.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import com.melremex.vxstream.mobile.view.holder.player.BaseSubtitleItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimpleSubtitleViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class SubtitleAdapter @Inject constructor(
        dataSet: ObservableList<SubtitleTrackState>
) : AbstractRecyclerViewAdapter<SubtitleTrackState, BaseSubtitleItemViewHolder>(dataSet) {

    /**
     * Only one holder type exists, so viewType is unused. The binding is inflated against parent
     * without being attached, because RecyclerView adds holder views itself when it lays them out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSubtitleItemViewHolder {
        return SimpleSubtitleViewHolder(
                viewBinding = ViewSubtitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
