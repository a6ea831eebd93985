/*
 * Names the two storage choices for keeping downloaded content.
 */
package com.melremex.vxplayer.download.util

enum class DownloadContentDirectoryType {
    EXTERNAL,
    INTERNAL,
}
