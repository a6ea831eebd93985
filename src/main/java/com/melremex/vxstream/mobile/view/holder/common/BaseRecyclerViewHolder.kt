/*
 * Base for list row holders that expose an action layout and an overlay layout, either of which
 * may be null.
 */
package com.melremex.vxstream.mobile.view.holder.common

import android.view.View

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseRecyclerViewHolder<in D>(view: View) : AbstractRecyclerViewHolder<D>(view) {
    abstract val viewContentActionLayout: View?
    abstract val viewContentOverlayLayout: View?
}
