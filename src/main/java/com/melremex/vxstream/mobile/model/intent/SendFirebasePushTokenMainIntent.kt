/*
 * Sends a Firebase push token through AuthRepository and emits MainModel reducers that track the
 * call. Operation(-1) comes first, then Idle once the repository answers, or Failure and then Idle
 * if the stream errors. The chain is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SendFirebasePushTokenMainIntent(
    private val payload: SendFirebasePushTokenRequest,
    private val authRepository: AuthRepository
) : ObservableIntent<MainModel>() {

    override operator fun invoke(): Observable<(MainModel) -> MainModel> {
        // concatMap keeps reducers in the order the repository emits them. Both Resource cases map
        // to Idle, so a Resource.Failure leaves no Failure state, and only a thrown error reaches
        // onErrorResumeNext.
        return authRepository.sendFireBasePushToken(payload)
            .concatMap {
                when (it) {
                    is Resource.Success -> Observable.just({ model: MainModel -> model.copy(state = Idle) })
                    is Resource.Failure -> Observable.just({ model: MainModel -> model.copy(state = Idle) })
                }
            }
            .onErrorResumeNext { error: Throwable ->
                Observable.just(
                    { model: MainModel -> model.copy(state = Failure(error)) },
                    { model: MainModel -> model.copy(state = Idle) }
                )
            }
            .startWith { model: MainModel -> model.copy(state = Operation(-1)) }
            .subscribeOn(Schedulers.io())
    }
}
