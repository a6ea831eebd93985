/*
 * Contract for the episode detail screen: a View that draws an EpisodeDetailModel through render.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.EpisodeDetailModel

import org.fs.architecture.mvi.common.View

interface EpisodeDetailActivityView : View {
    fun render(model: EpisodeDetailModel)
}
