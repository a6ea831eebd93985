@file:JvmName("DownloadEntityKt")

package com.melremex.vxstream.mobile.model.entity

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

// state 2 marks an episode that is still downloading
fun List<EpisodeEntity>.hasDownloadingVideo() = any { it.state == 2 }
