/*
 * Emits three MainModel reducers in order: Operation(1, true) with -1 as the second copy argument,
 * then Operation(1, false) with the selected position, then Idle with -1 again.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MainModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class SelectTabIntent(
    private val position: Int
) : ObservableIntent<MainModel>() {

    override fun invoke(): Observable<(MainModel) -> MainModel> {
        val dataSource = Observable.just<(MainModel) -> MainModel>(
            { model: MainModel -> model.copy(Operation(1, false), position) },
            { model: MainModel -> model.copy(Idle, -1) }
        )
        // startWith runs the initial reducer before both dataSource reducers.
        return dataSource.startWith(initial())
    }

    private fun initial() = { model: MainModel ->
        model.copy(Operation(1, true), -1)
    }

}
