/*
 * Sends a push token through the auth repository and turns the outcome into a stream of reducers
 * for the welcome model. Each reducer copies the model with a new state: an operation state first,
 * then Idle, or Failure followed by Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.WelcomeModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SendFirebasePushTokenWelcomeIntent(
        private val payload: SendFirebasePushTokenRequest,
        private val authRepository: AuthRepository
) : ObservableIntent<WelcomeModel>() {
    override fun invoke(): Observable<(WelcomeModel) -> WelcomeModel> {
        // startWith places the Operation reducer ahead of any repository emission, and a thrown
        // error is replaced by the failure reducers instead of ending the stream with an error.
        return authRepository.sendFireBasePushToken(payload)
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Either resource outcome yields a reducer that returns the model to Idle.
     */
    private fun success(resource: Resource<Any>): Observable<(WelcomeModel) -> WelcomeModel> = when (resource) {
        is Resource.Success -> Observable.just({ model: WelcomeModel -> model.copy(state = Idle) })
        is Resource.Failure -> Observable.just({ model: WelcomeModel -> model.copy(state = Idle) })
    }

    /**
     * The two reducers arrive in order, so the model holds Failure(error) briefly and then settles
     * on Idle.
     */
    private fun failure(error: Throwable): Observable<(WelcomeModel) -> WelcomeModel> {
        return Observable.just(
                { state: WelcomeModel -> state.copy(state = Failure(error)) },
                { state: WelcomeModel -> state.copy(state = Idle) }
        )
    }

    private fun initial(): (WelcomeModel) -> WelcomeModel {
        return { model: WelcomeModel -> model.copy(state = Operation(-1)) }
    }
}
