/*
 * Signs the user out and drives SettingModel through reducers: Operation(20) first, then
 * Operation(20) and Idle for each sign-out result, with stored preferences cleared, or Failure and
 * then Idle on error, all on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.model.SettingModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

internal class SignOutIntent constructor(
    private val preferenceRepository: PreferenceRepository,
    private val authRepository: AuthRepository
) : ObservableIntent<SettingModel>() {
    /**
     * doOnNext comes after concatMap, so clearAll runs once per emitted reducer (twice per
     * resource) and never for the initial reducer. Because it comes before onErrorResumeNext, an
     * exception from clearAll is turned into the failure reducers.
     */
    override fun invoke(): Observable<(SettingModel) -> SettingModel> = authRepository.signOut()
        .concatMap(::success)
        .doOnNext { preferenceRepository.clearAll() }
        .onErrorResumeNext(::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    /**
     * The resource is not inspected, so this pair is emitted whatever it holds.
     */
    private fun success(resource: Resource<Boolean>): Observable<(SettingModel) -> SettingModel> =
        Observable.just(
            { oldState -> oldState.copy(state = Operation(20)) },
            { oldState -> oldState.copy(state = Idle) }
        )

    private fun failure(error: Throwable): Observable<(SettingModel) -> SettingModel> = Observable.just(
        { oldState -> oldState.copy(state = Failure(error)) },
        { oldState -> oldState.copy(state = Idle) }
    )

    private fun initial(): (SettingModel) -> SettingModel = { oldState ->
        oldState.copy(state = Operation(20))
    }
}
