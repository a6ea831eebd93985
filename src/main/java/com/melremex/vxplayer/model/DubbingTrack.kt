/*
 * A parcelable dubbing track record whose shared EMPTY instance holds the defaults: id -1, null
 * code and empty name.
 */
package com.melremex.vxplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DubbingTrack(
    val id: Long? = -1L,
    val code: String? = null,
    val name: String? = ""
) : Parcelable {

    companion object {
        val EMPTY = DubbingTrack()
    }

}
