/*
 * Abstract base for episode-list row holders bound to a ViewAllItemViewEntity, shared by the
 * progress and advertisement rows shown here.
 */
package com.melremex.vxstream.mobile.view.holder.category

import android.view.View
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseCategoryEpisodeViewHolder(view: View) : AbstractRecyclerViewHolder<ViewAllItemViewEntity>(
  view)
