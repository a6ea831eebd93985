/*
 * Loads one season's episodes and turns the outcome into a stream of reducer functions over
 * EpisodeDetailModel. A loading reducer comes first. Each repository Resource then maps to two
 * reducers: the first carries the result and the second sets state back to Idle. Errors thrown by
 * the repository stream become the same failure-then-Idle pair, and the chain subscribes on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadEpisodeDetailIntent(
    private val seasonId: Long,
    private val detailRepository: DetailRepository
) : ObservableIntent<EpisodeDetailModel>() {

    /**
     * startWith puts the initial reducer ahead of any repository output. concatMap keeps each
     * resource's reducer pair in arrival order, and onErrorResumeNext ends the stream after the
     * failure pair.
     */
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return detailRepository
            .videosBySeason(seasonId, 0)
            .concatMap(::success)
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null data list becomes empty, and hasMore is true only when meta is present and its
     * hasMore is true.
     */
    private fun success(resource: Resource<List<Episode>>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: EpisodeDetailModel ->
                    o.copy(
                        state = Operation(24),
                        data = resource.data ?: listOf(),
                        hasMore = resource.meta?.hasMore == true
                    )
                },
                { o: EpisodeDetailModel ->
                    o.copy(
                        state = Idle,
                        data = listOf(),
                        hasMore = false
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                { o: EpisodeDetailModel ->
                    o.copy(
                        state = Failure(IOException(resource.message))
                    )
                },
                { o: EpisodeDetailModel ->
                    o.copy(
                        state = Idle
                    )
                }
            )
        }
    }

    /**
     * The Throwable is stored unchanged, whereas a Failure resource has its message wrapped in an
     * IOException.
     */
    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just(
            { o: EpisodeDetailModel ->
                o.copy(
                    state = Failure(error)
                )
            },
            { o: EpisodeDetailModel ->
                o.copy(
                    state = Idle
                )
            }
        )
    }

    /**
     * Clears data and hasMore so the model starts empty while loading.
     */
    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel = { o ->
        o.copy(
            state = Operation(24),
            data = listOf(),
            hasMore = false
        )
    }

}
