package org.fs.architecture.mvi.common

/**
 * Told by an ObservableList which range of it changed.
 */
interface PropertyChangedListener {

    fun notifyItemsChanged(index: Int, size: Int)

    fun notifyItemsInserted(index: Int, size: Int)

    fun notifyItemsRemoved(index: Int, size: Int)
}
