/*
 * Sealed row models for a favourites screen, each of which flattens itself into an Android Parcel
 * by hand and rebuilds itself from one. Every subclass other than the title row writes its app
 * list as a count followed by each app's own fields, then its strings; its CREATOR reads the same
 * fields back in the same order. The read order must match the write order exactly, because the
 * Parcel carries no field names and any mismatch shifts every later read.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Being sealed, a `when` over this type can cover all five row kinds without an else branch.
 */
sealed class MyFavouritesSectionViewEntity : Parcelable {

    /**
     * Each row kind stores this as a string and writes it as the last field of its parcel.
     */
    abstract val id: String

    data class MyFavouritesTitle(
        val title: String,
        override val id: String
    ) : MyFavouritesSectionViewEntity() {

        /**
         * The title is written first and the id second, and createFromParcel depends on that
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MyFavouritesTitle> {
            /**
             * Both reads use !!, so a null string in the parcel throws instead of building a row.
             */
            override fun createFromParcel(parcel: Parcel) =
                MyFavouritesTitle(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<MyFavouritesTitle?> = arrayOfNulls(size)
        }
    }

    data class MyFavouritesItem(
        val apps: List<WidgetSubmoduleItemViewEntity>,
        override val id: String
    ) : MyFavouritesSectionViewEntity() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the reader knows how many app entries follow; for two apps
            // and id "a" the layout is int 2, app fields, app fields, string "a".
            out.writeInt(apps.size);
            apps.forEach { it.writeToParcel(out, flags) }
            out.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MyFavouritesItem> {
            override fun createFromParcel(parcel: Parcel): MyFavouritesItem {
                // The list is pre-sized to the count, and a count of zero yields an empty list
                // before the id is read.
                val count = parcel.readInt()
                val apps = ArrayList<WidgetSubmoduleItemViewEntity>(count)
                // Apps are written with no type tag, so each one is rebuilt through the creator
                // that parcelize provides for WidgetSubmoduleItemViewEntity.
                repeat(count) { apps.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel)) }
                return MyFavouritesItem(apps, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<MyFavouritesItem?> = arrayOfNulls(size)
        }
    }

    data class MyFavouritesUnknownItem(
        val apps: List<WidgetSubmoduleItemViewEntity>,
        val title: String,
        override val id: String
    ) : MyFavouritesSectionViewEntity() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(apps.size);
            apps.forEach { it.writeToParcel(out, flags) }
            // This row writes its title before its id, one string more than the other app-list
            // rows.
            out.writeString(title)
            out.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MyFavouritesUnknownItem> {
            override fun createFromParcel(parcel: Parcel): MyFavouritesUnknownItem {
                val count = parcel.readInt()
                val apps = ArrayList<WidgetSubmoduleItemViewEntity>(count)
                repeat(count) { apps.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel)) }
                // These two reads come after all the app entries and match the title-then-id write
                // order.
                val title = parcel.readString()!!
                val id = parcel.readString()!!
                return MyFavouritesUnknownItem(apps, title, id)
            }
            override fun newArray(size: Int): Array<MyFavouritesUnknownItem?> = arrayOfNulls(size)
        }
    }

    data class MyFavouritesCategoryItem(
        val apps: List<WidgetSubmoduleItemViewEntity>,
        override val id: String
    ) : MyFavouritesSectionViewEntity() {

        /**
         * The layout matches MyFavouritesItem, so both read back through the same count, apps and
         * id sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(apps.size);
            apps.forEach { it.writeToParcel(out, flags) }
            out.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MyFavouritesCategoryItem> {
            override fun createFromParcel(parcel: Parcel): MyFavouritesCategoryItem {
                val count = parcel.readInt()
                val apps = ArrayList<WidgetSubmoduleItemViewEntity>(count)
                repeat(count) { apps.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel)) }
                return MyFavouritesCategoryItem(apps, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<MyFavouritesCategoryItem?> = arrayOfNulls(size)
        }
    }

    data class ClientParentItem(
        val apps: List<WidgetSubmoduleItemViewEntity>,
        override val id: String
    ) : MyFavouritesSectionViewEntity() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The apps size is written before the entries, the same scheme that createFromParcel
            // below reads back.
            out.writeInt(apps.size);
            apps.forEach { it.writeToParcel(out, flags) }
            out.writeString(id)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ClientParentItem> {
            override fun createFromParcel(parcel: Parcel): ClientParentItem {
                // If fewer app entries follow than this count says, the reads that come after it
                // land on the wrong bytes.
                val count = parcel.readInt()
                val apps = ArrayList<WidgetSubmoduleItemViewEntity>(count)
                repeat(count) { apps.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel)) }
                return ClientParentItem(apps, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<ClientParentItem?> = arrayOfNulls(size)
        }
    }
}
