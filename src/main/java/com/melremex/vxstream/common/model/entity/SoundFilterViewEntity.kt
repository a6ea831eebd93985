/*
 * Describes one selectable notification sound. It pairs a localized label with a raw resource id
 * and an index, and it can be parceled or converted to and from JSON.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.R
import com.melremex.vxstream.common.usecase.toLocalized
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SoundFilterViewEntity(
    val label: String,
    val soundPath: Int,
    val index: Int,
    var selected: Boolean = false
) : Parcelable {
    companion object {
        /**
         * The default entry is index 1 and starts out selected. Its label is localized once, when
         * the companion object is first initialized.
         */
        val DEFAULT = SoundFilterViewEntity(
            "str_notification_sound".toLocalized(),
            R.raw.android_notification_sound_1, 1,
            true
        )
    }
}
