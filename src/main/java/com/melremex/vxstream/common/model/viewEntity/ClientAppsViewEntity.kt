/*
 * Bundles two lists of widget submodule items and one of favourites sections with a language code,
 * and can be serialized both through a Moshi-generated JSON adapter and a hand-written Parcelable.
 * writeToParcel writes each list as a count followed by its items, then the language string.
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. EMPTY gives a starting value with no items in the device's default language.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ClientAppsViewEntity(
    val moduleList: List<WidgetSubmoduleItemViewEntity>,
    val featureList: List<WidgetSubmoduleItemViewEntity>,
    val sectionList: List<MyFavouritesViewEntity>,
    val lastUpdatedLanguageCode: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientAppsViewEntity> = object : Parcelable.Creator<ClientAppsViewEntity> {
            override fun createFromParcel(parcel: Parcel): ClientAppsViewEntity {
                val moduleList = mutableListOf<WidgetSubmoduleItemViewEntity>()
                // Each list is preceded by its item count; if the read order differs from the
                // write order, every later read is misaligned.
                val moduleListSize = parcel.readInt()
                for (i in 0 until moduleListSize) {
                    // parcelableCreator looks up WidgetSubmoduleItemViewEntity's CREATOR, and each
                    // call consumes one item from the current parcel position.
                    moduleList.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel))
                }

                val featureList = mutableListOf<WidgetSubmoduleItemViewEntity>()
                val featureListSize = parcel.readInt()
                for (i in 0 until featureListSize) {
                    featureList.add(parcelableCreator<WidgetSubmoduleItemViewEntity>().createFromParcel(parcel))
                }

                val sectionList = mutableListOf<MyFavouritesViewEntity>()
                val sectionListSize = parcel.readInt()
                for (i in 0 until sectionListSize) {
                    // Section items use MyFavouritesViewEntity's own CREATOR, which mirrors the
                    // writeToParcel call made for each of them.
                    sectionList.add(MyFavouritesViewEntity.CREATOR.createFromParcel(parcel))
                }

                val lastUpdatedLanguageCode = parcel.readString()

                // The language string is read last; if it comes back null, the !! throws a
                // NullPointerException.
                return ClientAppsViewEntity(moduleList, featureList, sectionList, lastUpdatedLanguageCode!!)
            }

            override fun newArray(size: Int): Array<ClientAppsViewEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Locale.getDefault() is read only once, when the companion initializes, so later locale
         * changes do not affect EMPTY.
         */
        val EMPTY = ClientAppsViewEntity(emptyList(), emptyList(), emptyList(), Locale.getDefault().language)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeInt(moduleList.size)
            // Items are written inline with no null marker, so the reader calls createFromParcel
            // directly for each one.
            moduleList.forEach { it.writeToParcel(this, flags) }

            writeInt(featureList.size)
            featureList.forEach { it.writeToParcel(this, flags) }

            writeInt(sectionList.size)
            sectionList.forEach { it.writeToParcel(this, flags) }

            writeString(lastUpdatedLanguageCode)
        }
    }
}
