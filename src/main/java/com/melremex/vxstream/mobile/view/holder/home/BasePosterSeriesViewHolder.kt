/*
 * Abstract recycler view holder type fixed to Series, the base for holders that bind Series
 * values.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePosterSeriesViewHolder(view: View) :
    AbstractRecyclerViewHolder<Series>(view)
