/*
 * Turns the repository's user stream into reducer functions over MainModel: an Operation state
 * comes first, then each emitted Resource yields an outcome reducer followed by one that resets to
 * Idle. A stream error becomes Failure then Idle, ending the stream. The work is subscribed on the
 * io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MainModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.util.Variable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RefreshUserIntent(
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val authRepository: AuthRepository
) : ObservableIntent<MainModel>() {

    override fun invoke(): Observable<(MainModel) -> MainModel> {
        // concatMap keeps each reducer pair in emission order, so every Idle follows its own
        // outcome before the next resource's reducers.
        return authRepository
            .user()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<User>): Observable<(MainModel) -> MainModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { o: MainModel ->
                        val model = o.copy(state = Operation(19))
                        // A null payload falls back to User.EMPTY, which the check below skips, so
                        // only a real user replaces activeUser when the reducer runs.
                        val user = resource.data ?: User.EMPTY
                        if(user != User.EMPTY) {
                            activeUser.value = user
                        }
                        model
                    },
                    { o: MainModel -> o.copy(state = Idle) })
            }
            is Resource.Failure -> {
                // The message is wrapped in an IOException so Failure holds a Throwable, as on the
                // error path.
                Observable.just(
                    { o: MainModel -> o.copy(state = Failure(IOException(resource.message))) },
                    { o: MainModel -> o.copy(state = Idle) })
            }
        }
    }

    private fun failure(error: Throwable): Observable<(MainModel) -> MainModel> {
        return Observable.just(
            { o: MainModel -> o.copy(state = Failure(error)) },
            { o: MainModel -> o.copy(state = Idle) })
    }

    private fun initial(): (MainModel) -> MainModel {
        return { o: MainModel -> o.copy(state = Operation(19)) }
    }


}
