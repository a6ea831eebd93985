/*
 * Loads one page of breakdown data for a code, starting at an offset, and turns the repository
 * stream into reducer functions over ViewAllBreakdownModel. The model is first set to Operation(2)
 * with empty data and hasMore false. Each repository result or stream error then yields two
 * reducers: one applies the outcome, and one returns the state to Idle. The work is subscribed on
 * the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ViewAllBreakdownModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.HomeRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * sortType defaults to null and is passed to the repository unchanged.
 */
class LoadMoreBreakdownByCodeIntent(
    private val breakdownCode: String,
    private val offset: Int,
    private val homeRepository: HomeRepository,
    private val sortType : String? = null
) : ObservableIntent<ViewAllBreakdownModel>() {

    /**
     * startWith puts the loading reducer ahead of every repository emission, and concatMap keeps
     * the reducer pairs in result order. onErrorResumeNext swaps a thrown error for the Failure
     * and Idle pair, and the stream then completes.
     */
    override fun invoke(): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> =
            homeRepository.breakdownByCode(breakdownCode, offset, 20, sortType)
                    .concatMap { result -> success(result) }
                    .onErrorResumeNext { error: Throwable ->
                        failure(error)
                    }
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    private fun initial(): (ViewAllBreakdownModel) -> ViewAllBreakdownModel =
            { it.copy(state = Operation(2), data = Breakdown.EMPTY,hasMore = false) }

    /**
     * Data and hasMore keep their previous values. Only the state changes, to Failure and then to
     * Idle.
     */
    private fun failure(error: Throwable): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> =
            Observable.just(
                    { model: ViewAllBreakdownModel -> model.copy(state = Failure(error)) },
                    { model: ViewAllBreakdownModel -> model.copy(state = Idle) }
            )

    /**
     * The Success reducer uses Breakdown.EMPTY when data is null and false when meta or hasMore is
     * missing. The Idle reducer that follows clears both values again, so the page is held in the
     * model only between the two reductions. A Resource.Failure wraps its message in an
     * IOException.
     */
    private fun success(result: Resource<Breakdown>): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> =
            when (result) {
                is Resource.Success -> Observable.just(
                        { model: ViewAllBreakdownModel ->
                            model.copy(
                                    state = Operation(2),
                                    data = result.data ?: Breakdown.EMPTY,
                                    hasMore = result.meta?.hasMore ?: false
                            )
                        },
                        { model: ViewAllBreakdownModel ->
                            model.copy(
                                    state = Idle,
                                    data = Breakdown.EMPTY,
                                    hasMore = false
                            )
                        }
                )
                is Resource.Failure -> Observable.just(
                        { model: ViewAllBreakdownModel ->
                            model.copy(
                                    state = Failure(IOException(result.message))
                            )
                        },
                        { model: ViewAllBreakdownModel ->
                            model.copy(
                                    state = Idle
                            )
                        }
                )
            }
}
