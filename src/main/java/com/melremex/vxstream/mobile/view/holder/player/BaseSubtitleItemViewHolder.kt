/*
 * Abstract holder base typed to SubtitleTrackState; concrete subclasses decide how each subtitle
 * row is drawn.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSubtitleItemViewHolder(view: View) : AbstractRecyclerViewHolder<SubtitleTrackState>(view)
