/*
 * Gives a LivePlayerActivity an action with no arguments that calls progressState(true) on it.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias ShowProgressActionType = () -> Unit

private val ShowProgressAction = { receiver: LivePlayerActivity ->
    {
        receiver.progressState(true)
    }
}
