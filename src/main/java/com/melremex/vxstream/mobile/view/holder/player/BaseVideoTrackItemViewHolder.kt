/*
 * Abstract holder base typed to VideoTrackState; concrete subclasses decide how each video track
 * row is drawn.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.mobile.model.entity.VideoTrackState
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseVideoTrackItemViewHolder(view: View): AbstractRecyclerViewHolder<VideoTrackState>(view)
