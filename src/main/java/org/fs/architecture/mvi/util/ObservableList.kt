/*
 * Keeps its elements in an inner ArrayList. After each insert, replace or removal it tells every
 * registered listener the start index and count of the range affected. Listeners are told after
 * the change, so they read the list's new contents.
 */
package org.fs.architecture.mvi.util

import org.fs.architecture.mvi.common.PropertyChangedListener

/**
 * A mutable list that tells its listeners which range each change touched.
 */
class ObservableList<T> : AbstractMutableList<T>() {

    private val items = ArrayList<T>()
    private val listeners = ArrayList<PropertyChangedListener>()

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    override fun add(index: Int, element: T) {
        items.add(index, element)
        listeners.forEach { it.notifyItemsInserted(index, 1) }
    }

    /**
     * Appends by inserting at the current size, so adding two items to a list of three reports an
     * insert at index 3, count 2.
     */
    override fun addAll(elements: Collection<T>): Boolean = addAll(items.size, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = items.addAll(index, elements)
        // An empty collection adds nothing and sends no notice.
        if (added) {
            listeners.forEach { it.notifyItemsInserted(index, elements.size) }
        }
        return added
    }

    override fun set(index: Int, element: T): T {
        val previous = items.set(index, element)
        listeners.forEach { it.notifyItemsChanged(index, 1) }
        return previous
    }

    override fun removeAt(index: Int): T {
        val removed = items.removeAt(index)
        listeners.forEach { it.notifyItemsRemoved(index, 1) }
        return removed
    }

    override fun clear() {
        val count = items.size
        items.clear()
        // Clearing an empty list sends nothing; otherwise the whole removal is one range from 0.
        if (count > 0) {
            listeners.forEach { it.notifyItemsRemoved(0, count) }
        }
    }

    fun addPropertyChangedListener(listener: PropertyChangedListener) {
        // A listener added twice is kept once, so it hears each change a single time.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removePropertyChangedListener(listener: PropertyChangedListener) {
        listeners.remove(listener)
    }
}
