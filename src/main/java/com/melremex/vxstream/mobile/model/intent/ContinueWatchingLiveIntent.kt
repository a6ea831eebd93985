/*
 * Turns a live continue-watching request into a stream of model reducers. The first reducer sets
 * Operation(1, true) and clears the delay. Each Resource the repository emits then becomes a
 * result reducer followed by an Idle reducer. Errors raised by the repository stream become the
 * same Failure-then-Idle pair, so subscribers get a state change instead of an error. Subscription
 * happens on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerLiveModel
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

internal class ContinueWatchingLiveIntent(
        private val payload: ContinuePayload, private val continueRepository: ContinueRepository
) : ObservableIntent<PlayerLiveModel>() {

    override operator fun invoke(): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        // concatMap keeps each resource's two reducers together and in arrival order.
        return continueRepository.sendForLive(payload)
                .concatMap { success(it) }
                .onErrorResumeNext { error: Throwable -> failure(error) }
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<CWDelay>): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return when (resource) {
            is Resource.Success -> {
                // The delay from a successful response is stored, or CWDelay.EMPTY when the
                // response carries no data.
                return Observable.just({ model ->
                    model.copy(
                            state = Operation(1, false),
                            delay = resource.data ?: CWDelay.EMPTY
                    )
                }, {
                    // Returning to Idle right after the result means the result state is seen only
                    // once.
                    it.copy(state = Idle)
                })
            }
            is Resource.Failure -> {
                // A failed Resource is wrapped in a CWException with its code and message, or an
                // empty message when none was sent.
                Observable.just({ model ->
                    model.copy(state = Failure(CWException(msg = resource.message ?: String.EMPTY, resource.code)))
                }, {
                    it.copy(state = Idle)
                })
            }
        }
    }

    /**
     * Errors thrown by the repository stream get the same result-then-Idle shape as a failed
     * Resource.
     */
    private fun failure(error: Throwable): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })
    }

    private fun initial(): (PlayerLiveModel) -> PlayerLiveModel {
        return {
            it.copy(
                    state = Operation(1, true), delay = CWDelay.EMPTY
            )
        }
    }

}
