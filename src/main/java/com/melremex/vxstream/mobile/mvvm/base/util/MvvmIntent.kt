/*
 * Property delegate that turns an RxJava-based ObservableIntent into a Kotlin Flow of models. Each
 * emitted function is applied to the initial model.
 */
package com.melremex.vxstream.mobile.mvvm.base.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asFlow

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class MvvmIntent<T : Model<D>, D>(
        val initial: T,
        private val function: () -> ObservableIntent<T>
) : ReadOnlyProperty<D, Flow<@UnsafeVariance T>> {

    override fun getValue(
            thisRef: D,
            property: KProperty<*>
    ): Flow<@UnsafeVariance T> = lazy {
        // getValue creates a new lazy on every read, so each access calls function again and
        // builds a new flow. Each emission is applied to initial, never to the previous model.
        function.invoke()()
                .map { model: (T) -> Model<D> -> model(initial) }
                .asFlow()
                // only operation states past the initial one are passed on
                .filter { model ->
                    model.state is Operation && !(model.state as Operation).initialState
                } as Flow<T>
    }.value
}
