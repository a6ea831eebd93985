/*
 * Turns a repository request for one content's trailer into a stream of state reducers for
 * EpisodeDetailModel. A loading reducer comes first, then each result becomes a pair of reducers:
 * one applies the outcome, the next returns the state to Idle. A thrown error becomes the same
 * Failure-then-Idle pair rather than ending the stream with an error.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadTrailerOfContentIntent(
    private val contentId: Long,
    private val detailRepository: DetailRepository
) :
    ObservableIntent<EpisodeDetailModel>() {

    /**
     * The stream is subscribed on the io scheduler, and the loading reducer is emitted before any
     * repository result.
     */
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return detailRepository.trailerByContent(
            contentId,
            0
        ).concatMap {
            // concatMap keeps each resource's reducer pair together and in order.
            success(it)
        }.onErrorResumeNext(::failure).startWith(initial()).subscribeOn(Schedulers.io())
    }

    /**
     * A null success list becomes empty and a missing meta gives hasMore false; the second reducer
     * then clears both.
     */
    private fun success(resource: Resource<List<Episode>>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o ->
                    o.copy(
                        state = Operation(24),
                        data = resource.data ?: emptyList(),
                        hasMore = resource.meta?.hasMore ?: false
                    )
                },
                { o -> o.copy(state = Idle, data = emptyList(), hasMore = false) }
            )

            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * After this Idle reducer the stream completes.
     */
    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )
    }

    private fun initial() = { o: EpisodeDetailModel ->
        o.copy(
            state = Operation(24),
            data = emptyList(),
            hasMore = false
        )
    }
}
