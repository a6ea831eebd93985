/*
 * Declares the abstract view-holder base that binds one PrayMethodEntity per row in settings
 * lists.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.pray.model.entity.PrayMethodEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePrayMethodSettingsViewHolder(view: View) : AbstractRecyclerViewHolder<PrayMethodEntity>(view)
