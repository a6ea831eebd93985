/*
 * Contract for download notifications: show an episode, update one by id with progress, cancel a
 * list or all, and notify for a Service.
 */
package com.melremex.vxstream.mobile.common.download

import android.app.Service

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

interface DownloadNotificationManager {
    fun notifyEpisode(episode: EpisodeEntity)
    fun cancel(items: List<EpisodeEntity>)
    fun cancelAll()
    fun foregroundServiceNotify(service: Service)
    fun updateNotifyEpisode(episode: EpisodeEntity, id: Int, progress: Int)
}
