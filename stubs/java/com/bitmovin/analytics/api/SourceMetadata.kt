// Stand-in for the unserved com.bitmovin.analytics collector library: what is played (title, id, live flag, custom fields).
package com.bitmovin.analytics.api

data class SourceMetadata(
    val title: String? = null,
    val videoId: String? = null,
    val isLive: Boolean = false,
    val customData: CustomData = CustomData()
)
