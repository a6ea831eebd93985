/*
 * Turns each list of downloaded episodes from the repository into model reducers. A loading
 * reducer comes first. Each emitted list then yields a data reducer followed by an idle reset, and
 * an error yields a failure reducer followed by an idle reset.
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

class LoadDownloadIntent(private val downloadRepository: DownloadRepository) : ObservableIntent<DownloadModel>() {

    override fun invoke(): Observable<(DownloadModel) -> DownloadModel> {
        // concatMap keeps one list's pair of reducers together and in order, ahead of the next
        // list's pair.
        return downloadRepository.downloads()
            .concatMap { serviceData ->
                success(serviceData)
            }
            .onErrorResumeNext { throwable: Throwable ->
                failure(throwable)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun initial(): (DownloadModel) -> DownloadModel {
        // This differs from the success step's Operation(1, false) only in the second argument.
        return { model -> model.copy(state = Operation(1, true), data = emptyList()) }
    }

    private fun success(
        data: List<EpisodeEntity>
    ): Observable<(DownloadModel) -> DownloadModel> {
        return Observable.just(
            { model ->
                model.copy(
                    state = Operation(1, false),
                    data = data
                )
            },
            { model -> model.copy(state = Idle, data = emptyList()) }
        )
    }

    /**
     * On failure data is left unchanged; only the state moves to Failure and then to Idle.
     */
    private fun failure(error: Throwable): Observable<(DownloadModel) -> DownloadModel> {
        return Observable.just(
            { model -> model.copy(state = Failure(error)) },
            { model -> model.copy(state = Idle) }
        )
    }
}
