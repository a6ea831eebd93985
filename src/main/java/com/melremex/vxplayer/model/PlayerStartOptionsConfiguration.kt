/*
 * Holds the starting options for a player: position, subtitle and dubbing choices, and subtitle
 * and cast switches. It can only be built through the nested Builder, because the constructor is
 * private. Each Builder setter returns the same builder so calls can chain, and build copies the
 * current values into a new instance.
 */
package com.melremex.vxplayer.model

class PlayerStartOptionsConfiguration private constructor(
    val startPosition: Long ?= 0L,
    val startSubtitle: String?,
    val startDubbing: String?,
    val isSubtitleEnable: Boolean?,
    val isCastEnable: Boolean?,
) {

    data class Builder(
        var startPosition: Long ?= 0L,
        var startSubtitle: String ?= null,
        var startDubbing: String ?= null,
        var isSubtitleEnable: Boolean?= true,
        var isCastEnable: Boolean?= false
    ) {
        fun setStartPosition(startPosition: Long) = apply { this.startPosition = startPosition }
        fun setStartSubtitle(startSubtitle: String) = apply { this.startSubtitle = startSubtitle }
        fun setStartDubbing(startDubbing: String) = apply { this.startDubbing = startDubbing }
        fun setSubtitleEnable(isSubtitleEnable: Boolean) = apply { this.isSubtitleEnable = isSubtitleEnable }
        fun setCastEnable(isCastEnable: Boolean) = apply { this.isCastEnable = isCastEnable }
        fun build() = PlayerStartOptionsConfiguration(
            startPosition, startSubtitle, startDubbing, isSubtitleEnable,isCastEnable)
    }
}
