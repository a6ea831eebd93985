/*
 * Common base type for search result row holders, each binding a single Series value.
 */
package com.melremex.vxstream.mobile.view.holder.search

import android.view.View

import com.melremex.vxstream.common.model.entity.Series

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSearchViewHolder(view: View): AbstractRecyclerViewHolder<Series>(view)
