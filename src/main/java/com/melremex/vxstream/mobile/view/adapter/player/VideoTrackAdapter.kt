/*
 * Displays VideoTrackState entries as RecyclerView rows of a single kind, fed by an injected
 * observable list and inflated from the subtitle item layout shared with the other player track
 * adapters.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.model.entity.VideoTrackState
import com.melremex.vxstream.mobile.view.holder.player.BaseVideoTrackItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimpleVideoTrackViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class VideoTrackAdapter @Inject constructor(
        dataSet: ObservableList<VideoTrackState>
) : AbstractRecyclerViewAdapter<VideoTrackState, BaseVideoTrackItemViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoTrackItemViewHolder {
        // With no getItemViewType override, viewType never varies and every row is a
        // SimpleVideoTrackViewHolder. Inflating with attachToRoot false lets RecyclerView attach
        // the view itself.
        return SimpleVideoTrackViewHolder(
                viewBinding = ViewSubtitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

}
