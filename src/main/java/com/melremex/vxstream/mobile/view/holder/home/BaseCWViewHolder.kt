/*
 * Abstract recycler view holder type fixed to Episode, the base for holders that render episode
 * items.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseCWViewHolder(view: View) :
    AbstractRecyclerViewHolder<Episode>(view)
