/*
 * Contract for the download queue. Observers subscribe to entity lists through a Disposable,
 * single downloads pause or resume, and queries report per-profile episodes, whether the queue is
 * full, and an in-progress task by id.
 */
package com.melremex.vxstream.mobile.common.download

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface DownloadManager {
    fun add(observer: Consumer<List<EpisodeEntity>>): Disposable
    fun pause(episode: EpisodeEntity, pauseAll: Boolean = false)
    fun resume(episode: EpisodeEntity)
    fun getEpisodesForProfile(isKidsProfile: Boolean): List<EpisodeEntity>
    fun hasMaxQueueReached(): Boolean
    fun checkIfTaskInProgress(episodeId: Long): EpisodeEntity
    fun clear()
    fun cleanUp()
    fun errorStore()
    fun errorRestore()
}
