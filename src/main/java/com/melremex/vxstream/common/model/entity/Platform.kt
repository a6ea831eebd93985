/*
 * Pairs an optional numeric id with an optional platform string; both default to null, so EMPTY
 * equals Platform().
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Platform(
    val id: Long? = null,
    val platform: String? = null
) : Parcelable {

    companion object {
        val EMPTY = Platform(null, null)
    }

}
