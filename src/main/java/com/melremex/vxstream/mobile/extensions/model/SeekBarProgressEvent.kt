package com.melremex.vxstream.mobile.extensions.model

/**
 * Emitted by SeekBarProgressObservable; totalDuration is filled from the seek bar's max.
 */
data class SeekBarProgressEvent(
        val progress: Long,
        val totalDuration: Long,
        val isDragging: Boolean,
        val byUser: Boolean
)
