/*
 * Common base for welcome-page holders that fixes the bound item type to Welcome.
 */
package com.melremex.vxstream.mobile.view.holder.welcome

import android.view.View

import com.melremex.vxstream.common.model.entity.Welcome

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseWelcomeViewHolder(
    view: View
) : AbstractRecyclerViewHolder<Welcome>(view)
