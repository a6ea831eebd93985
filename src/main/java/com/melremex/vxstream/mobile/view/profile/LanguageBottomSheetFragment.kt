/*
 * Shows a list of language codes in a bottom sheet and reports the one the user picks. setUp
 * attaches the adapter to the recycler, and the adapter holds the same dataSet list that render
 * fills. attach then subscribes to the event bus, the view model's state and its storage, and only
 * after that requests a load if the list is empty. A SelectLanguageEvent is passed to the callback
 * and then closes the sheet.
 */
package com.melremex.vxstream.mobile.view.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewLanguageBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.LanguageModel
import com.melremex.vxstream.mobile.model.event.LoadLanguagesEvent
import com.melremex.vxstream.mobile.model.event.SelectLanguageEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.vxstream.mobile.view.adapter.language.LanguageAdapter
import com.melremex.vxstream.mobile.wm.LanguageBottomSheetFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * [LanguageBottomSheetFragment].
 *
 * @constructor - Default empty constructor
 */

class LanguageBottomSheetFragment :
  AbstractBottomSheetDialogFragment<LanguageModel, LanguageBottomSheetFragmentViewModel, ViewLanguageBottomSheetFragmentBinding>(),
  LanguageBottomSheetFragmentView,
  (LayoutInflater) -> ViewBinding by ViewLanguageBottomSheetFragmentBinding::inflate {

  /**
   * Stays null until setCallback is called, and a selection made before then still dismisses the
   * sheet.
   */
  private var callback: LanguageSelectionCallback? = null

  @Inject
  lateinit var utilRepository: UtilRepository

  var dataSet = ObservableList<String>()

  /**
   * The adapter is built around dataSet itself, so appending to dataSet is how items reach the
   * list.
   */
  var languageAdapter = LanguageAdapter(dataSet)

  init {
    // Set in init so the style is in place before onCreateDialog builds the dialog.
    setStyle(
      DialogFragment.STYLE_NO_TITLE,
      R.style.CustomBottomSheetDialogThemeKeyboard
    )
  }

  override val layoutRes: Int get() = R.layout.view_language_bottom_sheet_fragment

  override fun setUp(state: Bundle?) {
    with(binding.viewRecycler) {
      setItemViewCacheSize(10)
      layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = languageAdapter
    }
  }

  override fun setCallback(callback: LanguageSelectionCallback) {
    this.callback = callback
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet view exists only once the dialog is shown, so the expand is done in the show
    // listener.
    dialog.setOnShowListener {
      val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
      val behaviour = BottomSheetBehavior.from(bottomSheet as FrameLayout)
      // Opens fully instead of at the peek height, so more of the list is visible.
      behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }
    return dialog
  }

  override fun attach() {
    super.attach()
    disposeBag += BusManager.add {
      when (it) {
        is SelectLanguageEvent -> {
          callback?.onSelectLanguage(it.langCode)
          dismiss()
        }
      }
    }
    // The progress animation shows only while the state is an Operation of type 1, and every other
    // state hides it.
    disposeBag += viewModel.state().map { it is Operation && it.type == 1 }
      .subscribe(binding.lottieProgress::bindLottieProgress)

    disposeBag += viewModel.storage().subscribe(::render)
    // Runs after the storage subscription so the loaded result reaches render.
    checkIfInitialLoadNeeded()
  }

  /**
   *  Render data into views.
   *
   *  @param model data fetched from [LanguageBottomSheetFragmentViewModel]'s view [LanguageModel]
   */
  override fun render(model: LanguageModel) {
    when (model.state) {
      is Idle, is Failure -> Unit
      is Operation -> {
        // Only Operation type 1 carries the language list, and other Operation types are ignored.
        if ((model.state as Operation).type == 1) render(model.data)
      }
    }
  }

  /**
   *  Dispatches a [LoadLanguagesEvent] if no data in module.
   */
  private fun checkIfInitialLoadNeeded() {
    // When the fragment attaches again with items already in the list, no new load is sent.
    if (dataSet.isEmpty())
      accept(LoadLanguagesEvent())
  }

  /**
   *  Render data into views.
   *
   *  @param data refreshed by [LoadLanguagesEvent]
   */
  private fun render(data: List<String>) {
    with(data) {
      // An empty result leaves dataSet unchanged, and a non-empty one is added after any existing
      // entries.
      if (isNotEmpty()) {
        dataSet.addAll(this)
      }
    }
  }

  companion object {
    @JvmStatic fun newInstance() = LanguageBottomSheetFragment()
  }
}
