/*
 * Abstract recycler view holder type fixed to Episode, the same item type that BaseCWViewHolder
 * uses.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePosterViewHolder(view: View) :
    AbstractRecyclerViewHolder<Episode>(view)
