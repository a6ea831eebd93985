/*
 * Gives each profile circle row holder a common base type that binds one Profile value.
 */
package com.melremex.vxstream.mobile.view.holder.profile

import android.view.View

import com.melremex.vxstream.common.model.entity.Profile

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseProfileCircleItemsViewHolder(view: View):
    AbstractRecyclerViewHolder<Profile>(view)
