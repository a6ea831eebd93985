/*
 * Gives a LivePlayerActivity an action with no arguments that calls progressState(false) on it.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias HideProgressActionType = () -> Unit

private val HideProgressAction = { receiver: LivePlayerActivity ->
    {
        receiver.progressState(false)
    }
}
