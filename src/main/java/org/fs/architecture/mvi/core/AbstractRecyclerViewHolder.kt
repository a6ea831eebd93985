package org.fs.architecture.mvi.core

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecyclerViewHolder<in D>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(value: D)

    /**
     * Called when the row is recycled; holders release what bind set up.
     */
    abstract fun unbind()
}
