/*
 * Like, dislike or no action, each carrying its integer value.
 */
package com.melremex.vxstream.common.model.request

enum class LikesRateType(val value: Int) {
    LIKE(1), DISLIKE(-1), NO_ACTION(0)
}
