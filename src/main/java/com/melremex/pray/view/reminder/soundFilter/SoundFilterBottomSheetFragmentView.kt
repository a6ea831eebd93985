/*
 * Defines what the sound filter sheet offers: rendering model updates and taking the callback for
 * the chosen filter.
 */
package com.melremex.pray.view.reminder.soundFilter

import com.melremex.pray.model.viewEntity.SoundFilterModel

import org.fs.architecture.mvi.common.View

interface SoundFilterBottomSheetFragmentView : View {
    fun render(model: SoundFilterModel)
    fun setCallback(callback: SoundFilterCallback)
}
