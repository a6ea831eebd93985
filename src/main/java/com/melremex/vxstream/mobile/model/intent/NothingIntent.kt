package com.melremex.vxstream.mobile.model.intent

import org.fs.architecture.mvi.common.ReducerIntent

/**
 * Reducer intent that returns whatever state it receives, unchanged.
 */
class NothingIntent<T> : ReducerIntent<T>() {

    override fun invoke(state: T): T = state
}
