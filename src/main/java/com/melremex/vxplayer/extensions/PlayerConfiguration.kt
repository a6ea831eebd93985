/*
 * Missing start options make cast count as disabled.
 */
package com.melremex.vxplayer.extensions

import com.melremex.vxplayer.model.PlayerConfiguration

fun PlayerConfiguration.isCastEnable(): Boolean = this.playerStartStartOptions?.isCastEnable ?: false
