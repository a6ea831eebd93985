/*
 * Holds two optional update flags, one for Android and one for Android TV, and can be parcelled
 * and mapped to JSON. EMPTY has both flags null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Force(
    val androidUpdate: Boolean? = null,
    val androidTvUpdate: Boolean? = null
): Parcelable {
    companion object {
        val EMPTY = Force ( )
    }
}
