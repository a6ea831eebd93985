/*
 * Names the two kinds of list that can be shown: a list of series or a list of episodes.
 */
package com.melremex.vxstream.common.model.viewEntity

enum class BreakdownContentType {
    LIST_OF_SERIES, LIST_OF_EPISODE
}
