package com.melremex.vxplayer.listeners

import androidx.media3.ui.SubtitleView

/**
 * Listener that receives the subtitle view whenever the displayed text changes.
 */
interface VxTextListener {
    /**
     * Callback when the subtitle text changes
     */
    fun onTextChanged(view: SubtitleView)
}
