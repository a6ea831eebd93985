/*
 * Loads the fixed set of time filter choices, marks the one whose label equals lastSelected, and
 * exposes the load as a stream of TimeFilterModel reducers. They follow the same sequence as the
 * sound filter load: initial, then success or failure, then Idle, with subscription on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.TimeFilterModel
import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadTimeFilterIntent(private val lastSelected: Int) :
    ObservableIntent<TimeFilterModel>() {
    override fun invoke(): Observable<(TimeFilterModel) -> TimeFilterModel> =
        Observable
            .just(getAllFilterTypes())
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())


    private fun success(data: List<TimeFilterViewEntity>) =
        Observable.just(
            { model: TimeFilterModel -> model.copy(state = Operation(1, false), data = data) },
            { model: TimeFilterModel -> model.copy(state = Idle, data = listOf()) }
        )


    /**
     * Keeps the data the model already holds and only changes the state, first to Failure and then
     * back to Idle.
     */
    private fun failure(error: Throwable) =
        Observable.just(
            { model: TimeFilterModel -> model.copy(state = Failure(error)) },
            { model: TimeFilterModel -> model.copy(state = Idle) }
        )

    private fun initial(): (TimeFilterModel) -> TimeFilterModel =
        { model: TimeFilterModel -> model.copy(state = Operation(1, true), data = listOf()) }


    private fun getAllFilterTypes(): List<TimeFilterViewEntity> {
        return listOf(
            TimeFilterViewEntity.DEFAULT,
            TimeFilterViewEntity(5),
            TimeFilterViewEntity(10),
            TimeFilterViewEntity(15),
            TimeFilterViewEntity(30),
            TimeFilterViewEntity(45),
            TimeFilterViewEntity(60)
        ).map {
            // An entry is selected only when its label equals lastSelected, so a value that is not
            // among the labels leaves every entry unselected.
            it.apply { selected = it.label == lastSelected }
        }
    }
}
