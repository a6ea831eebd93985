/*
 * Player snapshot whose no-argument default means not playing, no URL, zero position and zero
 * duration.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class QuranPlayerStateViewEntity(
    val isPlaying: Boolean = false,
    val currentPlayUrl: String? = null,
    val currentPosition: Long = 0L,
    val duration: Long = 0L
)
