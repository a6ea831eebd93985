/*
 * Builds a stream of reducer functions that load one page of a breakdown from the repository and
 * move a ViewAllBreakdownModel through loading, result and idle states. invoke sends each
 * repository result through success, turns a stream error into reducers through failure, emits the
 * initial loading reducer first, and subscribes on the IO scheduler. Each outcome emits two
 * reducers in order: one that applies the result or error, then one that returns the state to
 * Idle.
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

class LoadViewAllBreakdownIntent(private val breakdownId:Long,
                                 private val offset:Int,
                                 private val homeRepository: HomeRepository,
                                 private val sortType:String?=null) : ObservableIntent<ViewAllBreakdownModel>(){

    override fun invoke(): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
        // The page size is fixed at 20, and offset picks the page. onErrorResumeNext turns a
        // stream error into Failure and then Idle reducers, so the stream completes instead of
        // ending with an error.
        return homeRepository.breakdown(breakdownId, offset, 20, sortType)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Breakdown>):
            Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
        return when (resource) {
            is Resource.Success -> {
                // The second reducer clears data and hasMore right after the first one sets them,
                // so a consumer must read the model between the two emissions. Missing data falls
                // back to Breakdown.EMPTY, and missing meta gives hasMore false.
                Observable.just(
                    { model: ViewAllBreakdownModel ->
                        model.copy(
                            state = Operation(1),
                            data = resource.data ?: Breakdown.EMPTY,
                            hasMore = resource.meta?.hasMore ?: false
                        )
                    },
                    { model: ViewAllBreakdownModel ->
                        model.copy(state = Idle, data = Breakdown.EMPTY, hasMore = false)
                    }
                )
            }
            is Resource.Failure -> {
                // The resource message is wrapped in an IOException. Unlike success, these
                // reducers keep the existing data and hasMore.
                Observable.just(
                    { model: ViewAllBreakdownModel ->
                        model.copy(state = Failure(IOException(resource.message)))
                    },
                    { model: ViewAllBreakdownModel -> model.copy(state = Idle) }
                )
            }
        }
    }

        private fun failure(error: Throwable):
                Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
            return Observable.just(
                { model: ViewAllBreakdownModel -> model.copy(state = Failure(error)) },
                { model: ViewAllBreakdownModel -> model.copy(state = Idle) }
            )
        }

        private fun initial(): (ViewAllBreakdownModel) -> ViewAllBreakdownModel {
            // Clears earlier data so that the loading state starts with empty content and no
            // further pages.
            return { it.copy(state = Operation(1), data = Breakdown.EMPTY, hasMore = false) }
    }
}
