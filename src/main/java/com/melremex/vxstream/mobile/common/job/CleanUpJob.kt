/*
 * Deletes stale downloaded episodes as a background work task. createWork picks one filter and
 * runs it over every episode the DAO returns. It passes each match to cleanUp, which removes the
 * episode's files, its database row and its tracked download.
 */
package com.melremex.vxstream.mobile.common.job

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone

class CleanUpJob(private val dao: EpisodeDao,
                 private val user: Variable<User>,
                 private val fileManager: FileManager,
                 context: Context,
                 params: WorkerParameters) : RxWorker(context, params) {

    /**
     * The cutoff is seven days before first access, in the device's default time zone; because it
     * is lazy, it stays fixed for the life of this worker.
     */
    private val calendar by lazy {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        calendar
    }

    override fun createWork(): Single<Result> {
        return Single.create { emitter ->
            try {
                // the filter is chosen once, depending on whether a user is signed in
                val fn = if (user.value != User.EMPTY) {
                    ::isInvalidatedBySubscription
                } else {
                    ::isInvalidated
                }
                val episodes = dao.query()
                        .filter(fn)
                for (episode in episodes) {
                    cleanUp(episode)
                }
                emitter.onSuccess(Result.success())
            } catch (ex: Exception) {
                Log.e("CLEAN UP WORKER ERROR", ex.toString())
                // Any exception ends the work with a failure result rather than an Rx error, so
                // the Single always emits success.
                emitter.onSuccess(Result.failure())
            }
        }
    }

    /**
     * An episode counts as stale when the user's action type is not exactly "PLAY" (a null action
     * counts as not), or when a signed-in user's id differs from the episode's userId.
     */
    private fun isInvalidatedBySubscription(it: EpisodeEntity): Boolean {
        val user = this.user.value
        val userAction = user.userAction
        val isPurchased = TextUtils.equals(userAction?.actionType, "PLAY")
        val notSameUser = user != User.EMPTY && user.userId != it.userId
        return !isPurchased || notSameUser
    }

    private fun isInvalidated(it: EpisodeEntity): Boolean {
        // Only state 3 qualifies; a missing timestamp is read as 0, so it always falls on or
        // before the cutoff.
        return it.state == 3 && (it.timestamp ?: 0L) <= calendar.timeInMillis
    }

    private fun cleanUp(episode: EpisodeEntity) {
        fileManager.createIfNeeded(2, episode)
                .also { fileManager.delete(it) }
        fileManager.delete(episode)
        dao.delete(episode)

        // If the download tracker is null, the download entry is left in place.
        VxOfflineManager.getInstance().downloadTracker?.deleteDownload(Uri.parse(episode.downloadUrl))
    }

}
