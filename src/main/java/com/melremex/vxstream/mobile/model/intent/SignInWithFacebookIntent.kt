/*
 * Turns a Facebook sign-in-or-up request into a stream of reducer functions over SignInModel.
 * invoke emits an in-progress reducer first, then passes each repository Resource to success or
 * any stream error to failure. Both yield an outcome reducer followed by one that returns the
 * state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SignInModel
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class SignInWithFacebookIntent(private val payload: SignInOrUpWithFacebookRequest,
                               private val authRepository: AuthRepository) : ObservableIntent<SignInModel>() {

    /**
     * onErrorResumeNext converts an error into reducers so the stream completes instead of
     * failing; the whole chain is subscribed on the io scheduler.
     */
    override fun invoke(): Observable<(SignInModel) -> SignInModel> =
            authRepository.signInOrUpWithFacebook(payload)
                    .concatMap(this::success)
                    .onErrorResumeNext(this::failure)
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    fun success(resource: Resource<Token>): Observable<(SignInModel) -> SignInModel> {
        when (resource) {
            is Resource.Success -> {
                // The Idle reducer sets data back to Token.EMPTY, so the token is held only
                // between these two emissions; a null resource.data also becomes Token.EMPTY.
                return Observable.just(
                        { o: SignInModel -> o.copy(state = Operation(8), data = resource.data ?: Token.EMPTY)},
                        { o: SignInModel -> o.copy(state = Idle, data = Token.EMPTY)}
                )
            }

            is Resource.Failure -> {
                // The message is wrapped in an IOException; data keeps its previous value.
                return Observable.just(
                        { o: SignInModel -> o.copy(state = Failure(IOException(resource.message)))},
                        { o: SignInModel -> o.copy(state = Idle)}
                )
            }
        }
    }

    fun failure(error: Throwable): Observable<(SignInModel) -> SignInModel> =
            Observable.just(
                    { o: SignInModel -> o.copy(state = Failure(error)) },
                    { o: SignInModel -> o.copy(state = Idle) }
            )

    /**
     * Emitted before any repository result; it also clears data.
     */
    private fun initial(): (SignInModel) -> SignInModel =
            { o: SignInModel -> o.copy(state = Operation(8), data = Token.EMPTY) }
}
