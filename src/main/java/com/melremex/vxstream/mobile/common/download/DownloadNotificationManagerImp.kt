/*
 * Shows Android notifications for episode downloads: one fixed foreground notification for the
 * service and one progress notification per episode. Each episode's notification is tracked in
 * bucket by episodeId, holding the id taken from the counter notificationId and the last built
 * Notification. notifyEpisode is the entry point. It creates an entry the first time an episode
 * arrives with state 2, hands later states 2 and 3 to updateNotifyEpisode, and cancels the
 * notification on any other state. The methods that touch bucket are synchronized on this
 * instance, and cancelAll resets both the map and the counter.
 */
package com.melremex.vxstream.mobile.common.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.widget.RemoteViews
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.LandingActivity
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

@Singleton
class DownloadNotificationManagerImp @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) : DownloadNotificationManager {

    /**
     * Serves as both the notification channel id and the RemoteViews package, so the channel
     * registered in init carries the same id the builders pass.
     */
    private val packageName by lazy { context.packageName }
    private val glide: GlideRequests by lazy { GlideApp.with(context) }
    /**
     * Maps episodeId to its Payload; an entry holding Payload.EMPTY is treated like a missing one,
     * so that episode gets a fresh notification on its next state-2 call.
     */
    private val bucket: ArrayMap<Long, Payload> by lazy { ArrayMap() }
    /**
     * Next per-episode notification id; it starts at 0, is used with a post-increment in
     * notifyEpisode and is reset by cancelAll.
     */
    private var notificationId = 0

