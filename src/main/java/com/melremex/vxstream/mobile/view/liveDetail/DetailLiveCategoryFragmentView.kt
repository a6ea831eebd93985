/*
 * Declares the render contract the fragment fulfils for live detail models.
 */
package com.melremex.vxstream.mobile.view.liveDetail

import com.melremex.vxstream.common.model.LiveDetailModel

import org.fs.architecture.mvi.common.View

interface DetailLiveCategoryFragmentView : View {

    fun render(model: LiveDetailModel)
}
