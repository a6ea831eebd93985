/*
 * Binds each position from dataSet when asked, and getItemCount reads dataSet.size on every call,
 * so both follow the current list. Holders are unbound as they are recycled.
 */
package org.fs.architecture.mvi.core

import androidx.recyclerview.widget.RecyclerView

import org.fs.architecture.mvi.common.PropertyChangedListener
import org.fs.architecture.mvi.util.ObservableList

/**
 * Listens to its data set while attached to a RecyclerView and turns the list's changes into
 * range notifications.
 */
abstract class AbstractRecyclerViewAdapter<D, VH : AbstractRecyclerViewHolder<D>>(protected val dataSet: ObservableList<D>) :
    RecyclerView.Adapter<VH>(), PropertyChangedListener {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(dataSet[position])
    }

    /**
     * Lets the holder release what bind set up before the view is reused.
     */
    override fun onViewRecycled(holder: VH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registering here and removing on detach means the list keeps no reference to the adapter
        // once it leaves its RecyclerView.
        dataSet.addPropertyChangedListener(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        dataSet.removePropertyChangedListener(this)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Index and size map straight onto the range call; for example, (3, 2) refreshes positions 3
     * and 4.
     */
    override fun notifyItemsChanged(index: Int, size: Int) = notifyItemRangeChanged(index, size)

    override fun notifyItemsInserted(index: Int, size: Int) = notifyItemRangeInserted(index, size)

    override fun notifyItemsRemoved(index: Int, size: Int) = notifyItemRangeRemoved(index, size)
}
