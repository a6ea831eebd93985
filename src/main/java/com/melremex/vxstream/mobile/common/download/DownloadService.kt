/*
 * Runs downloads as a foreground service. onCreate posts the foreground notification and
 * subscribes to downloadManager, then passes each non-empty episode from every emitted list to the
 * notification manager. Start intents are routed by action through commander, and onDestroy drops
 * the subscription and clears the notifications.
 */
package com.melremex.vxstream.mobile.common.download

import android.content.Intent
import android.os.IBinder
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import dagger.android.DaggerService
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import org.fs.architecture.mvi.util.EMPTY

class DownloadService : DaggerService() {

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var dao: EpisodeDao

    @Inject
    lateinit var downloadNotificationManager: DownloadNotificationManager

    @Inject
    lateinit var downloadSyncManager: DownloadSyncManager

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var fileManager: FileManager

    /**
     * Starts as an empty disposable and is replaced in onCreate by the downloadManager
     * subscription, which onDestroy disposes.
     */
    private var dispose: Disposable =
        Disposables.empty()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or an intent without an action, becomes an empty string, which matches no
        // branch in commander.
        val action = intent?.action ?: String.EMPTY
        commander(action)
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        // The foreground notification is posted in onCreate, before the subscription below begins
        // delivering episode updates.
        downloadNotificationManager.foregroundServiceNotify(this)
        dispose = downloadManager.add { entities ->
            entities.forEach { item ->
                if (item != EpisodeEntity.EMPTY) {
                    downloadNotificationManager.notifyEpisode(item)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose.dispose()
        downloadNotificationManager.cancelAll()
    }

    private fun commander(action: String) {
        when (action) {
            "melremex.vxstream.DOWNLOAD" -> downloadSyncManager.startToSync()
            "melremex.vxstream.ACTION_CANCEL_ALL_NOTIFICATIONS" -> {
                // stopSelf only requests the stop; onDestroy later calls cancelAll again, which is
                // harmless on an already cleared map.
                stopForeground(true)
                stopSelf()
                downloadNotificationManager.cancelAll()
                downloadSyncManager.stopToSync()
            }

            "melremex.vxstream.DESTROY" -> {
                stopForeground(true)
                stopSelf()
                downloadNotificationManager.cancelAll()
                // Each download known to the tracker is stopped by its key, and a null tracker or
                // null key set skips the loop. A one-time sync is then requested.
                VxOfflineManager.getInstance().downloadTracker?.run {
                    getAllDownloads().keys?.forEach {
                        VxOfflineManager.getInstance().downloadTracker?.stopDownload(it)
                    }
                }
                downloadSyncManager.startToSyncOneTime()
            }
        }
    }
}
