/*
 * Immutable holder of display values for one widget item: image, optional season/episode text,
 * progress, badge, and the related video and content entities.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

/**
 * Unless passed explicitly, progressVisibility becomes true for any non-null progress (e.g. 40)
 * and false for null, while the other two visibility flags default to false.
 */
data class WidgetPlayLatestItemViewEntity(
    val id: String,
    val imageUrl: String,
    val seasonEpisodeInfo: String?,
    val seasonEpisodeInfoVisibility : Boolean = false,
    val playButtonVisibility : Boolean = false,
    val progress: Int?,
    val progressVisibility: Boolean = progress != null,
    val video: VideoViewEntity?,
    val contentEntity: ContentViewEntity?,
    val badgeText: String?
)
