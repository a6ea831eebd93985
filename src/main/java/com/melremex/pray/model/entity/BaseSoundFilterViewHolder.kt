/*
 * Shared abstract view holder type for recycler rows that display a SoundFilterViewEntity.
 */
package com.melremex.pray.model.entity

import android.view.View
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSoundFilterViewHolder(view: View) : AbstractRecyclerViewHolder<SoundFilterViewEntity>(view)
