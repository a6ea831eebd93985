/*
 * Period is a plan-period model that Moshi serialises and that writes itself to an Android Parcel
 * by hand. writeToParcel and createFromParcel must handle the same fields in the same order, with
 * the same presence flags. Otherwise every later field is read from the wrong position.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Period(
    @Json(name = "periodCode")
    val periodCode: String? = null,
    @Json(name = "plans")
    val plans: List<Plan>? = null,
    @Json(name = "selected")
    val selected: Boolean? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "badgeText")
    val badgeText: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(periodCode)
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    val plans = this.plans
    if (plans == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The count goes before the items, so the reader knows how many Plan entries follow.
      parcel.writeInt(plans.size)
      for (plan in plans) {
        // Each plan writes itself into the same parcel, and the reader rebuilds it through the
        // Plan creator, so both sides rely on Plan's own parcel layout.
        plan.writeToParcel(parcel, flags)
      }
    }
    val selected = this.selected
    if (selected == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // selected takes two ints: false writes 1 then 0, while null writes only 0.
      parcel.writeInt(if (selected) 1 else 0)
    }
    parcel.writeString(title)
    parcel.writeString(badgeText)
  }

  override fun describeContents(): Int = 0
  companion object CREATOR : Parcelable.Creator<Period> {
    override fun createFromParcel(parcel: Parcel): Period {
      val periodCode = parcel.readString()
      val plans: List<Plan>? = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<Plan>(size)
        for (i in 0 until size) {
          list.add(parcelableCreator<Plan>().createFromParcel(parcel))
        }
        list
      }
      // The first int is the presence flag, and a second int holding the value is read only when
      // that flag is nonzero.
      val selected: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
      val title = parcel.readString()
      val badgeText = parcel.readString()
      return Period(periodCode, plans, selected, title, badgeText)
    }

    override fun newArray(size: Int): Array<Period?> {
      return arrayOfNulls(size)
    }
  }
}
