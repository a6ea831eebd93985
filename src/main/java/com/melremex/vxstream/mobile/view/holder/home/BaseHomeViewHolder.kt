/*
 * Abstract recycler view holder type fixed to Home; AdHomeViewHolder extends it to show banner
 * rows.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.mobile.model.entity.Home
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseHomeViewHolder(view: View) :
    AbstractRecyclerViewHolder<Home>(view)
