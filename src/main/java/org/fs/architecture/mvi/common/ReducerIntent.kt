package org.fs.architecture.mvi.common

/**
 * An intent that is itself the one reducer applied to the current model.
 */
abstract class ReducerIntent<T> : Intent, (T) -> T
