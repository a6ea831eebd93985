/*
 * Describes one sub-module entry in a widget list, parsed from JSON by Moshi and passed between
 * Android components as a Parcelable. Parceling writes and reads the fields in one fixed order,
 * with a presence flag ahead of the nullable id. The list mapper turns each entry into a view
 * entity, resolving the background colour and each row's position and divider.
 */
package com.melremex.vxstream.mobile.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.graphics.Color
import com.melremex.vxstream.common.model.getRecyclerViewPositionType
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity

@JsonClass(generateAdapter = true)
data class WidgetSubModuleListResource(
    @Json(name = "id") val id: Long?,
    @Json(name = "type") val type: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "iconImage") val iconImage: String?,
    @Json(name = "borderColor") val borderColor: String? = null,
    @Json(name = "bgColor") val bgColor: String? = null,
    @Json(name = "routeUrl") val routeUrl: String? = null
) : Parcelable {

    /**
     * A nullable Long cannot be written directly, so 0 marks null and 1 is followed by the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // The remaining strings must stay in the same order as the reads in createFromParcel.
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(iconImage)
        parcel.writeString(borderColor)
        parcel.writeString(bgColor)
        parcel.writeString(routeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WidgetSubModuleListResource> {
        override fun createFromParcel(parcel: Parcel): WidgetSubModuleListResource {
            return WidgetSubModuleListResource(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WidgetSubModuleListResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetSubModuleListResource> = Creator()
    }
}

/**
 * Each entry's position among all entries sets its position type and its divider.
 */
fun List<WidgetSubModuleListResource>.toWidgetSubModuleListViewEntity(): List<WidgetSubmoduleItemViewEntity> {
    return this.map { item ->
        WidgetSubmoduleItemViewEntity(
            id = item.id.toString(),
            type = item.type,
            title = item.title,
            iconImage = item.iconImage,
            bgColor = Color.parseColor(item.bgColor ?: "#E6E9EC"),
            routeUrl = item.routeUrl,
            borderColor = item.borderColor,
            recyclerViewPositionType = getRecyclerViewPositionType(

                position = this.indexOf(item),
                size = this.size,
            ),
            dividerVisibility = this.indexOf(item) != this.size - 1,
        )
    }
}
