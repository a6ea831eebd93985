/*
 * Turns a keyword search into a stream of SearchModel reducers for the active profile's first page
 * of results. It first emits a loading reducer, then two reducers for each repository Resource:
 * one applying the outcome and one returning the state to Idle. A thrown error becomes the same
 * Failure-then-Idle pair, and the whole stream subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SearchModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.SearchRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSearchIntent(
    private val keyword: String,
    private val activeProfile: Variable<Profile>,
    private val searchRepository: SearchRepository
) : ObservableIntent<SearchModel>() {

    /**
     * The profile id is read from activeProfile when invoke runs, not at construction. startWith
     * puts the loading reducer before any result.
     */
    override fun invoke(): Observable<(SearchModel) -> SearchModel> = searchRepository.searchSeries(
        keyword, activeProfile.value.profileId, 0
    ).concatMap(this::success)
        .onErrorResumeNext(this::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    /**
     * Each case emits two reducers in order. If meta is absent, hasMore falls back to false and
     * totalCount to -1. A null data list becomes empty.
     */
    fun success(resource: Resource<List<Series>>) = when (resource) {
        is Resource.Success -> Observable.just(
            { previous: SearchModel ->
                previous.copy(
                    state = Operation(1, false),
                    data = resource.data ?: listOf(),
                    hasMore = resource.meta?.hasMore ?: false,
                    totalCount = resource.meta?.totalCount ?: -1
                )
            },
            { previous: SearchModel ->
                previous.copy(
                    state = Idle,
                    hasMore = false
                )
            }

        )
        is Resource.Failure -> Observable.just(
            { previous: SearchModel -> previous.copy(state = Failure(IOException(resource.message))) },
            { previous: SearchModel -> previous.copy(state = Idle) }
        )
    }

    /**
     * Used by onErrorResumeNext, so an upstream error ends in Idle rather than an error terminal.
     */
    fun failure(error: Throwable) = Observable.just(
        { previous: SearchModel -> previous.copy(state = Failure(error)) },
        { previous: SearchModel -> previous.copy(state = Idle) }
    )

    /**
     * Clears earlier results so a new keyword never shows stale data while loading.
     */
    private fun initial() = { previous: SearchModel ->
        previous.copy(
            state = Operation(1, true),
            hasMore = false,
            data = listOf()
        )
    }
}
