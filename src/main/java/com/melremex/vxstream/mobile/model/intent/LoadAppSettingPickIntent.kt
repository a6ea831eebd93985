/*
 * Emits reducers for an AppSettingPickModel from a fixed list of ints on the io scheduler: a
 * loading step, then the data with Operation(1), then a reset to Idle, or a Failure and the same
 * reset on error.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.AppSettingPickModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadAppSettingPickIntent(private val payload: List<Int>): ObservableIntent<AppSettingPickModel>() {

    /**
     * startWith puts the loading reducer first, and onErrorResumeNext replaces any error with the
     * failure pair.
     */
    override fun invoke(): Observable<(AppSettingPickModel) -> AppSettingPickModel> = Observable.just(payload)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial()) // first
            .subscribeOn(Schedulers.io())

    private fun success(data: List<Int>): Observable<(AppSettingPickModel) -> AppSettingPickModel> {
        // The second reducer clears data again, so consumers must read it while state is
        // Operation(1).
        return Observable.just({ model -> model.copy(data = data, state = Operation(1)) }
                , { model -> model.copy(data = emptyList(), state = Idle) })
    }

    private fun failure(error: Throwable): Observable<(AppSettingPickModel) -> AppSettingPickModel> {
        return Observable.just({ model -> model.copy(state = Failure(error)) }
                , { model -> model.copy(data = emptyList(), state = Idle) })
    }

    private fun initial(): (AppSettingPickModel) -> AppSettingPickModel {
        return { model: AppSettingPickModel -> model.copy(data = emptyList(), state = Operation(1)) }
    }
}
