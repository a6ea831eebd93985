/*
 * Maps an index and list size to a position type: a size of 1 wins first, then the last index,
 * then 0. For example, with size 3, index 0 gives FIRST and index 2 gives LAST.
 */
@file:JvmName("RecyclerViewPositionTypeKt")

package com.melremex.vxstream.common.model

fun getRecyclerViewPositionType(position: Int, size: Int): RecyclerViewPositionType {
    return if (size == 1) {
        RecyclerViewPositionType.ONLY_ONE_ITEM
    } else if (position == size - 1) {
        RecyclerViewPositionType.LAST
    } else if (position == 0) {
        RecyclerViewPositionType.FIRST
    } else {
        RecyclerViewPositionType.MIDDLE
    }
}
