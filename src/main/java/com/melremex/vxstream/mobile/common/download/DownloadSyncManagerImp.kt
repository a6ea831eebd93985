/*
 * Keeps episode rows in the local database in step with the player's offline download tracker.
 * startToSync runs updateDao at once and then every SYNC_INTERVAL_SECONDS. stopToSync cancels that
 * timer, and startToSyncOneTime runs a single pass. All of these share disposeBag, so stopping
 * also cancels a pending one-time pass. updateDao is synchronized, so a timed pass and a one-time
 * pass never run it together on this instance.
 */
package com.melremex.vxstream.mobile.common.download

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.pray.util.async
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.fs.architecture.mvi.util.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Copies what the player's download manager knows of each download (state, bytes, percent) onto
 * its `EpisodeEntity` row, once a second while syncing. States: 2 downloading, 3 done, 4 paused,
 * 5 queued, 7 failed.
 */
@Singleton
class DownloadSyncManagerImp @Inject constructor(
    proxy: EpisodeDaoProxy,
    activeUser: Variable<User>,
    private val dao: EpisodeDao,
    validation: Validation,
    context: Context,
    utilRepository: UtilRepository
) : DownloadSyncManager {

    companion object {
        /**
         * Seconds between passes. Together with the initial delay of 0, the first pass runs right
         * away and the next ones follow each second.
         */
        private const val SYNC_INTERVAL_SECONDS = 1L

        /**
         * [EpisodeEntity.errorCode] of a download the player's download manager gave up on.
         */
        private const val ERROR_CODE_DOWNLOAD = 2
    }

    /**
     * One container for the timer and the one-time pass, so clear() cancels both at once.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Keeps the latest one-time pass so a new request can cancel it before starting another.
     */
    private var oneTimeSync: Disposable? = null

    override fun startToSync() {
        // A second start restarts the timer rather than running two.
        disposeBag.clear()
        // The try/catch inside map swallows each failed pass, so one exception does not end the
        // interval and the next tick still runs. onErrorReturn covers any error raised outside
        // that block.
        disposeBag += Observable.interval(0L, SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .map { try { updateDao() } catch (e: Exception) { } }
            .onErrorReturn { }
            .async()
            .subscribe()
    }

    override fun stopToSync() {
        // Clearing the bag disposes the timer and any one-time pass still in flight. The bag stays
        // usable for the next start.
        disposeBag.clear()
    }

    override fun startToSyncOneTime() {
        // CompositeDisposable.remove also disposes what it removes, so a one-time pass not yet
        // finished is cancelled before the new one starts. Only one one-time pass is pending at a
        // time.
        oneTimeSync?.let { disposeBag.remove(it) }
        // onErrorComplete swallows any exception from updateDao, so a failed one-time pass simply
        // ends without an error reaching subscribe().
        val sync = Completable.fromAction(::updateDao)
            .onErrorComplete()
            .async()
            .subscribe()
        oneTimeSync = sync
        disposeBag += sync
    }

    /**
     * Writes back only the rows whose download moved on.
     */
    @Synchronized
    override fun updateDao() {
        // Without a download manager instance or its tracker, the pass ends without reading or
        // writing any row.
        val tracker = VxOfflineManager.getInstance()?.downloadTracker ?: return
        dao.query().forEach { entity ->
            val download = tracker.getDownload(Uri.parse(entity.downloadUrl ?: return@forEach)) ?: return@forEach
            val state = stateOf(download) ?: return@forEach
            val progressSize = download.bytesDownloaded
            // The player reports an unknown length as a non-positive value, and then the stored
            // total is kept. For example, contentLength -1 with totalSize 5000 in the row leaves
            // 5000.
            val totalSize = download.contentLength.takeIf { it > 0 } ?: entity.totalSize
            // An unknown percent comes back negative, and the row's previous percentage is kept.
            // For example, -1 becomes the stored 40.0, while 0 is accepted as a real value.
            val percentage = download.percentDownloaded.takeIf { it >= 0 } ?: entity.percantage
            // Only state, bytes and percent decide whether to write, and totalSize is just written
            // along with them. For example, state 2 with bytes moving from 500 to 800 triggers an
            // update, while a tick with no change writes nothing.
            if (entity.state != state || entity.progressSize != progressSize || entity.percantage != percentage) {
                entity.update(dao) {
                    it.state = state
                    it.progressSize = progressSize
                    it.totalSize = totalSize
                    it.percantage = percentage
                    // This method sets errorCode only when the new state is 7. For any other state
                    // it leaves the existing errorCode as it is.
                    if (state == 7) it.errorCode = ERROR_CODE_DOWNLOAD
                }
            }
        }
    }

    /**
     * Null while the download is being removed: its row is left to whoever removes it.
     */
    private fun stateOf(download: Download): Int? = when (download.state) {
        Download.STATE_DOWNLOADING -> 2
        Download.STATE_COMPLETED -> 3
        Download.STATE_STOPPED -> 4
        // A download that is restarting is written as queued (5), the same as one waiting to
        // start.
        Download.STATE_QUEUED, Download.STATE_RESTARTING -> 5
        Download.STATE_FAILED -> 7
        else -> null
    }
}
