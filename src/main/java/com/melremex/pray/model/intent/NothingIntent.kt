/*
 * Reducer that returns the state it is given unchanged.
 */
package com.melremex.pray.model.intent

import org.fs.architecture.mvi.common.ReducerIntent

class NothingIntent<T> : ReducerIntent<T>() {
    override fun invoke(o: T): T {
        return o
    }
}
