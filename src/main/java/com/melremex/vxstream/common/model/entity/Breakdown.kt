/*
 * Breakdown holds one section of content: scalar metadata, an optional nested Episode and Series,
 * and optional lists of each. Moshi generates its JSON adapter from the annotation, but the
 * Parcelable side is written by hand. writeToParcel emits the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field in one method without the other shifts every later read onto the wrong bytes.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Breakdown(
	val id: Long? = null,
	val titleKey: String? = null,
	val title: String? = null,
	val index: Int? = null,
	val code: String? = null,
	val contentType: String? = null,
	val videoType: String? = null,
	val orientationType: String? = null,
	var breakdownType: String? = null,
	val genreId: Long? = null,
	val seriesId: Long? = null,
	val fragmentResource: Episode? = null,
	val seriesResources: Series? = null,
	val sortType: String? = null,
	val itemCount: Int? = null,
	val viewAll: Boolean? = false,
	@Transient
	val loadMore: Boolean? = false,
	val contentResources: List<Series>? = null,
	val videoResources: List<Episode>? = null,
) : Parcelable
 {


	// Each nullable non-String field is written as an int flag, 0 for null and 1 for present,
	// followed by the value only when it is present; for example, id = 42 writes 1 then 42L, while
	// id = null writes just 0. Strings go through writeString, which records null itself and needs
	// no flag.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(id)
		}
		out.writeString(titleKey)
		out.writeString(title)
		if (index == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(index)
		}
		out.writeString(code)
		out.writeString(contentType)
		out.writeString(videoType)
		out.writeString(orientationType)
		out.writeString(breakdownType)
		if (genreId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(genreId)
		}
		if (seriesId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(seriesId)
		}
		if (fragmentResource == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The nested Episode writes itself inline with no class name, so the read side must
			// call Episode's own creator to consume these bytes.
			fragmentResource.writeToParcel(out, flags)
		}
		if (seriesResources == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			seriesResources.writeToParcel(out, flags)
		}
		out.writeString(sortType)
		if (itemCount == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(itemCount)
		}
		if (viewAll == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A Boolean is stored as an int after its presence flag, with true written as 1 and
			// false as 0.
			out.writeInt(if (viewAll) 1 else 0)
		}
		if (loadMore == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (loadMore) 1 else 0)
		}
		if (contentResources == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The layout is the flag, then the element count, then each element inline; elements
			// get no per-item null flag, which depends on the list's non-null element type.
			out.writeInt(contentResources.size)
			contentResources.forEach {
				it.writeToParcel(out, flags)
			}
		}
		if (videoResources == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(videoResources.size)
			videoResources.forEach {
				it.writeToParcel(out, flags)
			}
		}
	}

	// Returning 0 declares that the written contents hold no file descriptors.
	override fun describeContents(): Int  = 0

	class Creator : Parcelable.Creator<Breakdown> {
		override fun createFromParcel(parcel: Parcel): Breakdown {
			var id: Long? = null
			// Reads mirror writeToParcel step for step. A flag of 0 leaves the field null, even
			// for viewAll and loadMore, whose constructor default is false.
			if (parcel.readInt() != 0) {
				id = parcel.readLong()
			}
			val titleKey = parcel.readString()
			val title = parcel.readString()
			val index: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			val code = parcel.readString()
			val contentType = parcel.readString()
			val videoType = parcel.readString()
			val orientationType = parcel.readString()
			val breakdownType = parcel.readString()
			var genreId: Long? = null
			if (parcel.readInt() != 0) {
				genreId = parcel.readLong()
			}
			var seriesId: Long? = null
			if (parcel.readInt() != 0) {
				seriesId = parcel.readLong()
			}
			var fragmentResource: Episode? = null
			if (parcel.readInt() != 0) {
				// parcelableCreator from kotlinx.parcelize supplies Episode's creator, while
				// Series is read through its CREATOR field; each must match how that type wrote
				// itself.
				fragmentResource = parcelableCreator<Episode>().createFromParcel(parcel)
			}
			var seriesResources: Series? = null
			if (parcel.readInt() != 0) {
				seriesResources = Series.CREATOR.createFromParcel(parcel)
			}
			val sortType = parcel.readString()
			var itemCount: Int? = null
			if (parcel.readInt() != 0) {
				itemCount = parcel.readInt()
			}
			var viewAll: Boolean? = null
			if (parcel.readInt() != 0) {
				viewAll = parcel.readInt() != 0
			}
			var loadMore: Boolean? = null
			if (parcel.readInt() != 0) {
				loadMore = parcel.readInt() != 0
			}
			var contentResources: ArrayList<Series>? = null
			if (parcel.readInt() != 0) {
				val contentResourcesSize: Int
				contentResourcesSize = parcel.readInt()
				// The count read from the parcel sizes the list, and the loop then consumes
				// exactly that many Series records, leaving the reader at the videoResources flag.
				contentResources = ArrayList(contentResourcesSize)
				var i = 0
				while (i < contentResourcesSize) {
					contentResources.add(Series.CREATOR.createFromParcel(parcel))
					i++
				}
			}
			var videoResources: ArrayList<Episode>? = null
			if (parcel.readInt() != 0) {
				val videoResourcesSize: Int
				videoResourcesSize = parcel.readInt()
				videoResources = ArrayList(videoResourcesSize)
				var i = 0
				while (i < videoResourcesSize) {
					videoResources.add(parcelableCreator<Episode>().createFromParcel(parcel))
					i++
				}
			}
			return Breakdown(
				id, titleKey, title, index, code, contentType,
				videoType, orientationType, breakdownType, genreId,
				seriesId, fragmentResource, seriesResources, sortType,
				itemCount, viewAll, loadMore, contentResources, videoResources
			)
		}

		override fun newArray(size: Int): Array<Breakdown?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Breakdown> = Creator()

		/**
		 * This is one shared all-defaults instance; because breakdownType is a var, assigning it
		 * on EMPTY changes it for every holder of this object.
		 */
		val EMPTY = Breakdown()
	}
}
