/*
 * Turns a Facebook sign-in-or-up request into a stream of reducer functions that update a
 * SignUpModel. The stream first emits a reducer setting Operation(17) with an empty token. Each
 * repository result then becomes a result reducer followed by one back to Idle. A thrown error
 * becomes a Failure reducer and then Idle. The work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.SignUpModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SignUpWithFacebookIntent(
        private val payload: SignInOrUpWithFacebookRequest,
        private val authRepository: AuthRepository
) : ObservableIntent<SignUpModel>() {

    override fun invoke(): Observable<(SignUpModel) -> SignUpModel> {
        // Errors are turned into reducers here, so subscribers get a Failure state instead of an
        // error signal.
        return authRepository.signInOrUpWithFacebook(payload)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Token>): Observable<(SignUpModel) -> SignUpModel> {
        // Success stores the token, or Token.EMPTY when data is null, and the following Idle
        // reducer clears it again.
        return when (resource) {
            is Resource.Success -> Observable.just(
                    { obj: SignUpModel -> obj.copy(state = Operation(17), data = resource.data ?: Token.EMPTY) },
                    { obj: SignUpModel -> obj.copy(state = Idle, data = Token.EMPTY) }
            )
            is Resource.Failure -> Observable.just(
                    { obj: SignUpModel -> obj.copy(state = Failure(IOException(resource.message))) },
                    { obj: SignUpModel -> obj.copy(state = Idle) }
            )
        }
    }

    /**
     * The original Throwable is kept, while Resource.Failure only passes its message into a new
     * IOException.
     */
    private fun failure(error: Throwable): Observable<(SignUpModel) -> SignUpModel> {
        return Observable.just(
                { obj: SignUpModel -> obj.copy(state = Failure(error)) },
                { obj: SignUpModel -> obj.copy(state = Idle) }
        )
    }

    private fun initial(): Function1<SignUpModel, SignUpModel> = { obj: SignUpModel ->
        obj.copy(state = Operation(17), data = Token.EMPTY)
    }
}
