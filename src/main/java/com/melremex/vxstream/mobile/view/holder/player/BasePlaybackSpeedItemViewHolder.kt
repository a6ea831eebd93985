/*
 * Abstract holder base typed to PlaybackSpeedState; SimplePlaybackSpeedViewHolder extends it and
 * supplies bind and unbind.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePlaybackSpeedItemViewHolder(view: View): AbstractRecyclerViewHolder<PlaybackSpeedState>(view)
