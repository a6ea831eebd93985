/*
 * Produces the reducers that drive the welcome screen model through loading. The initial reducer
 * is emitted first, then a data reducer, then an Idle reset. On error the last two are replaced by
 * a Failure reducer and an Idle reducer. The chain subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Welcome
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.model.WelcomeModel

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadWelcomeListIntent(private val isTablet: Boolean = false,
                            private val data: List<Welcome> = emptyList()) : ObservableIntent<WelcomeModel>() {

    /**
     * Builds four welcome entries in fixed order, with texts from toLocalized keys. Only the first
     * entry's drawable depends on isTablet; it uses the "third" variant when isTablet is true.
     */
    fun createDataList() = listOf(
            Welcome(
                    if (isTablet) R.drawable.ic_entertainment_third else R.drawable.ic_entertainment,
                    toLocalized("str_welcome_entertainment_title"),
                    toLocalized("str_welcome_entertainment_sub_title")),
            Welcome(
                    R.drawable.ic_enjoy_src,
                    toLocalized("str_welcome_enjoy_title"),
                    toLocalized("str_welcome_enjoy_sub_title")),
            Welcome(
                    R.drawable.ic_download_src,
                    toLocalized("str_welcome_download_title"),
                    toLocalized("str_welcome_download_sub_title")),
            Welcome(
                    R.drawable.ic_continue_watching_src,
                    toLocalized("str_welcome_continue_watching_title"),
                    toLocalized("str_welcome_continue_watching_sub_title")))

    override fun invoke(): Observable<(WelcomeModel) -> WelcomeModel> {
        // startWith puts initial() ahead of the rest, so subscribers always see the Operation(1)
        // reducer first. onErrorResumeNext turns an upstream error into the failure reducers
        // instead of ending the stream.
        return Observable.just(data)
                .concatMap(this::success)
                .onErrorResumeNext(Function(this::failure))
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The first reducer fills the list from createDataList(). The second reducer then sets Idle
     * with an empty list.
     */
    private fun success(data: List<Welcome>): Observable<(WelcomeModel) -> WelcomeModel> {
        return Observable.just(
                { it.copy(Operation(1), createDataList()) },
                { it.copy(Idle, emptyList()) })
    }

    /**
     * These reducers pass only the operation to copy, so the model's other fields stay as they
     * were.
     */
    private fun failure(error: Throwable): Observable<(WelcomeModel) -> WelcomeModel> {
        return Observable.just(
                { it.copy(Failure(error)) },
                { it.copy(Idle) })
    }

    private fun initial(): (WelcomeModel) -> WelcomeModel = { it.copy(Operation(1), emptyList()) }
}
