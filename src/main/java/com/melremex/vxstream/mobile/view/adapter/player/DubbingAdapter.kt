/*
 * Lists DubbingTrackState items in a RecyclerView with a single row kind, reusing the subtitle
 * item layout for every dubbing track.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.mobile.databinding.ViewSubtitleItemBinding
import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import com.melremex.vxstream.mobile.view.holder.player.BaseDubbingItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimpleDubbingViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class DubbingAdapter @Inject constructor(
        dataSet: ObservableList<DubbingTrackState>
) : AbstractRecyclerViewAdapter<DubbingTrackState, BaseDubbingItemViewHolder>(dataSet) {

    /**
     * viewType is ignored because getItemViewType is not overridden, so every row gets a
     * SimpleDubbingViewHolder. Its view is inflated with parent for layout params but attachToRoot
     * false, which leaves attaching it to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDubbingItemViewHolder {
        return SimpleDubbingViewHolder(
                viewBinding = ViewSubtitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

}
