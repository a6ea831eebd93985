/*
 * Mirrors downloads in a map from content Uri to Download. The map is filled from the
 * DownloadIndex at construction and then kept current by a DownloadManager listener that also
 * notifies each registered VxDownloadTrackerListener. Add, remove, pause and resume requests go to
 * VxDownloadService through DownloadService commands and do not touch the map; their effect
 * arrives later through the listener callbacks. Selection downloads are handed to a
 * StartDownloadDialogHelper, and only the latest helper is kept.
 */
package com.melremex.vxplayer.download

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.Log
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadIndex
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.melremex.vxplayer.download.listeners.VxDownloadTrackerListener
import com.melremex.vxplayer.download.util.StartDownloadDialogHelper
import com.melremex.vxplayer.download.util.getDownloadHelper

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class VxDownloadTrackerImpl(private val context: Context,
                            dataSourceFactory: CacheDataSource.Factory,
                            downloadManager: DownloadManager,
                            private val downloadIndex: DownloadIndex) : VxDownloadTracker {
    private val TAG = "DownloadTracker"

    /**
     * Keyed by each download's request Uri; a later entry with an equal Uri replaces the earlier
     * one.
     */
    private val downloads = HashMap<Uri, Download>()
    private val dataSourceFactory: DataSource.Factory = dataSourceFactory
    private val listeners: CopyOnWriteArraySet<VxDownloadTrackerListener> = CopyOnWriteArraySet()
    /**
     * Built once from context and shared by every selection dialog.
     */
    private val trackSelectorParameters: DefaultTrackSelector.Parameters =
        DownloadHelper.getDefaultTrackSelectorParameters(context)

    private var startDownloadDialogHelper: StartDownloadDialogHelper? = null

    init {
        // Both the listener and loadDownloads write to downloads, so the map holds the index
        // contents plus each later change.
        downloadManager.addListener(DownloadManagerListener())
        loadDownloads()
    }

    override fun isDownloaded(uri: Uri?): Boolean {
        val download =
            downloads[uri]
        // A failed download counts as absent, so a Uri in STATE_FAILED reports false, as an
        // unknown Uri does.
        return download != null && download.state != Download.STATE_FAILED
    }

    override fun getDownloadRequest(uri: Uri?): DownloadRequest? {
        val download =
            downloads[uri]
        return if (download != null && download.state != Download.STATE_FAILED) download.request else null
    }

    override fun getDownload(uri: Uri?): Download? {
        return downloads[uri]
    }

    override fun getAllDownloads(): HashMap<Uri, Download> {
        // Returns the live map itself, so callers see later updates and any edit they make changes
        // the tracker's state.
        return downloads
    }

    override fun deleteDownload(uri: Uri?) {
        // The Uri string is the download id, matching the id download() builds; a null uri becomes
        // the id "null". The false flag starts the service without foreground mode.
        DownloadService.sendRemoveDownload(
            context,
            VxDownloadService::class.java,
            uri.toString(),
            false
        )
    }

    override fun deleteAllDownloads() {
        DownloadService.sendRemoveAllDownloads(
            context,
            VxDownloadService::class.java,
            false
        )
    }

    override fun stopDownload(uri: Uri?) {
        // A non-zero stop reason pauses the download
        DownloadService.sendSetStopReason(
            context,
            VxDownloadService::class.java,
            uri.toString(),
            1,
            false
        )
    }

    override fun continueDownload(uri: Uri?) {
        // STOP_REASON_NONE, which is 0, clears the stop reason set by stopDownload so the manager
        // may resume the download.
        DownloadService.sendSetStopReason(
            context,
            VxDownloadService::class.java,
            uri.toString(),
            Download.STOP_REASON_NONE,
            false
        )
    }

    override fun downloadWithSelection(fragmentManager: FragmentManager?,
                                    name : String,
                                       uri: Uri, extension: String) {

        /**
         * Releases the previous dialog helper before
         * creating a new one
         */
            startDownloadDialogHelper?.release()

            startDownloadDialogHelper = StartDownloadDialogHelper(
                context,
                trackSelectorParameters,
                fragmentManager,
                getDownloadHelper(uri, extension, context, dataSourceFactory),
                name
            )

    }

    override fun download(uri: Uri) {
        // The id is the Uri string, so deleteDownload, stopDownload and continueDownload given the
        // same Uri act on this request.
        val downloadRequest: DownloadRequest = DownloadRequest
            .Builder(uri.toString(), uri).build()

        DownloadService.sendAddDownload(
            context,
            VxDownloadService::class.java,
            downloadRequest,
            false
        )
    }

    fun loadDownloads() {
        try {
            // use closes the cursor even if reading throws; rows sharing a Uri leave the last one
            // read in the map.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download =
                        loadedDownloads.download
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            // On IOException the map keeps whatever rows were read before the failure, possibly
            // none.
            Log.w(TAG, "Failed to query downloads", e)
        }
    }

    inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: Exception?
        ) {
            // Failed downloads are stored too; isDownloaded and getDownloadRequest then treat them
            // as absent.
            downloads[download.request.uri] = download
            // CopyOnWriteArraySet iterates over a snapshot, so a listener added or removed during
            // notification does not break the loop.
            for (listener in listeners) {
                listener.onDownloadsChanged()
            }
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) {
            downloads.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadsChanged()
            }
        }
    }
}
