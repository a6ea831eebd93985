/*
 * Base for recycler row holders whose bound item is a ChannelEntity value.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail

import android.view.View

import com.melremex.vxstream.common.model.entity.ChannelEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseChannelViewHolder(view: View) :
    AbstractRecyclerViewHolder<ChannelEntity>(view)