    companion object {
        private const val NOTIFICATION_UPDATE_DELAY = 1000L
        /**
         * Id of the service's foreground notification, kept apart from the per-episode ids that
         * count up from 0.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 0xFFFFFF
    }

    /**
     * The channel must exist before any notify or startForeground call on API 26 and up, so it is
     * registered once when the singleton is built. Sound, vibration and lights are turned off so
     * frequent progress redraws stay silent.
     */
    init {
        NotificationChannel(
            packageName,
            context.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).let {
            it.setSound(null, null)
            it.enableVibration(false)
            it.enableLights(false)
            notificationManager.createNotificationChannel(it)
        }
    }

    /**
     * Removes each episode's entry from bucket and cancels its notification by the stored id.
     * Missing entries and entries reset to EMPTY yield Payload.EMPTY and are skipped, and an empty
     * list does nothing.
     */
    @Synchronized
    override fun cancel(items: List<EpisodeEntity>) {
        if (items.isNotEmpty())
            items.forEach {
                val payload = bucket.remove(it.episodeId) ?: Payload.EMPTY
                if (payload != Payload.EMPTY)
                    // A failing cancel is caught here, so the remaining items in the list are
                    // still handled.
                    try {
                        notificationManager.cancel(payload.id ?: -1)
                    } catch (e: Exception) {
                        val stringWriter = StringWriter()
                        val printWriter = PrintWriter(stringWriter)
                        e.printStackTrace(printWriter)
                        stringWriter.toString()
                    }
            }
    }

    /**
     * Puts the given service in the foreground with a custom view whose cancel button sends the
     * DESTROY action back to DownloadService, where commander stops the service and its downloads.
     */
    override fun foregroundServiceNotify(service: Service) {
        val cancelIntent = Intent(context, DownloadService::class.java).apply {
            action = "melremex.vxstream.DESTROY"
        }
        val cancelPendingIntent = PendingIntent.getService(
            context,
            0,
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT.api32CheckForPEhdingIntentMutable()
        )
        val remoteViews =
            RemoteViews(packageName, R.layout.view_download_foreground_notificstion_item).apply {
                val foregroundNotificationText =
                    "str_notification_foreground_title".toLocalized()
                setTextViewText(R.id.viewTextTitle, foregroundNotificationText)
                setOnClickPendingIntent(R.id.viewButtonCancel, cancelPendingIntent)
            }
        val builder = NotificationCompat.Builder(context, context.packageName)
            .setContentTitle(context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_logo_shape)
            .setCustomContentView(remoteViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        // On API 33 and up the data-sync foreground service type is passed explicitly; older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.startForeground(
                FOREGROUND_NOTIFICATION_ID, builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            service.startForeground(FOREGROUND_NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * An episode with no entry is posted only when its state is 2; in any other state it is
     * ignored. Once an entry exists, states 2 and 3 redraw it through updateNotifyEpisode, and any
     * other state cancels it.
     */
    @Synchronized
    override fun notifyEpisode(episode: EpisodeEntity) {
        val data = bucket[episode.episodeId] ?: Payload.EMPTY
        if (data == Payload.EMPTY) {
            if (episode.state == 2) {
                val builder = NotificationCompat.Builder(context, packageName)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setSound(null)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())

                val content = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    "str_season".toLocalizedFormatted(episode.seasonIndex),
                    "str_episode".toLocalizedFormatted(episode.videoIndex)
                )

                if (episode.state == 2) {
                    val current = episode.progressSize ?: 0L
                    val total = episode.totalSize ?: 0L
                    // Worked example: a percantage of 42.6 rounds to 43, which gives a bar at 43
                    // of 100 and the subtext "% 43". A null value becomes 0, and NaN is shown as 0
                    // rather than rounded, since roundToInt throws on NaN.
                    val progress = episode.percantage ?: 0F
                    val percantage =
                        "% " + (if (progress.isNaN()) 0 else progress.roundToInt()).toString()
                    builder.setProgress(
                        100,
                        if (progress.isNaN()) 0 else progress.roundToInt(),
                        false
                    )
                    builder.setContentTitle(episode.title)
                    builder.setSubText(percantage)
                }
                val notification = builder.build()
                val home = Intent(context, SuperAppDashboardActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    action = "melremex.vxstream.SHOW_DOWNLOADS"
                }

                // Tapping opens SuperAppDashboardActivity with SHOW_DOWNLOADS on top of
                // LandingActivity's parent stack. Request code 0 is shared by every first
                // notification, and their Intents are identical, so all of them resolve to one
                // PendingIntent.
                val pIntent = TaskStackBuilder.create(context)
                    .addParentStack(LandingActivity::class.java)
                    .addNextIntent(home)
                    .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT.api32CheckForPEhdingIntentMutable())
                notification.contentIntent = pIntent
                // The id is read before the post-increment below, so the posted notification and
                // its Payload share it. For example, the first episode gets 0 and the counter
                // moves to 1.
                notificationManager.notify(notificationId, notification)
                bucket[episode.episodeId] =
                    Payload(notificationId++, notification = notification)

            }
        } else if (episode.state == 2 || episode.state == 3) {
            val progress = episode.percantage ?: 0F
            // NaN progress skips the redraw and leaves the earlier notification unchanged.
            if (progress.isNaN().not()) {
                updateNotifyEpisode(
                    episode,
                    progress = progress.roundToInt(), 100
                )
            }
        } else {
            // cancel is also synchronized; the lock is reentrant, so calling it while already
            // holding it is allowed.
            cancel(listOf(episode))
        }
    }


    /**
     * Redraws an existing episode notification and points its tap target at the downloads screen.
     * When the state is 3, the target is PLAY_CONTENT instead, with the episode passed as an
     * extra. Does nothing for episodes that have no entry.
     */
    @Synchronized
    override fun updateNotifyEpisode(episode: EpisodeEntity, progress: Int, max: Int) {
        val payload = bucket[episode.episodeId] ?: Payload.EMPTY
        if (payload != Payload.EMPTY) {
            val isDownloading = episode.state != 3

            val home = Intent(context, SuperAppDashboardActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (isDownloading)
                    action = "melremex.vxstream.SHOW_DOWNLOADS"
                else {
                    action = "melremex.vxstream.PLAY_CONTENT"
                    putExtra("bundle.args.episode", episode)
                }
            }

            // The episode's notification id is the request code, so each episode keeps its own
            // PendingIntent. With a shared code and FLAG_UPDATE_CURRENT, one episode's extras
            // would overwrite another's.
            val pIntent = TaskStackBuilder.create(context)
                .addParentStack(LandingActivity::class.java)
                .addNextIntent(home)
                .getPendingIntent(payload.id ?: 0, PendingIntent.FLAG_UPDATE_CURRENT.api32CheckForPEhdingIntentMutable())

            payload.notification?.contentIntent = pIntent

            payload.notification?.let {
                // The builder starts from the stored notification so its earlier settings carry
                // over. Only the progress, title and subtext are set again, computed from
                // episode.percantage the same way as in notifyEpisode.
                val builder = NotificationCompat.Builder(context, it)
                val progress = episode.percantage ?: 0F
                val percantage =
                    "% " + (if (progress.isNaN()) 0 else progress.roundToInt()).toString()
                builder.setProgress(
                    100,
                    if (progress.isNaN()) 0 else progress.roundToInt(),
                    false
                )
                builder.setContentTitle(episode.title)
                builder.setSubText(percantage)
                val notification = builder.build()
                notificationManager.notify(payload.id ?: 0, notification)
                // copy keeps the id and swaps in the new notification, so the next redraw builds
                // on this one.
                bucket[episode.episodeId] = payload.copy(notification = notification)
            }

            // Once finished, the entry is reset so later updates are ignored
            if (isDownloading.not()) {
                bucket[episode.episodeId] = Payload.EMPTY
            }
        }
    }

    /**
     * Cancels all notifications the app has posted, then resets the counter and the map so the
     * next episode starts again at id 0.
     */
    @Synchronized
    override fun cancelAll() {
        notificationManager.cancelAll()
        notificationId = 0
        bucket.clear()
    }
}
