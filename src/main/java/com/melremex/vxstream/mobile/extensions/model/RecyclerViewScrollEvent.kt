package com.melremex.vxstream.mobile.extensions.model

/**
 * loadMore is true when the list asks for its next page; remaining counts the items past the last
 * visible one (-1 on a load-more event).
 */
data class RecyclerViewScrollEvent(
        val loadMore: Boolean,
        val remaining: Int
)
