/*
 * Abstract holder base whose rows bind a ChannelEntity; concrete subclasses supply the actual view
 * binding.
 */
package com.melremex.vxstream.mobile.view.holder.player

import android.view.View
import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePlayerChannelItemViewHolder(view: View) : AbstractRecyclerViewHolder<ChannelEntity>(view)
