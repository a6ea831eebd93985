/*
 * Holds optional Android and Android TV numbers, parcelable and JSON-mapped; EMPTY has both null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Version(
    val android: Long? = null,
    val androidTv: Long? = null
):Parcelable {
    companion object {
        val EMPTY = Version()
    }
}
