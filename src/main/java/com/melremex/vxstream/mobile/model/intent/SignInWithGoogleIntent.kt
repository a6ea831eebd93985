/*
 * Turns a Google sign-in or sign-up request into a stream of SignInModel reducers. invoke first
 * emits a reducer that sets Operation(9), then the reducer pair from success for each repository
 * Resource, or the pair from failure if the stream errors, all subscribed on the io scheduler.
 * Each pair sets a result state and then returns to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SignInModel
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

internal class SignInWithGoogleIntent constructor(
    private val payload : SignInOrUpWithGoogleRequest,
    private val authRepository: AuthRepository
) : ObservableIntent<SignInModel>() {
    /**
     * concatMap keeps each resource's two reducers in order, and startWith puts the initial
     * reducer ahead of all of them.
     */
    override fun invoke(): Observable<(SignInModel) -> SignInModel> =
        authRepository.signInOrUpWithGoogle(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * On success the first reducer publishes the token and the second clears it along with setting
     * Idle, so the token appears only in the first emitted state; null data becomes Token.EMPTY.
     */
    private fun success(resource: Resource<Token>): Observable<(SignInModel) -> SignInModel> =
        when (resource) {
            is Resource.Success ->
                Observable.just(
                    { oldState ->
                        oldState.copy(
                            state = Operation(9),
                            data = resource.data ?: Token.EMPTY
                        )
                    },
                    { oldState -> oldState.copy(data = Token.EMPTY, state = Idle) }
                )
            is Resource.Failure -> Observable.just(
                { oldState -> oldState.copy(state = Failure(IOException(resource.message))) },
                { oldState -> oldState.copy(state = Idle) }
            )
        }

    private fun failure(error: Throwable): Observable<(SignInModel) -> SignInModel> = Observable.just(
        { oldState -> oldState.copy(state = Failure(error)) },
        { oldState -> oldState.copy(state = Idle) }
    )


    /**
     * Clears any earlier token while the request runs.
     */
    private fun initial(): (SignInModel) -> SignInModel = { oldState ->
        oldState.copy(state = Operation(9), data = Token.EMPTY)
    }
}
