/*
 * Receives the category chosen in the filter sheet, which may be null.
 */
package com.melremex.vxstream.mobile.view.homeCategory

import com.melremex.vxstream.common.model.entity.Category

interface CategoryFilterCallback {
    fun onSelectFilter(
        filter: Category?
    )
}
