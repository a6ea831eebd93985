/*
 * Builds a stream of reducers that loads the language code list into a LanguageModel, subscribed
 * on the io scheduler. It follows the same sequence as a url load: initial() starts an Operation
 * with an empty list, then success() carries the list and returns to Idle. An error is mapped by
 * failure() to Failure, then Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.lang.getAllLanguageCodes
import com.melremex.vxstream.mobile.model.LanguageModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadLanguagesIntent: ObservableIntent<LanguageModel>() {
    override fun invoke(): Observable<(LanguageModel) -> LanguageModel> {
        // getAllLanguageCodes() runs when invoke() is called, not on subscription. An exception
        // there is thrown by invoke() itself, on the caller's thread, and never reaches
        // onErrorResumeNext.
        return Observable.just(getAllLanguageCodes())
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The Operation state here passes false as its flag, while initial() passes true. After both
     * reducers are applied, the list is cleared and the state is Idle.
     */
    internal fun success(data: List<String>): Observable<(LanguageModel) -> LanguageModel> =
        Observable.just(
            { it.copy(state = Operation(1, false), data = data) },
            { it.copy(state = Idle, data = emptyList()) }
        )

    internal fun failure(error: Throwable): Observable<(LanguageModel) -> LanguageModel> =
        Observable.just(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (LanguageModel) -> LanguageModel =
        { it.copy(state = Operation(1, true), data = emptyList()) }
}
