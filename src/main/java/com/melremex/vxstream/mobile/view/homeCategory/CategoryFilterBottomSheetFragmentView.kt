/*
 * Contract for the category filter sheet: render view-model output and register the selection
 * callback.
 */
package com.melremex.vxstream.mobile.view.homeCategory

import com.melremex.vxstream.mobile.model.CategoryFilterBottomSheetModel

import org.fs.architecture.mvi.common.View

interface CategoryFilterBottomSheetFragmentView : View {
    fun render(model: CategoryFilterBottomSheetModel)

    fun setCallback(callback: CategoryFilterCallback)
}
