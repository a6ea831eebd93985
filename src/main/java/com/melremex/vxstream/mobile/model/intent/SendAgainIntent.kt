/*
 * Turns a resend request into a stream of reducers that move a VerificationModel's state to a busy
 * Operation, then to a result, then back to Idle. invoke emits the initial() reducer first. It
 * then maps each Resource from sendAgain through success, and any thrown error through failure.
 * Both success and failure emit a result reducer followed by an Idle reducer, so the model ends
 * Idle after the outcome is shown.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.SendAgainRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.VerificationModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SendAgainIntent(private val payload: SendAgainRequest, private val authRepository: AuthRepository) :
    ObservableIntent<VerificationModel>() {
    override operator fun invoke(): Observable<(VerificationModel) -> VerificationModel> {

        // concatMap keeps reducers in resource order. Because onErrorResumeNext sits after
        // concatMap, it also catches errors thrown inside success. subscribeOn applies to the
        // whole chain, so the repository call runs on the io scheduler.
        return authRepository.sendAgain(payload).concatMap(this::success).onErrorResumeNext(this::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())

    }

    private fun success(resource: Resource<Boolean>): Observable<(VerificationModel) -> VerificationModel> {
        // A Failure resource is wrapped in an IOException with its message, so it reaches the
        // model as the same Failure state that a thrown error produces.
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { model: VerificationModel ->
                        model.copy(state = Operation(33, false))
                    }
                    , { model: VerificationModel ->
                        // Reset the state back to Idle.
                        model.copy(state = Idle)
                    }
            )
            is Resource.Failure -> Observable.just(
                    { model: VerificationModel ->
                        model.copy(state = Failure(IOException(resource.message)))
                    }
                    , { model: VerificationModel ->
                        // Reset the state back to Idle.
                        model.copy(state = Idle)
                    }
            )
        }
    }

    /**
     * Replaces the errored stream with a Failure reducer and then an Idle reducer, after which the
     * stream completes.
     */
    private fun failure(error: Throwable): Observable<(VerificationModel) -> VerificationModel> {
        return Observable.just   ({ model: VerificationModel ->
            model.copy(state = Failure(error))
        },
                { model: VerificationModel ->
                    // Reset the state back to Idle.
                    model.copy(state = Idle)
                })

    }

    /**
     * Operation(33, true) is the busy state. On a Success resource, the same code is emitted again
     * with false as the second argument.
     */
    private fun initial(): (VerificationModel) -> VerificationModel {
        return { model -> model.copy(state = Operation(33, true)) }
    }

}
