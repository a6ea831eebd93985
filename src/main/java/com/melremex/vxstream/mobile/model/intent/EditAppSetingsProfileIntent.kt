/*
 * Turns one profile edit into a stream of reducers over AppSettingModel. The first reducer marks
 * the operation as running. The repository result, or any thrown error, then becomes a pair of
 * reducers: one sets a result state and the next resets it to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.AppSettingModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class EditAppSetingsProfileIntent(
    private val authRepository : AuthRepository,
    private val profile : Profile)
    :ObservableIntent<AppSettingModel>(){
    /**
     * A null profileId is sent as -1. startWith puts the running reducer before any repository
     * emission, and onErrorResumeNext turns errors into reducers.
     */
    override fun invoke(): Observable<(AppSettingModel) -> AppSettingModel> =
        authRepository.editProfile(profile.profileId ?: -1,profile)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<Profile>): Observable<(AppSettingModel) -> AppSettingModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                        // This positional copy marks the operation not running, clears the list
                        // and uses Profile.EMPTY when data is null.
                        current: AppSettingModel -> current.copy(Operation(38,false), emptyList(), resource.data ?: Profile.EMPTY)
                },
                { current -> current.copy(state = Idle) })
            is Resource.Failure -> Observable.just({ current -> current.copy(state = Failure(IOException(resource.message))) },
                { current -> current.copy(state = Idle) })
        }

    private fun failure(error: Throwable): Observable<(AppSettingModel) -> AppSettingModel> =
        Observable.just({ current -> current.copy(state = Failure(error)) },
            { current -> current.copy(state = Idle) })

    private fun initial(): (AppSettingModel) -> AppSettingModel =
        {
            current -> current.copy(state = Operation(38,true))
        }
}
