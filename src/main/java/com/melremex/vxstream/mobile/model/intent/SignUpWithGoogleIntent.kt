/*
 * Turns a Google sign-in-or-up request into a stream of reducers over SignUpModel. The initial
 * reducer is emitted first. Repository results then pass through success, and errors pass through
 * failure, and each of those sets a state before resetting it to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.SignUpModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class SignUpWithGoogleIntent(
    private val payload: SignInOrUpWithGoogleRequest,
    private val authRepository: AuthRepository
) : ObservableIntent<SignUpModel>() {

    override fun invoke(): Observable<(SignUpModel) -> SignUpModel> {
        // Because startWith comes after onErrorResumeNext, the Operation(18) reducer is always
        // emitted before any result or error reducer.
        return authRepository.signInOrUpWithGoogle(payload)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Token>): Observable<(SignUpModel) -> SignUpModel> {
        // A Success yields Operation(18) with its token, or Token.EMPTY if data is null, then Idle
        // with the token cleared. A Failure wraps its message in an IOException before Idle.
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o -> o.copy(state = Operation(18), data = resource.data ?: Token.EMPTY) },
                { o -> o.copy(state = Idle, data = Token.EMPTY) },
            )
            is Resource.Failure -> Observable.just(
                { o -> o.copy(state = Failure(IOException(resource.message))) },
                { o -> o.copy(state = Idle) },
            )
        }
    }

    /**
     * An upstream error ends the stream with Failure then Idle, leaving data as it was.
     */
    private fun failure(error: Throwable): Observable<(SignUpModel) -> SignUpModel> {
        return Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) },
        )
    }

    private fun initial(): (SignUpModel) -> SignUpModel {
        return { o -> o.copy(state = Operation(18), data = Token.EMPTY) }
    }
}
