/*
 * Base for plain RecyclerView holders that require each subclass to supply non-null action and
 * overlay layouts.
 */
package com.melremex.vxstream.mobile.view.holder.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseSwipableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract val viewContentActionLayout: View
    abstract val viewContentOverlayLayout: View
}
