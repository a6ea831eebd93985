package org.fs.architecture.mvi.core

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.ReducerIntent
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.common.View
import org.fs.architecture.mvi.common.ViewModel

/**
 * Turns the view's events into intents and the intents' reducers into models. Reducers are
 * applied on the main thread, so views need no observeOn on storage() or state().
 */
abstract class AbstractViewModel<T : Model<*>, V : View>(protected val view: V) : ViewModel<T> {

    private val disposeBag = CompositeDisposable()

    private val storage: BehaviorRelay<T> by lazy { BehaviorRelay.createDefault(initState()) }

    abstract fun initState(): T

    abstract fun toIntent(event: Event): Intent

    override fun attach() {
        disposeBag.add(view.viewEvents()
            .map(::toIntent)
            .flatMap(::toReducers)
            .observeOn(AndroidSchedulers.mainThread())
            .map { reducer -> reducer(storage.value!!) }
            .subscribe(storage))
    }

    override fun detach() {
        // clear() keeps the bag usable for the next attach; the stored model survives.
        disposeBag.clear()
    }

    override fun storage(): Observable<T> = storage.hide()

    override fun state(): Observable<SyncState> = storage().map { it.state }

    @Suppress("UNCHECKED_CAST")
    private fun toReducers(intent: Intent): Observable<(T) -> T> = when (intent) {
        is ObservableIntent<*> -> (intent as ObservableIntent<T>).invoke()
        is ReducerIntent<*> -> Observable.just(intent as ReducerIntent<T>)
        else -> Observable.empty()
    }
}
