/*
 * Holds a client's app and section setup, read from JSON through Moshi and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a matched pair that
 * walk the five fields in the same fixed order. Each value starts with a 0/1 presence flag, and
 * each list adds a size before its items. A change to field order or encoding on one side must be
 * mirrored on the other, or every later read is misaligned.
 */
package com.melremex.vxstream.mobile.mvvm.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/**
 * All fields default to null, so a JSON object that lacks a key yields null for that property.
 */
@JsonClass(generateAdapter = true)
data class ClientAppsResource(
    @Json(name = "sectionFeatures") val sectionFeatures: List<Long>? = null,
    @Json(name = "sectionApps") val sectionApps: List<Long>? = null,
    @Json(name = "appDefault") val appDefault: Long? = null,
    @Json(name = "sections") val sections: List<SectionArrayEntity>? = null,
    @Json(name = "appList") val appList: List<WidgetSubModuleListResource>? = null,
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val sectionFeatures = this.sectionFeatures
        if (sectionFeatures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many longs follow; [3, 5] is written as
            // 1, 2, 3L, 5L. An empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(sectionFeatures.size)
            for (item in sectionFeatures) {
                parcel.writeLong(item)
            }
        }
        val sectionApps = this.sectionApps
        if (sectionApps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionApps.size)
            for (item in sectionApps) {
                parcel.writeLong(item)
            }
        }
        val appDefault = this.appDefault
        if (appDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appDefault)
        }

        val sections = this.sections
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (entity in sections) {
                // Nested entities write their own fields inline, so each element's reader must use
                // exactly the bytes its writer produced.
                entity.writeToParcel(parcel, flags)
            }
        }
        val appList = this.appList
        if (appList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appList.size)
            for (resource in appList) {
                resource.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientAppsResource> {
        override fun createFromParcel(parcel: Parcel): ClientAppsResource {
            // Reads follow the write order exactly: the flag, then the size, then that many items.
            val sectionFeatures: List<Long>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Long>(size)
                repeat(size) { list.add(parcel.readLong()) }
                list
            }
            val sectionApps: List<Long>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Long>(size)
                repeat(size) { list.add(parcel.readLong()) }
                list
            }
            // The presence flag is read first, and only a flag of 1 is followed by a long.
            val appDefault: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val sections: List<SectionArrayEntity>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SectionArrayEntity>(size)
                // SectionArrayEntity elements are rebuilt through the Parcelize-generated creator,
                // while appList elements below use WidgetSubModuleListResource's own CREATOR.
                repeat(size) { list.add(parcelableCreator<SectionArrayEntity>().createFromParcel(parcel)) }
                list
            }
            val appList: List<WidgetSubModuleListResource>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WidgetSubModuleListResource>(size)
                repeat(size) { list.add(WidgetSubModuleListResource.CREATOR.createFromParcel(parcel)) }
                list
            }
            return ClientAppsResource(sectionFeatures, sectionApps, appDefault, sections, appList)
        }

        /**
         * Android calls this to size arrays of this type, and every slot starts null.
         */
        override fun newArray(size: Int): Array<ClientAppsResource?> {
            return arrayOfNulls(size)
        }
    }
}
