/*
 * Sends an installation id through AuthRepository and maps the outcome to reducers for MainModel's
 * state. invoke first emits Operation(-1), then an Idle reducer for either Resource branch. Only a
 * thrown error reaches the model, as Failure followed by Idle. The call is subscribed on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SendFirebaseInstallationIdMainIntent(private val payload: SendFirebaseInstallationIdRequest, private val authRepository: AuthRepository) :
    ObservableIntent<MainModel>() {
    override operator fun invoke(): Observable<(MainModel) -> MainModel> {

        // startWith puts the Operation reducer ahead of any result. onErrorResumeNext, placed
        // after concatMap, also covers errors raised while mapping.
        return authRepository.sendFireBaseIntallationId(payload = payload).concatMap(this::success).onErrorResumeNext(this::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())

    }

    /**
     * Both branches emit the same single Idle reducer, so a Failure resource and its message leave
     * no trace in the model.
     */
    private fun success(resource: Resource<*>): Observable<(MainModel) -> MainModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(

                    { model: MainModel ->
                        model.copy(state = Idle)
                    }
            )
            is Resource.Failure -> Observable.just(
                    { model: MainModel ->
                        // Reset the state back to Idle.
                        model.copy(state = Idle)
                    }
            )
        }
    }

    /**
     * Emits Failure carrying the thrown error and then Idle, after which the stream completes.
     */
    private fun failure(error: Throwable): Observable<(MainModel) -> MainModel> {
        return Observable.just   ({ model: MainModel ->
            model.copy(state = Failure(error))
        },
                { model: MainModel ->
                    // Reset the state back to Idle.
                    model.copy(state = Idle)
                })

    }

    /**
     * Unlike the success paths, this Operation takes a single argument.
     */
    private fun initial(): (MainModel) -> MainModel {
        return { model -> model.copy(state = Operation(-1)) }
    }

}
