/*
 * Gives a LivePlayerActivity an action that queues renderController through overlay.post instead
 * of calling it directly.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias OverlayRenderActionType = () -> Unit

private val OverlayRenderAction = { receiver: LivePlayerActivity ->
    {
        receiver.overlay.post(receiver::renderController)
    }
}
