/*
 * Abstract holder base typed to DubbingTrackState; SimpleDubbingViewHolder extends it and supplies
 * bind and unbind.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseDubbingItemViewHolder(view: View) : AbstractRecyclerViewHolder<DubbingTrackState>(view)
