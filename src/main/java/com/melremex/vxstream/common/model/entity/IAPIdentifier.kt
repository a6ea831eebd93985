/*
 * Holds an in-app purchase identifier whose four properties all default to null, and it can be
 * sent through Android parcels.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IAPIdentifier(
    val id: Long? = null,
    val iapIdentifier: String? = null,
    val environment: String? = null,
    val platform: String? = null
) : Parcelable {
    companion object {
        /**
         * One shared instance with every property null.
         */
        val EMPTY = IAPIdentifier()
    }
}
