/*
 * Sends a content rating request through the favorite repository and turns the outcome into
 * reducer functions over EpisodeDetailModel. invoke emits the busy reducer from initial first,
 * maps each Resource through success and routes stream errors into failure, all on the IO
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.ContentRateRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ContentRateIntent constructor(
    private val favoriteRepository: FavoriteRepository,
    private val contentRateRequest: ContentRateRequest
) : ObservableIntent<EpisodeDetailModel>() {
    override operator fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        // startWith puts the busy state ahead of any result, and onErrorResumeNext turns an error
        // into failure reducers instead of ending the stream with it.
        return favoriteRepository
            .rateContent(contentRateRequest)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<*>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        // Each branch emits a result state and then a reset to Idle. On success, hasMore is false
        // when meta or its hasMore is null.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { model: EpisodeDetailModel -> model.copy(state = Operation(54, true), data = emptyList(), hasMore = resource.meta?.hasMore ?: false, contentRateMessage = resource.message) },
                { model: EpisodeDetailModel -> model.copy(state = Idle, data = emptyList(), hasMore = false) }
            )

            is Resource.Failure -> Observable.just(
                { model: EpisodeDetailModel -> model.copy(state = Failure(IOException(resource.message))) },
                { model: EpisodeDetailModel -> model.copy(state = Idle) }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        val failure: (EpisodeDetailModel) -> EpisodeDetailModel = { model -> model.copy(state = Failure(error)) }
        val idle: (EpisodeDetailModel) -> EpisodeDetailModel = { model -> model.copy(state = Idle) }
        // The failure reducer comes before idle, so the error is seen before the state resets.
        return Observable.just(failure, idle)
    }

    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel {
        // Clears data and hasMore while the request runs.
        return { model: EpisodeDetailModel -> model.copy(state = Operation(54, true), data = emptyList(), hasMore = false) }
    }
}
