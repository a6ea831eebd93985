/*
 * Category is a Moshi-serializable category record that also writes itself into an Android Parcel
 * by hand. writeToParcel and CREATOR.createFromParcel work as a pair. Each nullable number goes
 * out as a 0/1 presence int followed by its value, and strings go out directly. The reader must
 * consume the same fields in the same order they were written.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Long? = null,
    val parentId: Long? = null,
    val resultType: String? = null,
    var code: String? = null,
    val index: Int? = null,
    var title: String? = null,
    val isSelected: Boolean = false,
    var titleResoruce: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The presence int lets the reader tell null from a real value; for id = null only 0
            // is written, and createFromParcel then skips the readLong.
            if (id != null) {
                writeInt(1)
                writeLong(id)
            } else {
                writeInt(0)
            }

            if (parentId != null) {
                writeInt(1)
                writeLong(parentId)
            } else {
                writeInt(0)
            }

            writeString(resultType)
            writeString(code)

            if (index != null) {
                writeInt(1)
                writeInt(index)
            } else {
                writeInt(0)
            }

            writeString(title)
            writeInt(if (isSelected) 1 else 0)

            if (titleResoruce != null) {
                writeInt(1)
                // titleResoruce is a var, so the compiler can't smart-cast it after the null check
                // and needs the assertion here.
                writeInt(titleResoruce!!)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        // Define a static Category instance for reuse
        val EMPTY = Category()

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Named arguments are evaluated in the order written, so these reads run in the
                // same sequence as writeToParcel; reordering them would shift every later field.
                return Category(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    parentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    resultType = parcel.readString(),
                    code = parcel.readString(),
                    index = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    titleResoruce = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
