/*
 * Declares the view contract through which RatingModel updates reach the rating sheet.
 */
package com.melremex.vxstream.mobile.view.rating

import com.melremex.vxstream.mobile.model.RatingModel
import org.fs.architecture.mvi.common.View

interface RatingFragmentView : View {
    fun render(model: RatingModel)
}
