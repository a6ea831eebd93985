/*
 * Sends a password reset request on the IO scheduler and turns the outcome into a stream of
 * model-updating functions. invoke first emits an in-progress update, then passes each repository
 * resource to success. Each outcome yields a result update followed by a reset to Idle. A stream
 * error goes to failure, which emits the same Failure-then-Idle pair.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.ResetPasswordRequestV2
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.extensions.util.EMPTY
import com.melremex.vxstream.mobile.model.ResetPasswordModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class ResetPasswordIntent(
    private val payload: ResetPasswordRequestV2,
    private val authRepository: AuthRepository
) :
    ObservableIntent<ResetPasswordModel>() {
    /**
     * startWith puts the in-progress update ahead of any result, and concatMap keeps each
     * resource's pair in order.
     */
    override fun invoke(): Observable<(ResetPasswordModel) -> ResetPasswordModel> =
        authRepository
            .resetPasswordV2(payload)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A Resource.Failure message is wrapped in an IOException, so it reaches the model as the same
     * Failure state a thrown error produces.
     */
    private fun success(resource: Resource<*>): Observable<(ResetPasswordModel) -> ResetPasswordModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    // A null message falls back to String.EMPTY.
                    it.copy(
                        data = resource.message ?: String.EMPTY,
                        state = Operation(1)
                    )
                },
                {
                    // Clears the message once the success state has been emitted.
                    it.copy(data = String.EMPTY, state = Idle)
                }
            )
            is Resource.Failure -> Observable.just(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) }
            )
        }

    private fun failure(error: Throwable): Observable<(ResetPasswordModel) -> ResetPasswordModel> {
        return Observable.just(
            {
                it.copy(state = Failure(error))
            }, {
                it.copy(state = Idle)
            }
        )
    }

    /**
     * The arguments are positional, so they depend on the parameter order of ResetPasswordModel's
     * constructor.
     */
    private fun initial(): (ResetPasswordModel) -> ResetPasswordModel = {
        it.copy(Operation(1), String.EMPTY)
    }
}
