/*
 * Maps a LivePlayerActivity to its bound render method, which takes a PlayerLiveModel.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.common.model.PlayerLiveModel

private typealias RenderCallbackType = (PlayerLiveModel) -> Unit

private val RenderCallback = { receiver: LivePlayerActivity -> receiver::render }
