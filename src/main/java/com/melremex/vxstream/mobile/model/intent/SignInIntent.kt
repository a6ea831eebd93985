/*
 * Turns one sign-in request into a stream of reducer functions, each mapping an old SignInModel to
 * a new one. invoke first emits a reducer that resets the token, then maps each repository
 * Resource to a result reducer followed by a reset reducer, and turns stream errors into a
 * failure-then-idle pair. Emissions are shifted 500 ms later and the work is subscribed on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.SignInModel
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.request.SignInRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException
import java.util.concurrent.TimeUnit

class SignInIntent(
    private val payload: SignInRequest,
    private val authRepository: AuthRepository
) : ObservableIntent<SignInModel>() {
    override fun invoke(): Observable<(SignInModel) -> SignInModel> {
        // startWith sits after onErrorResumeNext, so the initial reducer still comes first even
        // when signIn fails at once; concatMap keeps each resource's pair of reducers together and
        // in order.
        return authRepository.signIn(payload).concatMap(::success)
            .onErrorResumeNext(Function(::failure)).startWith(initial())
            .delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Token>): Observable<(SignInModel) -> SignInModel> {
        return when (resource) {
            is Resource.Success -> {
                // The second reducer drops back to Idle with an empty token, so the model only
                // briefly holds the received token.
                Observable.just({ old ->
                    old.copy(
                        // an HTTP 202 response selects operation 32, anything else operation 7
                        when (resource.code) {
                            202 -> {
                                Operation(32)
                            }
                            else -> {
                                Operation(7)
                            }
                        },
                        resource.data ?: Token.EMPTY
                    )
                }, { old ->
                    old.copy(Idle, Token.EMPTY)
                })
            }
            is Resource.Failure -> {
                // The message is wrapped in an IOException so the model stores a Throwable, as
                // with stream errors; the reset keeps the token.
                Observable.just({ old ->
                    old.copy(Failure(IOException(resource.message)))
                }, { old ->
                    old.copy(Idle)
                })
            }
        }
    }

    /**
     * Replaces the errored upstream, so no more resources arrive after this pair.
     */
    private fun failure(error: Throwable): Observable<(SignInModel) -> SignInModel> {
        return Observable.just({ old ->
            old.copy(Failure(error))
        }, { old ->
            old.copy(Idle)
        })
    }

    private fun initial(): (SignInModel) -> SignInModel {
        return { old ->
            old.copy(Operation(7), Token.EMPTY)
        }
    }
}
