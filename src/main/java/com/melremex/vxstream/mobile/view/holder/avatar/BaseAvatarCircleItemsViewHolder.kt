/*
 * Abstract base holder that fixes the recycler holder's bound item type to AvatarEntity, for
 * single avatar items.
 */
package com.melremex.vxstream.mobile.view.holder.avatar

import android.view.View

import com.melremex.vxstream.common.model.entity.AvatarEntity

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseAvatarCircleItemsViewHolder(view: View) : AbstractRecyclerViewHolder<AvatarEntity>(view)
