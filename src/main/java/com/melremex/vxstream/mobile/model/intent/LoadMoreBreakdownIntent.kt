/*
 * Builds the reducer stream for loading another page of breakdowns: a loading reducer is emitted
 * first, then each repository result becomes a pair of reducers that set a result state and then
 * return to Idle. Work is subscribed on the IO scheduler, and reducers arrive in emission order.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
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

class LoadMoreBreakdownIntent(
        private val containerId: Long,
        private val offset: Int,
        private val homeRepository: HomeRepository
) : ObservableIntent<HomeModel>() {

    override fun invoke(): Observable<(HomeModel) -> HomeModel> {
        // Requests seven items from offset; concatMap keeps each resource's reducer pair in order,
        // and a stream error becomes a failure pair instead of ending the stream with an error.
        return homeRepository.breakdown(containerId, offset, 7)
                .concatMap { success(it) }
                .onErrorResumeNext { error: Throwable -> failure(error) }
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Breakdown>): Observable<(HomeModel) -> HomeModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                    {
                        // The page is visible only in this intermediate state, because the next
                        // reducer clears breakdowns, so consumers must render before Idle arrives.
                        // A null payload becomes Breakdown.EMPTY.
                        it.copy(
                                state = Operation(2),
                                data = listOf(),
                                breakdowns = listOf(resource.data ?: Breakdown.EMPTY)
                        )
                    },
                    { it.copy(state = Idle, data = listOf(), breakdowns = listOf()) }
            )

            is Resource.Failure -> Observable.just(
                    { it.copy(state = Failure(IOException(resource.message))) },
                    { it.copy(state = Idle) }
            )
        }
    }

    /**
     * Same failure-then-Idle shape as a failed resource, but keeps the original throwable.
     */
    private fun failure(error: Throwable): Observable<(HomeModel) -> HomeModel> {
        return Observable.just(
                { it.copy(state = Failure(error)) },
                { it.copy(state = Idle) }
        )
    }

    /**
     * Clears data and breakdowns before any result arrives.
     */
    private fun initial(): (HomeModel) -> HomeModel {
        return { it.copy(state = Operation(2), data = listOf(), breakdowns = listOf()) }
    }
}
