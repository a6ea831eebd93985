package org.fs.architecture.mvi.common

/**
 * Marker for everything a view sends to its view model, and for what travels over BusManager.
 */
interface Event
