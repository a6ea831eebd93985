/*
 * Abstract base holder that fixes the bound item type to AvatarListEntity, for rows that hold a
 * titled avatar group.
 */
package com.melremex.vxstream.mobile.view.holder.avatar

import android.view.View

import com.melremex.vxstream.common.model.entity.AvatarListEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseAvatarTitleAndItemViewHolder(view: View) : AbstractRecyclerViewHolder<AvatarListEntity>(view)
