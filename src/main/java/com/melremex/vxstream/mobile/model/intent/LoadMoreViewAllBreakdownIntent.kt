/*
 * Loads one more page of a breakdown and turns the result into a stream of reducer functions over
 * ViewAllBreakdownModel. The stream first emits a reducer that sets Operation(2) and clears data.
 * It then asks the repository for 20 items from the given offset and sort type. Each outcome is
 * mapped into a pair of reducers, the result followed by a return to Idle, and the work runs on
 * the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ViewAllBreakdownModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.HomeRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadMoreViewAllBreakdownIntent(
    private val breakdownId: Long,
    private val offset: Int,
    private val homeRepository: HomeRepository,
    private val sortType: String? = null
) : ObservableIntent<ViewAllBreakdownModel>() {

    override fun invoke(): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
        // concatMap keeps each pair of reducers in order, and onErrorResumeNext turns a thrown
        // error into reducers instead of ending the stream with an error.
        return homeRepository
            .breakdown(breakdownId, offset, 20, sortType)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    fun success(resource: Resource<Breakdown>): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
        return when (resource) {
            is Resource.Success -> {
                // Null data becomes Breakdown.EMPTY and missing meta gives hasMore false. The
                // second reducer resets to Idle and clears data again.
                Observable.just(
                    { o: ViewAllBreakdownModel ->
                        o.copy(
                            Operation(2),
                            resource.data ?: Breakdown.EMPTY,
                            resource.meta?.hasMore ?: false
                        )
                    },
                    { o: ViewAllBreakdownModel -> o.copy(state = Idle, data = Breakdown.EMPTY, hasMore = false) }
                )
            }
            is Resource.Failure -> {
                // The resource message is wrapped in an IOException.
                Observable.just(
                    { o: ViewAllBreakdownModel -> o.copy(state = Failure(IOException(resource.message))) },
                    { o: ViewAllBreakdownModel -> o.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Handles errors thrown by the repository stream itself.
     */
    fun failure(error: Throwable): Observable<(ViewAllBreakdownModel) -> ViewAllBreakdownModel> {
        return Observable.just(
            { o: ViewAllBreakdownModel -> o.copy(state = Failure(error)) },
            { o: ViewAllBreakdownModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Emitted before any repository result through startWith.
     */
    private fun initial(): (ViewAllBreakdownModel) -> ViewAllBreakdownModel {
        return { o: ViewAllBreakdownModel -> o.copy(state = Operation(2), data = Breakdown.EMPTY, hasMore = false) }
    }
}
