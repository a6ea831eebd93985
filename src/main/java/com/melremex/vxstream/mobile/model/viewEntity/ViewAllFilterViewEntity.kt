/*
 * Parcelable filter option with a label, an outside label, a color resource, an optional query and
 * a mutable selection flag.
 */
package com.melremex.vxstream.mobile.model.viewEntity

import android.os.Parcelable
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewAllFilterViewEntity(
    val label: String,
    val outsidelabel: String,
    val color: Int,
    val query: String? = null,
    var selected: Boolean = false
) : Parcelable {
    companion object {
        /**
         * DEFAULT has no query and starts unselected, and selected is a var on this one shared
         * instance, so a change to it is seen everywhere DEFAULT is used.
         */
        val DEFAULT = ViewAllFilterViewEntity(
            toLocalized("str_default"),
            toLocalized("str_sort_by"),
            R.color.brownGrey
        )
    }
}
