/*
 * Runs a sign-up request as a stream of reducer functions, each turning one SignUpModel into the
 * next. invoke emits the initial reducer first, then maps every repository Resource through
 * success and converts any stream error into failure's reducers, all subscribed on the IO
 * scheduler. Each result reducer is followed by one that resets the state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignUpRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.SignUpModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SignUpIntent(
    private val payload: SignUpRequest,
    private val authRepository: AuthRepository,
) : ObservableIntent<SignUpModel>() {

    /**
     * startWith puts the initial reducer ahead of any network result, and onErrorResumeNext turns
     * errors into reducers, so subscribers get a Failure state instead of an error signal.
     */
    override fun invoke(): Observable<(SignUpModel) -> SignUpModel> =
        authRepository.signUp(payload)
            .concatMap { resource -> success(resource) }
            .onErrorResumeNext(Function { error -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A null token in a Success falls back to Token.EMPTY. The Success reset also clears data,
     * while the Failure reset keeps whatever data the model already held.
     */
    fun success(resource: Resource<Token>): Observable<(SignUpModel) -> SignUpModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                { model: SignUpModel ->
                    model.copy(
                        // an accepted (202) sign-up reports a different operation than any other success
                        state = when (resource.code) {
                            HttpURLConnection.HTTP_ACCEPTED -> Operation(32)
                            else -> Operation(16)
                        },
                        data = resource.data ?: Token.EMPTY,
                    )
                },
                { model: SignUpModel -> model.copy(state = Idle, data = Token.EMPTY) },
            )

            is Resource.Failure -> Observable.just(
                { model: SignUpModel -> model.copy(state = Failure(IOException(resource.message))) },
                { model: SignUpModel -> model.copy(state = Idle) },
            )
        }

    /**
     * Neither reducer touches data, so any earlier token survives the error.
     */
    fun failure(error: Throwable): Observable<(SignUpModel) -> SignUpModel> =
        Observable.just(
            { model: SignUpModel -> model.copy(state = Failure(error)) },
            { model: SignUpModel -> model.copy(state = Idle) },
        )

    /**
     * Sets the same Operation(16) that a non-202 success later sets, and clears any token left
     * from an earlier attempt.
     */
    private fun initial(): (SignUpModel) -> SignUpModel =
        { model: SignUpModel -> model.copy(state = Operation(16), data = Token.EMPTY) }
}
