/*
 * Shows PlaybackSpeedState options as RecyclerView rows of one kind, backed by an injected
 * observable list and the subtitle item layout that the dubbing, subtitle and video track adapters
 * also use.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.view.holder.player.BasePlaybackSpeedItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimplePlaybackSpeedViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class PlaybackSpeedAdapter @Inject constructor(
        dataSet: ObservableList<PlaybackSpeedState>
) : AbstractRecyclerViewAdapter<PlaybackSpeedState, BasePlaybackSpeedItemViewHolder>(dataSet) {

    /**
     * Every position yields a SimplePlaybackSpeedViewHolder regardless of viewType, since this
     * adapter defines only one row kind. Inflation passes false for attachToRoot so that the
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePlaybackSpeedItemViewHolder {
        return SimplePlaybackSpeedViewHolder(
                viewBinding = ViewSubtitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }
}
