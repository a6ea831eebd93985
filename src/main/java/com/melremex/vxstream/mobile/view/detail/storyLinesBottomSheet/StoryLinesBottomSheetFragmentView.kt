/*
 * Contract for the story-lines bottom sheet: a View that draws a StoryLinesBottomSheetModel
 * through render.
 */
package com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet

import com.melremex.vxstream.mobile.model.StoryLinesBottomSheetModel

import org.fs.architecture.mvi.common.View

interface StoryLinesBottomSheetFragmentView : View {
    fun render(model: StoryLinesBottomSheetModel)
}
