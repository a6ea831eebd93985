/*
 * Series holds the metadata of one series and is both decoded from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable with a hand-written wire format.
 * writeToParcel emits the fields in declaration order, and the parcel constructor reads them back
 * in that same order, so the two must always change together. Nullable non-string values carry an
 * int presence flag before their payload, and lists also carry their size. CREATOR turns a parcel
 * back into a Series through that constructor. The getSeasonIndex extension resolves a usable
 * season number from the series or its episodes.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.util.MyListState
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Series(
    val id: Long? = null,
    val titleKey: String? = null,
    val title: String? = null,
    val infoKey: String? = null,
    val info: String? = null,
    val code: String? = null,
    val director: String? = null,
    val pegiAgeResource: PegiEntity? = null,
    val pegiLabelListResource: List<PegiEntity>? = null,
    val producer: String? = null,
    val productionDate: String? = null,
    val storylineKey: String? = null,
    val storyline: String? = null,
    val thumbnailUrl: String? = null,
    val hdImage: String? = null,
    val webThumbnailUrl: String? = null,
    val mobileHorizontalThumbnailUrl: String? = null,
    val mobileVerticalThumbnailUrl: String? = null,
    val horizontalPoster: String? = null,
    val logoUrl: String? = null,
    val exposedVideoId: Long? = null,
    val seriesIndex: Int? = null,
    val firstEpisode: Episode? = null,
    val lastEpisode: Episode? = null,
    val preview: VideoSummaryResource? = null,
    val videoSummaryResource: Episode? = null,
    val movie: Episode? = null,
    var favoriteFlag: Boolean? = null,
    var comingSoonContent: Boolean = false,
    val tags: String? = null,
    val seasons: List<Season>? = null,
    val seasonCount: Int? = null,
    val trailerCount: Int? = null,
    val genres: List<Genre>? = null,
    val genreResource: List<Genre>? = null,
    val cast: List<Cast>? = null,
    val categories: List<Category>? = null,
    val category: Category? = null,
    val contentCode: String? = null,
    val badge: BadgeFreeContent? = null,
    var seasonIndex: Long? = null,
    val likesRate: Int? = null,
    var isAd: Boolean? = null,

    @Transient
    @field:MyListState
    val myListState: Int = 1,
) : Parcelable {
    // Every nullable value is preceded by an int flag: 0 = null, 1 = present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PegiEntity>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<PegiEntity>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<Episode>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Episode>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VideoSummaryResource.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Episode>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Episode>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Season.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Cast.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BadgeFreeContent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    // Every write here has a matching read at the same position in the parcel constructor. A
    // single mismatch shifts all later reads and corrupts the rest of the object. For example, id
    // = 42 writes the ints 1 and then the long 42, while a null id writes only a single 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings go out with no presence flag because writeString and readString already encode
        // null themselves.
        parcel.writeString(titleKey)
        parcel.writeString(title)
        parcel.writeString(infoKey)
        parcel.writeString(info)
        parcel.writeString(code)
        parcel.writeString(director)
        // Nested parcelables write their own body after the flag. The constructor rebuilds this
        // one with parcelableCreator<PegiEntity>(), so both sides rely on PegiEntity's own parcel
        // format.
        if (pegiAgeResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pegiAgeResource.writeToParcel(parcel, flags)
        }
        // Lists write a flag, then the size, then each element. An empty list writes 1 and 0 and
        // comes back as an empty list, not null. A two-entry list writes 1, 2, then both entries.
        if (pegiLabelListResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pegiLabelListResource.size)
            for (entity in pegiLabelListResource) {
                entity.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(producer)
        parcel.writeString(productionDate)
        parcel.writeString(storylineKey)
        parcel.writeString(storyline)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(hdImage)
        parcel.writeString(webThumbnailUrl)
        parcel.writeString(mobileHorizontalThumbnailUrl)
        parcel.writeString(mobileVerticalThumbnailUrl)
        parcel.writeString(horizontalPoster)
        parcel.writeString(logoUrl)
        // Long-valued fields are written with writeLong, so the constructor must read them with
        // readLong. Reading them with readInt would leave the stream misaligned.
        if (exposedVideoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(exposedVideoId)
        }
        if (seriesIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seriesIndex)
        }
        if (firstEpisode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstEpisode.writeToParcel(parcel, flags)
        }
        if (lastEpisode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEpisode.writeToParcel(parcel, flags)
        }
        // This is read back with VideoSummaryResource.CREATOR rather than parcelableCreator, but
        // its layout is still whatever preview.writeToParcel produces.
        if (preview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preview.writeToParcel(parcel, flags)
        }
        if (videoSummaryResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoSummaryResource.writeToParcel(parcel, flags)
        }
        if (movie == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            movie.writeToParcel(parcel, flags)
        }
        // favoriteFlag is a var, so it cannot be smart-cast. The local copy fixes one value for
        // both the null check and the write. It is stored as a tri-state: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        val favoriteFlag = favoriteFlag
        if (favoriteFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
        }
        // comingSoonContent is non-null, so it is written as a bare 1 or 0 with no flag. The
        // constructor reads it the same way.
        parcel.writeInt(if (comingSoonContent) 1 else 0)
        parcel.writeString(tags)
        if (seasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasons.size)
            for (season in seasons) {
                season.writeToParcel(parcel, flags)
            }
        }
        if (seasonCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasonCount)
        }
        if (trailerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trailerCount)
        }
        if (genres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genres.size)
            for (genre in genres) {
                genre.writeToParcel(parcel, flags)
            }
        }
        if (genreResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genreResource.size)
            for (genre in genreResource) {
                genre.writeToParcel(parcel, flags)
            }
        }
        if (cast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cast.size)
            for (member in cast) {
                member.writeToParcel(parcel, flags)
            }
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(contentCode)
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        // The local copy is needed because seasonIndex is a mutable var. It is written as a long
        // and read back with readLong.
        val seasonIndex = seasonIndex
        if (seasonIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seasonIndex)
        }
        if (likesRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likesRate)
        }
        // isAd follows the same tri-state flag layout as favoriteFlag.
        val isAd = isAd
        if (isAd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAd) 1 else 0)
        }
        // myListState is written last and without a flag, matching the final readInt in the
        // constructor. Although JSON ignores it, it does survive parceling.
        parcel.writeInt(myListState)
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Series> =
            object : Parcelable.Creator<Series> {
                override fun createFromParcel(parcel: Parcel): Series {
                    return Series(parcel)
                }

                // This is used by the framework for typed arrays. Slots start as null and are
                // filled as elements are read.
                override fun newArray(size: Int): Array<Series?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * EMPTY is one shared instance with every default value: all nullable fields null,
         * comingSoonContent false and myListState 1. Its var properties can be changed, and any
         * change is seen by every holder of EMPTY.
         */
        val EMPTY = Series()
    }
}

/**
 * Falls back in order: the series' own seasonIndex, then lastEpisode's, then firstEpisode's, each
 * converted with toLong. It returns -1 when none is set, so the result is never null. For example,
 * with seasonIndex null and lastEpisode.seasonIndex equal to 3, it returns 3L even if firstEpisode
 * has a different value.
 */
fun Series.getSeasonIndex(): Long {
    return seasonIndex
        ?: lastEpisode?.seasonIndex?.toLong()
        ?: firstEpisode?.seasonIndex?.toLong()
        ?: -1
}
