/*
 * Builds the fixed list of sort options for a view-all screen and emits it as a series of model
 * reducers on the io scheduler. The chain first emits a loading reducer, then one reducer that
 * stores the list and one that returns to Idle with the data cleared. If an error reaches
 * onErrorResumeNext, a Failure reducer and then an Idle reducer are emitted instead. Each option
 * is marked selected when its query equals the query of lastSelected.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.model.ViewlAllFilterModel
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadViewAllFilterIntent(val lastSelected: ViewAllFilterViewEntity) : ObservableIntent<ViewlAllFilterModel>() {

    /**
     * startWith puts initial() ahead of the other reducers, so subscribers see Operation(1, true)
     * before any data.
     */
    override fun invoke(): Observable<(ViewlAllFilterModel) -> ViewlAllFilterModel> = Observable.just(getAllFilterTypes())
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The second reducer empties data right after the first sets it, so consumers must read the
     * list while state is Operation(1, false).
     */
    internal fun success(data: List<ViewAllFilterViewEntity>): Observable<(ViewlAllFilterModel) -> ViewlAllFilterModel> = Observable.just(
            { o: ViewlAllFilterModel -> o.copy(state = Operation(1, false), data = data) },
            { o: ViewlAllFilterModel -> o.copy(state = Idle, data = emptyList()) }
    )

    /**
     * Only state changes here, so whatever data the model already held is kept through Failure and
     * Idle.
     */
    internal fun failure(error: Throwable): Observable<(ViewlAllFilterModel) -> ViewlAllFilterModel> = Observable.just(
            { o: ViewlAllFilterModel -> o.copy(state = Failure(error)) },
            { o: ViewlAllFilterModel -> o.copy(state = Idle) }
    )

    private fun initial(): (ViewlAllFilterModel) -> ViewlAllFilterModel = { o: ViewlAllFilterModel ->
        o.copy(state = Operation(1, true), data = emptyList())
    }

    /**
     * The map sets the selected flag on each entity in place. For example, if lastSelected.query
     * is "RELEASE_DATE_DESC", only the last entry is selected, and a query that matches no entry
     * leaves all of them unselected.
     */
    private fun getAllFilterTypes(): List<ViewAllFilterViewEntity> = listOf(
            ViewAllFilterViewEntity.DEFAULT,
            ViewAllFilterViewEntity(
                    toLocalized("str_view_all_filter_alphabet_asc"),
                    toLocalized("str_view_all_filter_alphabet_asc"),
                    R.color.sandy,
                    "ALPHABET_ASC"),
            ViewAllFilterViewEntity(
                    toLocalized("str_view_all_filter_alphabet_desc"),
                    toLocalized("str_view_all_filter_alphabet_desc"),
                    R.color.sandy,
                    "ALPHABET_DESC"),
            ViewAllFilterViewEntity(
                    toLocalized("str_view_all_filter_date_asc"),
                    toLocalized("str_view_all_filter_date_asc"),
                    R.color.sandy,
                    "RELEASE_DATE_ASC"),
            ViewAllFilterViewEntity(
                    toLocalized("str_view_all_filter_date_desc"),
                    toLocalized("str_view_all_filter_date_desc"),
                    R.color.sandy,
                    "RELEASE_DATE_DESC")
    ).map { it.apply { it.selected = it.query == lastSelected.query } }

}
