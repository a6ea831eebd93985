/*
 * Fixes the bound item type to Series for these list row holders.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.view.View

import com.melremex.vxstream.common.model.entity.Series

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseMoreLikeViewHolder(view: View) : AbstractRecyclerViewHolder<Series>(view)
