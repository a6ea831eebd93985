/*
 * Holds one selectable recitation for a list, with Parcelable code generated by @Parcelize.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuranRecitationViewEntity(
    val id: Int,
    val name: String?,
    val imageUrl: String?,
    val isSelected: Boolean = false
) : Parcelable
