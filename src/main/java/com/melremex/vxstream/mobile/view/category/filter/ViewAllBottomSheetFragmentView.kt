/*
 * View contract pairing render for a ViewlAllFilterModel with registration of a
 * ViewAllFilterCallback.
 */
package com.melremex.vxstream.mobile.view.category.filter

import com.melremex.vxstream.mobile.model.ViewlAllFilterModel
import org.fs.architecture.mvi.common.View

interface ViewAllBottomSheetFragmentView : View {
    fun render(model: ViewlAllFilterModel)
    fun setCallback(callback: ViewAllFilterCallback)
}
