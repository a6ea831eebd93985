package com.melremex.vxplayer.download.listeners

/**
 * Told by [com.melremex.vxplayer.download.VxDownloadTrackerImpl] whenever a download changes or is removed.
 */
interface VxDownloadTrackerListener {
    fun onDownloadsChanged()
}
