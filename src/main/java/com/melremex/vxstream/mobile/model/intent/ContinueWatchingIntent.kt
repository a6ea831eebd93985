/*
 * Sends the continue-watching payload through the repository and turns each result into reducer
 * functions over PlayerModel. The stream first emits a reducer that clears the delay and marks
 * operation 1 as running. Each Resource then yields a result reducer followed by one that resets
 * state to Idle, and a thrown error yields a Failure reducer and then Idle. Subscription happens
 * on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.ContinueRepository
import com.melremex.vxstream.mobile.common.cw.CWException

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class ContinueWatchingIntent(
    private val payload: ContinuePayload,
    private val continueRepository: ContinueRepository
) : ObservableIntent<PlayerModel>() {

    override operator fun invoke(): Observable<((PlayerModel) -> PlayerModel)> {
        // concatMap keeps each resource's reducer pair in order, so its Idle reset comes right
        // after its own result.
        return continueRepository.send(payload)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun initial(): ((PlayerModel) -> PlayerModel) {
        return {
            it.copy(
                delay = CWDelay.EMPTY,
                state = Operation(1, true)
            )
        }
    }

    /**
     * A Success with null data falls back to CWDelay.EMPTY. A Resource.Failure is wrapped in a
     * CWException with its message, or an empty string when that is null, and its code.
     */
    private fun success(resource: Resource<CWDelay>): Observable<((PlayerModel) -> PlayerModel)> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { it: PlayerModel -> it.copy(delay = resource.data ?: CWDelay.EMPTY,state = Operation(1, false)) },
                { it: PlayerModel -> it.copy(state = Idle)  }
            )

            is Resource.Failure -> Observable.just(
                { it: PlayerModel -> it.copy(state = Failure(CWException(resource.message ?: String.EMPTY, resource.code)))  },
                { it: PlayerModel -> it.copy(state = Idle)  }
            )
        }
    }

    /**
     * onErrorResumeNext swaps the rest of the stream for these two reducers, so no repository
     * results are handled after an error.
     */
    private fun failure(throwable: Throwable): Observable<((PlayerModel) -> PlayerModel)> {
        return Observable.just(
            { it: PlayerModel -> it.copy(state = Failure(throwable)) },
            { it: PlayerModel -> it.copy(state = Idle) }
        )
    }
}
