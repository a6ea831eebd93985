/*
 * Sends a Firebase installation id through AuthRepository and turns the outcome into a stream of
 * WelcomeModel reducers. The first reducer marks the model busy with Operation(-1). Each
 * repository result then resets it to Idle, while a stream error emits Failure followed by Idle.
 * The work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.WelcomeModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SendFirebaseInstallationIdWelcomeIntent(
    private val payload: SendFirebaseInstallationIdRequest,
    private val authRepository: AuthRepository
) : ObservableIntent<WelcomeModel>() {

    override operator fun invoke(): Observable<(WelcomeModel) -> WelcomeModel> {
        // A Resource.Failure from the repository is handled like success and only returns the
        // state to Idle; a Failure state comes only from an error thrown by the stream.
        return authRepository.sendFireBaseIntallationId(payload)
            .concatMap {
                when (it) {
                    is Resource.Success -> Observable.just({ model: WelcomeModel -> model.copy(state = Idle) })
                    is Resource.Failure -> Observable.just({ model: WelcomeModel -> model.copy(state = Idle) })
                }
            }
            .onErrorResumeNext { error: Throwable ->
                Observable.just(
                    { model: WelcomeModel -> model.copy(state = Failure(error)) },
                    { model: WelcomeModel -> model.copy(state = Idle) }
                )
            }
            .startWith { model: WelcomeModel -> model.copy(state = Operation(-1)) }
            .subscribeOn(Schedulers.io())
    }
}
