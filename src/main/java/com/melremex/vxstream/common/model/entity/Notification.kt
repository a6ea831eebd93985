/*
 * Notification model with every field nullable and defaulting to null, read and written as JSON
 * through NotificationJsonAdapter and storable in a Parcel; EMPTY has all fields null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Notification(
    val id: Long? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val date: Long? = null,
    val video: Episode? = null
) : Parcelable {
    companion object {
        val EMPTY: Notification = Notification()
    }
}
