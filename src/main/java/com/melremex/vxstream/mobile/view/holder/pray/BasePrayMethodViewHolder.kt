/*
 * Base type for list view holders that bind a PrayMethodEntity, fixing the item type of
 * AbstractRecyclerViewHolder.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import android.view.View
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePrayMethodViewHolder(
    view: View
) : AbstractRecyclerViewHolder<PrayMethodEntity>(view)
