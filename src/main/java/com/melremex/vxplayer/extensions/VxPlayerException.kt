/*
 * Wraps a playback error's message in VxPlayerException, using an empty string when there is none.
 */
package com.melremex.vxplayer.extensions

import androidx.media3.exoplayer.ExoPlaybackException
import com.melremex.vxplayer.model.VxPlayerException

fun ExoPlaybackException.toVxPlayerException(): VxPlayerException {
   return VxPlayerException(this.message ?: "")
}
