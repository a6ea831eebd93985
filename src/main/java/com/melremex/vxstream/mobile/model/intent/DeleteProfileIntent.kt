/*
 * Deletes a profile and reports progress as a stream of reducer functions over
 * ProfileCreateOrEditModel. The stream first sets an in-progress Operation, then either a finished
 * Operation or a Failure, each followed by a reset to Idle, and the work subscribes on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class DeleteProfileIntent(
    private val authRepository: AuthRepository,
    private val profileId: Long
) : ObservableIntent<ProfileCreateOrEditModel>() {

    /**
     * startWith emits the in-progress reducer before any repository result, and onErrorResumeNext
     * turns a thrown error into reducers instead of ending the stream with an error.
     */
    override fun invoke(): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> {
        return authRepository.deleteProfile(profileId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each outcome emits two reducers, so the result state shows once and then returns to Idle; a
     * Failure resource's message is wrapped in an IOException.
     */
    fun success(resource: Resource<Any>): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> = when(resource) {
        is Resource.Success -> Observable.just({ model: ProfileCreateOrEditModel -> model.copy(state = Operation(39, false)) },
            { model -> model.copy(state = Idle) })
        is Resource.Failure -> Observable.just({ model: ProfileCreateOrEditModel -> model.copy(state = Failure(IOException(resource.message))) },
            { model -> model.copy(state = Idle) })
    }

    fun failure(error: Throwable): Observable<(ProfileCreateOrEditModel) -> ProfileCreateOrEditModel> = Observable.just({ model: ProfileCreateOrEditModel -> model.copy(state = Failure(error)) },
        { model -> model.copy(state = Idle) })

    /**
     * The true flag marks the operation as running, while success emits the same code with false.
     */
    private fun initial() = { model: ProfileCreateOrEditModel -> model.copy(state = Operation(39, true)) }
}
