/*
 * Builds a stream of reducers that walks an InAppBrowserModel through loading a single url, all
 * subscribed on the io scheduler. Subscribers first get initial(), which sets Operation(1) with
 * String.EMPTY data. Then success() delivers the url. If the chain errors, failure() replaces the
 * rest of the stream.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.InAppBrowserModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadInAppBrowserIntent(private val url: String) : ObservableIntent<InAppBrowserModel>() {
    override operator fun invoke(): Observable<(InAppBrowserModel) -> InAppBrowserModel> =
        Observable.just(url)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The two reducers are emitted in order, so a model passed through both ends Idle with
     * String.EMPTY data. The url is visible only in the intermediate state.
     */
    internal fun success(url: String): Observable<(InAppBrowserModel) -> InAppBrowserModel> =
        Observable.just({ it.copy(state = Operation(1), data = url) },
            { it.copy(state = Idle, data = String.EMPTY) }
        )

    /**
     * The current data is left as it is; only the state changes, first to Failure(error) and then
     * to Idle.
     */
    internal fun failure(error: Throwable): Observable<(InAppBrowserModel) -> InAppBrowserModel> =
        Observable.just({ it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (InAppBrowserModel) -> InAppBrowserModel =
        { it.copy(state = Operation(1), data = String.EMPTY) }
}
