/*
 * Declares the abstract view-holder base that binds one PrayerTime per recycled row.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.pray.model.entity.PrayerTime
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePrayTimesViewHolder(view: View) : AbstractRecyclerViewHolder<PrayerTime>(view)
