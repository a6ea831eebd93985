/*
 * Parcelable Moshi model holding two optional Boolean flags and two optional text fields, content
 * and contentAr; EMPTY has every field null.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Message(
    val isBlocking: Boolean? = null,
    val contentAr: String? = null,
    val showMessage: Boolean? = null,
    val content: String? = null,
) : Parcelable {
    companion object {
        val EMPTY = Message()
    }
}
