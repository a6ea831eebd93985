/*
 * Loads the seasons of one serial from DetailRepository and turns the result into a stream of
 * reducer functions for EpisodeDetailModel. One reducer is emitted before any repository output;
 * it sets a busy state and empties the seasons. Each repository emission then yields a pair of
 * reducers: a result or failure state, followed by Idle. Errors thrown by the stream become the
 * same failure-then-Idle pair, and subscription runs on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Season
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

class LoadSerailSeasonsIntent(
    private val serialId: Long,
    private val detailRepository: DetailRepository
) : ObservableIntent<EpisodeDetailModel>() {

    /**
     * concatMap keeps each emission's reducer pair in order, and onErrorResumeNext ends the stream
     * with the failure pair instead of an error.
     */
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return detailRepository.seasons(serialId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A Success with null data stores an empty list, and a Failure's message is wrapped in an
     * IOException.
     */
    private fun success(resource: Resource<List<Season>>) =
        when (resource) {
            is Resource.Success -> Observable.just(
                { model: EpisodeDetailModel ->
                    model.copy(
                        state = Operation(5),
                        seasons = resource.data ?: emptyList()
                    )
                },
                { model: EpisodeDetailModel ->
                    model.copy(
                        state = Idle,
                        seasons = emptyList()
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                { model: EpisodeDetailModel ->
                    model.copy(state = Failure(IOException(resource.message)))
                },
                { model: EpisodeDetailModel ->
                    model.copy(state = Idle)
                }
            )
        }

    /**
     * Only handles exceptions thrown upstream, since Resource.Failure values reach success
     * instead.
     */
    private fun failure(error: Throwable) = Observable.just(
        { model: EpisodeDetailModel ->
            model.copy(state = Failure(error))
        },
        { model: EpisodeDetailModel ->
            model.copy(state = Idle)
        }
    )

    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel = { model: EpisodeDetailModel ->
        model.copy(
            state = Operation(5, true),
            seasons = emptyList()
        )
    }

}
