/*
 * Checks that ObservableList reports each mutation to a registered listener as a start index and
 * an item count, and that a removed listener hears nothing more.
 */
package org.fs.architecture.mvi.util

import org.fs.architecture.mvi.common.PropertyChangedListener
import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableListTest {

    private class Recorder : PropertyChangedListener {
        val calls = ArrayList<String>()
        override fun notifyItemsChanged(index: Int, size: Int) { calls.add("changed $index $size") }
        override fun notifyItemsInserted(index: Int, size: Int) { calls.add("inserted $index $size") }
        override fun notifyItemsRemoved(index: Int, size: Int) { calls.add("removed $index $size") }
    }

    @Test
    fun everyMutationTellsTheListenerItsRange() {
        val list = ObservableList<String>()
        val recorder = Recorder()
        list.addPropertyChangedListener(recorder)

        list.addAll(listOf("a", "b", "c"))
        list.add("d")
        list[1] = "B"
        list.remove("c")
        list.clear()
        list.removePropertyChangedListener(recorder)
        list.add("e")

        // After the set, the list is a, B, c, d, so c leaves from index 2. Clear then removes the
        // three items left, starting at 0, and the add of e after removal is not recorded.
        assertEquals(
            listOf("inserted 0 3", "inserted 3 1", "changed 1 1", "removed 2 1", "removed 0 3"),
            recorder.calls
        )
        assertEquals(listOf("e"), list)
    }
}
