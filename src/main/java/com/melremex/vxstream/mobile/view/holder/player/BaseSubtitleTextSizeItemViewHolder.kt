/*
 * Abstract holder base typed to SubtitleTextSizeState; concrete subclasses decide how each
 * text-size row is drawn.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSubtitleTextSizeItemViewHolder(view: View) : AbstractRecyclerViewHolder<SubtitleTextSizeState>(view)
