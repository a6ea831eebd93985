/*
 * Base type for list view holders that bind a PrayerTime, fixing the item type of
 * AbstractRecyclerViewHolder.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import android.view.View
import com.melremex.vxstream.common.model.entity.PrayerTime
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePrayTimesViewHolder(
    view: View
) : AbstractRecyclerViewHolder<PrayerTime>(view)
