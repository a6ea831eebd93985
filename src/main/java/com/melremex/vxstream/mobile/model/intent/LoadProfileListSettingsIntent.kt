/*
 * Turns the repository's profile-list stream into reducer functions over SettingModel. A loading
 * reducer comes first, then each resource becomes a pair of reducers: a result state followed by a
 * reset to Idle. A thrown error becomes a Failure-then-Idle pair instead, and the whole chain
 * subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.SettingModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadProfileListSettingsIntent(
    private val authRepository: AuthRepository,
) : ObservableIntent<SettingModel>() {
    /**
     * concatMap keeps each resource's pair in order. onErrorResumeNext replaces the stream's end
     * with the failure pair. startWith emits the loading reducer before any repository output.
     */
    override fun invoke(): Observable<(SettingModel) -> SettingModel> {
        return authRepository.getProfileList()
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Null success data falls back to EMPTY, and the second reducer clears the list again. A
     * failed resource's message is wrapped in an IOException.
     */
    fun success(resource: Resource<ProfileListEntity>): Observable<(SettingModel) -> SettingModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { it.copy(state = Operation(40, false), profileListEntity = resource.data ?: ProfileListEntity.EMPTY) },
                { it.copy(state = Idle, profileListEntity = ProfileListEntity.EMPTY) },
            )
            is Resource.Failure -> Observable.just(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) },
            )
        }
    }

    /**
     * Covers errors raised by the stream itself rather than a Resource.Failure value.
     */
    fun failure(error: Throwable): Observable<(SettingModel) -> SettingModel> {
        return Observable.just(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) },
        )
    }

    /**
     * Uses the same code 40 as the success step, but with the flag true, and empties any
     * previously loaded list.
     */
    private fun initial(): (SettingModel) -> SettingModel {
        return { model ->
            model.copy(
                state = Operation(40, true),
                profileListEntity = ProfileListEntity.EMPTY,
            )
        }
    }
}
