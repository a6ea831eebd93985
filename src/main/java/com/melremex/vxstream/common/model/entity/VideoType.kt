/*
 * Lists the four video kinds; each value string equals its constant name.
 */
package com.melremex.vxstream.common.model.entity

enum class VideoType(val value: String) {
    FRAGMENT("FRAGMENT"),
    EPISODE("EPISODE"),
    FILM("FILM"),
    PREVIEW("PREVIEW")
}
