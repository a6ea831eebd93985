/*
 * Describes one carousel item. Moshi builds it from JSON through a generated adapter, and it
 * travels between Android components as a Parcelable with a hand-written layout. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order. Because of this, adding, removing or reordering a field means changing both methods
 * together. Each nullable non-string field is preceded by an int presence flag, and lists also
 * carry their size.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Carousel(
    val id : Long? = null,
    val contentId : Long? = null,
    val videoSummaryResource : Episode? = null,
    val index : Int? = null,
    val title: String? = null,
    val pegiAgeResource: PegiEntity? = null,
    val pegiLabelListResource: List<PegiEntity>? = null,
    val storyLine: String? = null,
    val info: String? = null,
    val mobileThumbnailUrl: String? = null,
    val webThumbnailUrl: String? = null,
    val genreResource: List<Genre>? = null,
    var comingSoonContent: Boolean = false,
    var seasonCount: Int? = null,
    var favoriteFlag: Boolean? = null,
    val logoUrl: String? = null,
    val carouselActionType: ContentType? = null,
    val targetHyperLink: String? = null,
) : Parcelable {
    companion object {

        /**
         * Every field here is at its default. comingSoonContent, seasonCount and favoriteFlag are
         * var, so assigning them on this shared instance changes it for every reference.
         */
        val EMPTY = Carousel()

        @JvmField
        val CREATOR: Parcelable.Creator<Carousel> = Creator()
    }

    class Creator : Parcelable.Creator<Carousel> {
        /**
         * Each presence int is read before its value, mirroring writeToParcel. For id = 5 the
         * reader gets 1, then the long 5. Strings need no flag because readString returns null for
         * a null string. carouselActionType is read back by name through valueOf, which throws if
         * the name matches no ContentType constant.
         */
        override fun createFromParcel(source: Parcel): Carousel {
            return Carousel(
                id = if (source.readInt() == 0) null else source.readLong(),
                contentId = if (source.readInt() == 0) null else source.readLong(),
                videoSummaryResource = if (source.readInt() == 0) null else parcelableCreator<Episode>().createFromParcel(
                    source
                ),
                index = if (source.readInt() == 0) null else source.readInt(),
                title = source.readString(),
                pegiAgeResource = if (source.readInt() == 0) null else parcelableCreator<PegiEntity>().createFromParcel(
                    source
                ),
                pegiLabelListResource = if (source.readInt() == 0) null else ArrayList<PegiEntity>()
                    .also { list ->
                        repeat(source.readInt()) {
                            // Items carry no flag of their own, so each is decoded with
                            // PegiEntity's creator directly after the size int.
                            list.add(parcelableCreator<PegiEntity>().createFromParcel(source))
                        }
                    },
                storyLine = source.readString(),
                info = source.readString(),
                mobileThumbnailUrl = source.readString(),
                webThumbnailUrl = source.readString(),
                genreResource = if (source.readInt() == 0) null else ArrayList<Genre>().also { list ->
                    repeat(source.readInt()) {
                        // This read must mirror Genre.writeToParcel, which writes each item below.
                        list.add(
                            Genre.CREATOR.createFromParcel(
                                source
                            )
                        )
                    }
                },
                comingSoonContent = source.readInt() != 0,
                seasonCount = if (source.readInt() == 0) null else source.readInt(),
                favoriteFlag = if (source.readInt() == 0) null else source.readInt() != 0,
                logoUrl = source.readString(),
                carouselActionType = if (source.readInt() == 0) null else ContentType.valueOf(source.readString()!!),
                targetHyperLink = source.readString()

            )
        }

        /**
         * Parcel uses this for arrays of Carousel; the slots start as null.
         */
        override fun newArray(size: Int): Array<Carousel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because nothing written contains file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag pattern: null writes only 0, and a value writes 1 followed by the value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (contentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(contentId)
        }
        if (videoSummaryResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoSummaryResource.writeToParcel(dest, flags)
        }
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(title)
        if (pegiAgeResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pegiAgeResource.writeToParcel(dest, flags)
        }
        if (pegiLabelListResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so that the reader's repeat knows how many to decode.
            // An empty list writes 1, 0 and comes back as an empty list, not as null.
            dest.writeInt(pegiLabelListResource.size)
            for (item in pegiLabelListResource) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(storyLine)
        dest.writeString(info)
        dest.writeString(mobileThumbnailUrl)
        dest.writeString(webThumbnailUrl)
        if (genreResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(genreResource.size)
            for (item in genreResource) {
                item.writeToParcel(dest, flags)
            }
        }

        // This field is non-null, so it is written as a bare 1 or 0 with no presence flag.
        dest.writeInt(if (comingSoonContent) 1 else 0 )
        if (seasonCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because the property is var, Kotlin cannot smart-cast it after the null check, hence
            // the !!.
            dest.writeInt(seasonCount!!)
        }
        if (favoriteFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Three states are kept: null writes 0, false writes 1 then 0, and true writes 1 then
            // 1.
            dest.writeInt(if(favoriteFlag!!) 1 else 0 )
        }
        dest.writeString(logoUrl)
        if (carouselActionType == null) {
            dest.writeInt(0)

        } else {
            dest.writeInt(1)
            // The enum is written by its constant name, which createFromParcel turns back into the
            // constant with valueOf.
            dest.writeString(carouselActionType.name)
        }
        dest.writeString(targetHyperLink)
    }
}
