/*
 * Groups a list of episode entities under one video type string.
 */
package com.melremex.vxstream.mobile.model.entity

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

data class DownloadEntity(
    var videoType:String,
    var episodeEntityList: ArrayList<EpisodeEntity>
)
