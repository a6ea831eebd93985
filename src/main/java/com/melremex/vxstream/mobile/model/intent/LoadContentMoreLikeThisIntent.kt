/*
 * Loads the "more like this" series for one content id and turns the repository stream into
 * reducer functions over EpisodeDetailModel. A loading reducer comes first. Each Resource then
 * maps to a pair of reducers: a result or failure state, then Idle. A thrown error maps to the
 * same failure-then-Idle pair and ends the stream. The work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Series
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

class LoadContentMoreLikeThisIntent(
    private val contentId: Long,
    private val limit: Int?,
    private val detailRepository: DetailRepository
) : ObservableIntent<EpisodeDetailModel>() {

    /**
     * concatMap keeps each resource's pair of reducers in order. onErrorResumeNext replaces an
     * error signal with the failure pair, so subscribers see a normal completion.
     */
    override fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return detailRepository.moreLikeThis(contentId, limit)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each resource becomes two reducers that are applied in sequence: the outcome state first,
     * then Idle.
     */
    private fun success(resource: Resource<List<Series>>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                {
                    it.copy(
                        state = Operation(1),
                        moreLikeThisEntity = resource.data ?: emptyList()
                    )
                },
                {
                    it.copy(
                        state = Idle,
                        contentDetail = Series.EMPTY
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                {
                    it.copy(
                        state = Failure(IOException(resource.message))
                    )
                },
                {
                    it.copy(
                        state = Idle
                    )
                }
            )
        }
    }

    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just(
            {
                it.copy(
                    state = Failure(error)
                )
            },
            {
                it.copy(
                    state = Idle
                )
            }
        )
    }

    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel = {
        it.copy(
            state = Operation(1),
            contentDetail = Series.EMPTY
        )
    }
}
