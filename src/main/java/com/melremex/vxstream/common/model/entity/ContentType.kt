/*
 * Lists the kinds of content, with NONE meaning no kind.
 */
package com.melremex.vxstream.common.model.entity

enum class ContentType {
    SERIES, MOVIES, PACKAGES, NONE
}
