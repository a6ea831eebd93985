/*
 * Sends a forgot-password request through the auth repository and turns the outcome into a stream
 * of functions, each rewriting a ForgotPasswordModel. Subscribers get a busy state first, then the
 * result, then a reset to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.ForgotPasswordRequest
import com.melremex.vxstream.common.model.viewEntity.ForgotPasswordViewEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.ForgotPasswordModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class ForgotPasswordIntent(
    private val payload: ForgotPasswordRequest,
    private val authRepository: AuthRepository
): ObservableIntent<ForgotPasswordModel>(){

    /**
     * The busy reducer is emitted before the repository call. Errors from the call, or from
     * success, become reducers through failure instead of ending the stream. The work runs on the
     * io scheduler.
     */
    override fun invoke(): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        authRepository.forgotPasswordV2(payload = payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Each outcome yields two reducers, so a result or failure state appears once and is then
     * replaced by Idle.
     */
    private fun success(resource: Resource<Boolean>): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    it.copy(
                        state = Operation(1, false),
                        data = ForgotPasswordViewEntity(resource.data, resource.message)
                    )
                },
                {
                    it.copy(state = Idle)
                }
            )
            is Resource.Failure -> Observable.just(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state =  Idle) }
            )
        }

    private fun failure(error: Throwable): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        Observable.just(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (ForgotPasswordModel) -> ForgotPasswordModel = {
        it.copy(state = Operation(1, true))
    }
}
