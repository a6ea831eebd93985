/*
 * Turns the repository's download list into a stream of reducers over DownloadModel. Subscribers
 * first get a reducer marking the operation active with empty data, then, for each emitted list,
 * one reducer carrying that list followed by one back to Idle. An error ends the stream with a
 * Failure reducer and then an Idle one.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.common.repo.DownloadRepository
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

@Deprecated("Disable pagination")
class LoadMoreDownloadIntent(private val offset: Int, private val downloadRepository: DownloadRepository) :
        ObservableIntent<DownloadModel>() {
    /**
     * concatMap keeps each list's two reducers in order across emissions. onErrorResumeNext
     * replaces the rest of the upstream, so nothing more is read after a failure.
     */
    override fun invoke(): Observable<(DownloadModel) -> DownloadModel> =
            downloadRepository.downloads()
                    .concatMap(this::success)
                    .onErrorResumeNext(this::failure)
                    .startWith(Observable.just(initial()))
                    .subscribeOn(Schedulers.io())

    private fun initial(): (DownloadModel) -> DownloadModel {
        return { it -> it.copy(state = Operation(2, true), data = emptyList()) }
    }

    private fun success(data: List<EpisodeEntity>):
            Observable<(DownloadModel) -> DownloadModel> =
            Observable.just({ it -> it.copy(state = Operation(2, true), data = data) },
                    { it: DownloadModel -> it.copy(state = Idle, data = emptyList()) })

    /**
     * Only state is replaced, so data keeps whatever the last reducer set.
     */
    private fun failure(error: Throwable):
            Observable<(DownloadModel) -> DownloadModel> =
            Observable.just({ it -> it.copy(state = Failure(error)) }, { it -> it.copy(state = Idle) })

}
