/*
 * Three subtitle text sizes, stored in parcels by their constant names.
 */
package com.melremex.vxplayer.model

enum class SubtitleTextSizeType {
    LARGE, MEDIUM, SMALL
}
