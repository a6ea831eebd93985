/*
 * Shows a bottom sheet of sort filters that a listener can choose from. attach subscribes to the
 * view model's storage and to the BusManager, then requests filters only while the list is still
 * empty. render appends Operation type 1 data to the ObservableList shared with the adapter. A
 * SelectViewAllFilterEvent passes the chosen filter to the registered callback and dismisses the
 * sheet.
 */
package com.melremex.vxstream.mobile.view.category.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.ViewlAllFilterModel
import com.melremex.vxstream.mobile.model.event.LoadViewAllFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectViewAllFilterEvent
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import com.melremex.vxstream.mobile.view.adapter.viewAllFilter.ViewAllFilterAdapter
import com.melremex.vxstream.mobile.wm.ViewAllFilterBottomSheetFragmentViewModel
import kotlin.jvm.JvmStatic
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class ViewAllFilterBottomSheetFragment : AbstractBottomSheetDialogFragment<ViewlAllFilterModel, ViewAllFilterBottomSheetFragmentViewModel, ViewViewAllFilterBottomSheetFragmentBinding>(), ViewAllBottomSheetFragmentView,
    (LayoutInflater) -> ViewBinding by ViewViewAllFilterBottomSheetFragmentBinding::inflate {

    /**
     * Built in init over dataSet itself, so rows appended to dataSet later reach this adapter.
     */
    private val viewAllFilterAdapter: ViewAllFilterAdapter
    private val dataSet = ObservableList<ViewAllFilterViewEntity>()
    /**
     * Starts as DEFAULT and is replaced in setUp; it is the value sent with the initial load
     * request.
     */
    private var selectedFilter = ViewAllFilterViewEntity.DEFAULT
    /**
     * While this is null, a selection still dismisses the sheet but is not forwarded anywhere.
     */
    private var callback: ViewAllFilterCallback? = null


    init {
        viewAllFilterAdapter = ViewAllFilterAdapter(dataSet)
        // Set in init because DialogFragment applies its style only if it is set before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override val layoutRes get() = R.layout.view_view_all_filter_bottom_sheet_fragment

    override fun setUp(state: Bundle?) {
        // A null bundle and a bundle without the key both fall back to DEFAULT.
        selectedFilter = state?.getParcelable(BUNDLE_ARGS_SELECTED_FILTER_VIEW_ALL) ?: ViewAllFilterViewEntity.DEFAULT
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = viewAllFilterAdapter
        }
        binding.tvTitle.text = "str_sort_by".toLocalized()
    }

    override fun setCallback(callback: ViewAllFilterCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the bottom sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheet =
                    dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The behavior is attached to Material's design_bottom_sheet container, so it must be
            // looked up from that view.
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun attach() {
        super.attach()

        // Bus events other than SelectViewAllFilterEvent are ignored; the subscription ends with
        // disposeBag.
        disposeBag += BusManager.add {
            when (it) {
                is SelectViewAllFilterEvent -> {
                    callback?.onSelectFilter(it.filter)
                    // The callback runs before dismiss, while the fragment is still showing.
                    dismiss()
                }
            }
        }

        disposeBag += viewModel.storage()
                .subscribe(this::render)

        // Runs last, after both subscriptions are in place.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: ViewlAllFilterModel) {
        when (model.state) {

            is Idle -> Unit
            is Operation -> {
                // Only Operation type 1 shows data; other types, Idle and Failure change nothing.
                when ((model.state as Operation).type) {
                    1 -> render(model.data)
                }
            }
            is Failure -> Unit
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // When the sheet is attached again with rows already present, no new request is sent.
        // Because render appends, this also keeps the list from holding duplicates.
        if (dataSet.isEmpty()) {
            accept(LoadViewAllFilterEvent(selectedFilter))
        }
    }

    private fun render(data: List<ViewAllFilterViewEntity>) {
        // Results are appended, never replacing existing rows; an empty result leaves the list
        // unchanged.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    companion object {

        private const val BUNDLE_ARGS_SELECTED_FILTER_VIEW_ALL = "bundle.args.selected.filter.view.all"

        @JvmStatic
        fun newInstance(selectedFilter: ViewAllFilterViewEntity) =
                ViewAllFilterBottomSheetFragment().apply {
                    val args = Bundle()
                    // Uses the same key that setUp reads the selected filter back from.
                    args.putParcelable(BUNDLE_ARGS_SELECTED_FILTER_VIEW_ALL, selectedFilter)

                    arguments = args

                }
    }
}
