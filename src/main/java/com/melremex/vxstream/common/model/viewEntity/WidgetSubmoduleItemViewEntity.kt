/*
 * Holds the display data for one widget submodule item: id, labels, icon, colours, route, list
 * position and flags. Moshi decodes it through a generated adapter, and Parcelize makes it
 * passable in Bundles.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.graphics.Color
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WidgetSubmoduleItemViewEntity(
    var id:String,
    val type: String?,
    val title: String?,
    val iconImage: String?,
    val bgColor: Int = Color.parseColor("#E6E9EC"),
    val routeUrl: String? = null,
    var borderColor: String? = null,
    val recyclerViewPositionType: RecyclerViewPositionType? = RecyclerViewPositionType.MIDDLE,
    val dividerVisibility: Boolean = false,
    val isFavourite: Boolean = false
)
:Parcelable
