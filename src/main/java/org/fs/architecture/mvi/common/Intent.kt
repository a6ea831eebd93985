package org.fs.architecture.mvi.common

/**
 * What a view model makes of an event: an ObservableIntent or a ReducerIntent.
 */
interface Intent
