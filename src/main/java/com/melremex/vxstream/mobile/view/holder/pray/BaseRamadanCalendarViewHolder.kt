/*
 * Base type for list view holders that bind a RamadanCalendarItemViewEntity, fixing the item type
 * of AbstractRecyclerViewHolder.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import android.view.View
import com.melremex.vxstream.common.model.viewEntity.RamadanCalendarItemViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseRamadanCalendarViewHolder(
    view: View
) : AbstractRecyclerViewHolder<RamadanCalendarItemViewEntity>(view)
