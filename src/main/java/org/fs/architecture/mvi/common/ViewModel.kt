package org.fs.architecture.mvi.common

import io.reactivex.Observable

interface ViewModel<T : Model<*>> {

    fun attach()

    fun detach()

    /**
     * Replays the latest model to every new subscriber.
     */
    fun storage(): Observable<T>

    fun state(): Observable<SyncState>
}
