/*
 * Saves an offline episode's playback position while telling the model an operation has started.
 * The stream emits one reducer that sets Operation(1, true) and clears the delay. As that reducer
 * passes downstream, the position is written through the dao on the io scheduler. The saved
 * position is reset to 0 when the episode is close to its end.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

internal class ContinueWatchingOfflineIntent(
        private val payload: Episode,
        private val currentTime: Long,
        private val duration: Long,
        val dao: EpisodeDao
) : ObservableIntent<PlayerModel>() {

    override operator fun invoke(): Observable<(PlayerModel) -> PlayerModel> {
        return Observable.just(Unit)
                .map { initial() }
                .onErrorResumeNext { error: Throwable -> failure(error) }
                .subscribeOn(Schedulers.io())
                .doOnNext {

                    // near the end of the episode the saved position is reset to the start
                    val remainingTime = duration - currentTime
                    // For example, with duration 1000 and currentTime 995, remainingTime is 5, so
                    // 0 is saved; with currentTime 900, remainingTime is 100, so 900 is kept.
                    val actualTime = if (remainingTime > 10) {
                        currentTime
                    } else {
                        0L
                    }

                    // A payload without an id writes against episode id 0.
                    dao.updateCurrentDuration(actualTime, episodeId = payload.id ?: 0L)
                }
    }

    /**
     * This replaces the single initial reducer with a lone Idle reducer, so no Operation state is
     * shown.
     */
    private fun failure(error: Throwable): Observable<(PlayerModel) -> PlayerModel> {
        return Observable.just({ it.copy(state = Idle) })
    }

    private fun initial(): (PlayerModel) -> PlayerModel {
        return {
            it.copy(
                    state = Operation(1, true), delay = CWDelay.EMPTY
            )
        }
    }

}
