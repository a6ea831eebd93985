/*
 * Turns a LivePlayerActivity into its bound accept function, which takes an Event.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import org.fs.architecture.mvi.common.Event

private typealias AcceptEventCallbackType = (Event) -> Unit

private val AcceptEventCallback = { receiver: LivePlayerActivity -> receiver::accept }
