/*
 * Takes any Throwable and returns without doing anything with it.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias EmptyErrorHandlerType = (Throwable) -> Unit

private val EmptyErrorHandler = { _: Throwable -> }
