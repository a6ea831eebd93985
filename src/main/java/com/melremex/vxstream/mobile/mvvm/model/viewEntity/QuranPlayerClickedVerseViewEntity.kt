/*
 * All fields are optional: title and playUrl default to null, and seekTo defaults to 0.0.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class QuranPlayerClickedVerseViewEntity(
    val title: String? = null,
    val playUrl: String? = null,
    val seekTo: Double? = 0.0,
)
