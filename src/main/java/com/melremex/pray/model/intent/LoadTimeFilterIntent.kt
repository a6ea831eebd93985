/*
 * Offers a fixed set of time choices and marks the one whose label equals the last selected value.
 * It emits these as reducers for TimeFilterModel: a loading reducer with an empty list, then the
 * list, then Idle. On error it emits Failure and then Idle.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.entity.TimeFilterModel
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadTimeFilterIntent(private val lastSelected: Int) :
    ObservableIntent<TimeFilterModel>() {

    /**
     * The list is built eagerly in invoke(). startWith makes the clearing reducer arrive before
     * the list and Idle reducers.
     */
    override fun invoke(): Observable<(TimeFilterModel) -> TimeFilterModel> =
        Observable.just(getAllFilterTypes())
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(data: List<TimeFilterViewEntity>): Observable<(TimeFilterModel) -> TimeFilterModel> = Observable.just(
            { o: TimeFilterModel -> o.copy(Operation(1, initialState = false), data) },
            { o: TimeFilterModel -> o.copy(Idle) }
    )

    /**
     * Nothing restores a list here, so the model keeps the empty list from the initial reducer.
     */
    private fun failure(error: Throwable): Observable<(TimeFilterModel) -> TimeFilterModel> = Observable.just(
            { o: TimeFilterModel -> o.copy(Failure(error)) },
            { o: TimeFilterModel -> o.copy(Idle) }
    )

    private fun initial(): (t: TimeFilterModel) -> TimeFilterModel = { o: TimeFilterModel -> o.copy(Operation(1, true), emptyList()) }

    private fun getAllFilterTypes() = listOf(
            TimeFilterViewEntity.DEFAULT,
            TimeFilterViewEntity(5),
            TimeFilterViewEntity(10),
            TimeFilterViewEntity(15),
            TimeFilterViewEntity(30),
            TimeFilterViewEntity(45),
            TimeFilterViewEntity(60)
    ).map {
        // Equality is exact on the Int label. Each flag is assigned rather than only set to true,
        // so entities reused across loads lose an older selection.
        it.apply { selected = (this.label == lastSelected) }
    }
}
