/*
 * Starts a download as soon as the object is built: init hands this callback to
 * downloadHelper.prepare, and the helper later calls onPrepared or onPrepareError. On success, the
 * track choice of every period is replaced by the one from trackSelectorParameters. A request
 * carrying name as UTF-8 data is then sent to VxDownloadService and the helper is released. On
 * failure a toast is shown.
 */
package com.melremex.vxplayer.download.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.melremex.vxplayer.R
import com.melremex.vxplayer.download.VxDownloadService
import java.io.IOException

/**
 * Prepares [downloadHelper] and, once prepared, adds the download of its tracks picked by
 * [trackSelectorParameters] to [VxDownloadService] under [name].
 */
class StartDownloadDialogHelper(
    private val context: Context,
    private val trackSelectorParameters: DefaultTrackSelector.Parameters,
    private val fragmentManager: FragmentManager?,
    private val downloadHelper: DownloadHelper,
    private val name: String
) : DownloadHelper.Callback {

    init {
        downloadHelper.prepare(this)
    }

    fun release() {
        downloadHelper.release()
    }

    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
        for (periodIndex in 0 until helper.periodCount) {
            // Clearing first drops the helper's default selection, so only the tracks that
            // trackSelectorParameters picks are downloaded.
            helper.clearTrackSelections(periodIndex)
            helper.addTrackSelection(periodIndex, trackSelectorParameters)
        }
        val downloadRequest = helper.getDownloadRequest(Util.getUtf8Bytes(name))
        DownloadService.sendAddDownload(context, VxDownloadService::class.java, downloadRequest, false)
        helper.release()
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Toast.makeText(context, R.string.download_start_error, Toast.LENGTH_LONG).show()
    }
}
