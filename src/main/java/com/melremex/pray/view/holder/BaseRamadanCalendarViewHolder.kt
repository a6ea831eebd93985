/*
 * Declares the abstract view-holder base that binds one RamadanCalendarItemViewEntity per recycled
 * calendar cell.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.pray.model.viewEntity.RamadanCalendarItemViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseRamadanCalendarViewHolder(view: View) : AbstractRecyclerViewHolder<RamadanCalendarItemViewEntity>(view)
