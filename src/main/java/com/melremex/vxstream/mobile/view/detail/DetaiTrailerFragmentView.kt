/*
 * Declares a view that receives an EpisodeDetailModel through one render call.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.EpisodeDetailModel

import org.fs.architecture.mvi.common.View

interface DetaiTrailerFragmentView : View {
    fun render(model: EpisodeDetailModel)
}
