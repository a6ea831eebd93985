package com.melremex.vxstream.mobile.view.profile

import com.melremex.vxstream.mobile.model.LanguageModel

import org.fs.architecture.mvi.common.View

/**
 * Implemented by LanguageBottomSheetFragment; the callback set here receives the chosen language
 * code.
 */
interface LanguageBottomSheetFragmentView : View {

  /**
   *  Render data into views.
   *
   *  @param model data fetched from [LanguageBottomSheetFragmentViewModel]'s view [LanguageModel]
   */
  fun render(model: LanguageModel)

  /**
   *  Set callback for [LanguageSelectionCallback.onSelectLanguage].
   *
   *  @param callback [LanguageSelectionCallback]
   */
  fun setCallback(callback: LanguageSelectionCallback)
}
