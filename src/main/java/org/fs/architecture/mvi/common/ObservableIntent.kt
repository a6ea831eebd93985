package org.fs.architecture.mvi.common

import io.reactivex.Observable

/**
 * An intent that emits a stream of reducers, each applied in turn to the current model.
 */
abstract class ObservableIntent<T> : Intent {

    abstract operator fun invoke(): Observable<(T) -> T>
}
