package com.melremex.vxplayer.download

import android.net.Uri

import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest

/**
 * Tracks offline downloads keyed by their media Uri.
 */
interface  VxDownloadTracker {
    /** Returns whether a download exists and has not failed.  */
    fun isDownloaded(uri: Uri?): Boolean

    /**
     * Returns the [DownloadRequest] for the specified [Uri]. Null is returned if the
     * download does not exist or the download [Download.STATE_FAILED].
     */
    fun getDownloadRequest(uri: Uri?): DownloadRequest?

    fun getDownload(uri: Uri?): Download?

    fun getAllDownloads() : HashMap<Uri,Download>

    fun deleteDownload(uri: Uri?)

    /**
     * Unlike deleteDownload, this removes every download, not one Uri.
     */
    fun deleteAllDownloads()

    /**
     * Pauses a download without removing it; continueDownload resumes the same entry.
     */
    fun stopDownload(uri: Uri?)

    fun continueDownload(uri: Uri?)

    /**
     * Downloads the selected media [Uri] with optional Track & Bitrate selection
     *
     * @param fragmentManager  Pass the [FragmentManager] from the Activity, you can
     * obtain it from the [AppCompatActivity] using the [AppCompatActivity.getSupportFragmentManager]
     * API or the [Fragment] using the [Fragment.getParentFragmentManager] API
     *
     * @param name Just a name for the content you are downloading
     *
     * @param uri Uri of the selected media video
     *
     * @param extension The format of the Content
     */
    fun downloadWithSelection(fragmentManager: FragmentManager?,
                              name : String,
                              uri: Uri,
                              extension: String)

    /**
     * Downloads the selected media [Uri], call this method for the direct download.
     * In General use the [downloadWithSelection] Api to let user decide the Track/Bitrate.
     *
     * @param uri Uri of the selected media to download
     */
    fun download(uri: Uri)
}
