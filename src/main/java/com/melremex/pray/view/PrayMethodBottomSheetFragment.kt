/*
 * Shows the pray methods in a bottom sheet dialog that opens fully expanded and closes once a
 * method is picked. newInstance stores the preselected code in the arguments, and setUp reads it
 * back. When the code is empty, setUp makes the dialog non-cancelable so a choice must be made.
 * attach subscribes to bus selection events and to the view model's storage, then requests a load
 * if the list is empty. Loaded data is appended to the observable list the adapter reads.
 */
package com.melremex.pray.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.pray.R
import com.melremex.pray.adapter.PrayMethodsAdapter
import com.melremex.pray.databinding.ViewPrayMethodsBottomSheetFragmentBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.event.LoadPrayMethodsEvent
import com.melremex.pray.model.event.SelectPrayMethodEvent
import com.melremex.pray.model.viewEntity.PrayMethodsModel
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.pray.vm.PrayMethodsBottomSheetFragmentViewModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class PrayMethodBottomSheetFragment :
    AbstractBottomSheetDialogFragment<PrayMethodsModel, PrayMethodsBottomSheetFragmentViewModel, ViewPrayMethodsBottomSheetFragmentBinding>(),
    PrayMethodsBottomSheetFragmentView,
    (LayoutInflater) -> ViewBinding by ViewPrayMethodsBottomSheetFragmentBinding::inflate {
  init {
    // Runs at construction, before the dialog is created, so the style applies to it.
    setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
  }

  companion object {

    /**
     * Creates [PrayMethodBottomSheetFragment]
     */
    @JvmStatic
    fun newInstance(selectedPrayMethodCode: String? = null): PrayMethodBottomSheetFragment {
      val fragment = PrayMethodBottomSheetFragment()
      val args = Bundle()
      // A null code is stored as is and reads back as an empty string in setUp.
      args.putString("bundle.args.selected.pray.method", selectedPrayMethodCode)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Set only through setCallback; if it stays null, a selection still dismisses the sheet without
   * notifying anyone.
   */
  private var callback: PrayMethodsCallback? = null

  /**
   * [PreferenceRepository].
   */
  @Inject
  lateinit var preferenceRepository: PreferenceRepository

  /**
   * [String]
   */
  private lateinit var selectedPrayMethodCode: String

  /**
   * [ObservableList<PrayMethodEntity>]
   */
  private val dataSet: ObservableList<PrayMethodEntity> = ObservableList()

  /**
   * [PrayMethodsAdapter]
   */
  private val prayMethodsAdapter: PrayMethodsAdapter = PrayMethodsAdapter(dataSet)

  override val layoutRes: Int get() {
    return R.layout.view_pray_methods_bottom_sheet_fragment
  }

  override fun setUp(args: Bundle?) {
    selectedPrayMethodCode = args?.getString("bundle.args.selected.pray.method").orEmpty()
    // With no preselected method, back press and outside taps no longer close the sheet, so only a
    // selection dismisses it.
    if (selectedPrayMethodCode.isEmpty()) {
      setCancelable(false)
    }
    binding.viewRecycler.setItemViewCacheSize(10)
    binding.viewRecycler.layoutManager = SafeLinearLayoutManager(
      binding.viewRecycler.context,
      RecyclerView.VERTICAL,
      false
    )
    binding.viewRecycler.adapter = prayMethodsAdapter
    binding.tvTitle.text = "str_calculation_methods".toLocalized()
  }

  override fun setCallback(callback: PrayMethodsCallback) {
    this.callback = callback
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet view is looked up only once the dialog is shown, and forcing STATE_EXPANDED keeps
    // it from opening at its peek height.
    dialog.setOnShowListener {
      val bottomSheet = dialog.findViewById<View>(
        com.google.android.material.R.id.design_bottom_sheet
      )
      val sheetBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
      sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    return dialog
  }

  override fun attach() {
    super.attach()

    disposeBag += BusManager.add { event ->
      if (event is SelectPrayMethodEvent) {
        // Each selection both notifies the callback and closes the sheet.
        callback?.onSelectPrayMethods(event.selectedMethod)
        dismiss()
      }
    }

    viewModel.storage()
      .subscribe(::render)
      .let { disposeBag += it }

    checkIfInitialLoadNeeded()
  }

  override fun render(model: PrayMethodsModel) {
    when (model.state) {
      is Idle, is Failure -> {

      }
      is Operation -> {
        // Idle and Failure change nothing; only an Operation of type 1 passes its data on.
        when ((model.state as Operation).type) {
          1 -> render(model.data)
        }
      }
    }
  }

  private fun checkIfInitialLoadNeeded() {
    if (dataSet.isEmpty()) {
      // requireContext throws if the fragment has no context. Here it runs from attach after both
      // subscriptions are set up.
      accept(LoadPrayMethodsEvent(selectedPrayMethodCode, requireContext()))
    }
  }

  private fun render(data: List<PrayMethodEntity>) {
    // Unlike the activity, items are added to what is already there rather than replacing it; an
    // empty list adds nothing.
    if (data.isNotEmpty()) {
      dataSet.addAll(data)
    }
  }
}
