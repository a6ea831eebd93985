/*
 * Wraps an optional token string as a value that Moshi maps to JSON and that Android can pass
 * through a Parcel, writing and reading that one string in matching order.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    val token: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        this@Token.apply {
            out.writeString(token)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        val EMPTY = Token()

        @JvmField
        val CREATOR: Parcelable.Creator<Token> = object : Parcelable.Creator<Token> {
            // Reads back the single string that writeToParcel wrote; readString returns null for a
            // token that was written as null.
            override fun createFromParcel(source: Parcel) = Token(
                    token = source.readString(),
            )

            override fun newArray(size: Int): Array<Token?> = arrayOfNulls(size)
        }

    }

}
