/*
 * Shows the time filters in a bottom sheet, loads them once, and passes the one the user picks to
 * a registered callback before closing. newInstance stores the preselected value in arguments, and
 * setUp reads it from the bundle it receives. attach listens on the bus for selections, subscribes
 * render to the view model storage, and then requests a load only while the list is still empty.
 * Rows reach the screen when render appends operation data to the list that the adapter was built
 * over.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewTimeFilterBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.TimeFilterModel
import com.melremex.vxstream.mobile.model.event.LoadTimeFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectTimeFilterEvent
import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import com.melremex.vxstream.mobile.view.adapter.timeFilter.TimeFilterAdapter
import com.melremex.vxstream.mobile.wm.TimeFilterBottomSheetFragmentViewModel
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class TimeFilterBottomSheetFragment :
    AbstractBottomSheetDialogFragment<
        TimeFilterModel,
        TimeFilterBottomSheetFragmentViewModel,
        ViewTimeFilterBottomSheetFragmentBinding>(),
    TimeFilterBottomSheetFragmentView, (LayoutInflater) -> ViewBinding
        by ViewTimeFilterBottomSheetFragmentBinding::inflate {

    // Stays 0 (DEFAULT_VALUE) until setUp reads a stored value, and is sent with the load request.
    private var selectedFilter: Int = DEFAULT_VALUE
    // Nullable, so a selection with no callback set still closes the sheet but reports nothing.
    private var callback: TimeFilterCallback? = null

    override val layoutRes = R.layout.view_time_filter_bottom_sheet_fragment

    // The adapter is built over this same list, so adding to it is the only way rows reach the
    // adapter.
    private val dataSet = ObservableList<TimeFilterViewEntity>()

    private val timeFilterAdapter = TimeFilterAdapter(dataSet)

    init {
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override fun setUp(state: Bundle?) {
        // Falls back to DEFAULT_VALUE when no bundle is given; Bundle.getInt also returns 0 for a
        // missing key.
        selectedFilter = state?.getInt(BUNDLE_ARG_SELECTED_FILTER) ?: DEFAULT_VALUE

        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = timeFilterAdapter
        }
    }

    override fun render(model: TimeFilterModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> {
                val type = (model.state as Operation).type

                // Only an Operation of type 1 carries rows to show; other operation types are
                // ignored.
                if (type == 1) {
                    render(model.data)
                }
            }
        }
    }

    override fun setCallback(callback: TimeFilterCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Waits until the dialog is shown, because the sheet container can only be looked up
            // then, and forces it open in the expanded state.
            setOnShowListener {
                val bottomSheet: FrameLayout = findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behaviour: BottomSheetBehavior<FrameLayout> =
                    BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun attach() {
        super.attach()

        disposeBag += BusManager.add {
            if (it is SelectTimeFilterEvent) {
                // The callback gets the entity first, then the sheet closes.
                callback?.onSelectFilter(it.filter)
                dismiss()
            }
        }

        // Subscribed before the load request below, so the result of that request reaches render.
        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    private fun checkIfInitialLoadNeeded() {
        // render appends and never clears, so loading again on a later attach would duplicate the
        // rows.
        if (dataSet.isEmpty()) {
            accept(LoadTimeFilterEvent(selectedFilter))
        }
    }

    private fun render(data: List<TimeFilterViewEntity>) {
        if (data.isNotEmpty()) {
            // Appends rather than replaces; an empty result leaves the list unchanged.
            dataSet.addAll(data)
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        private const val BUNDLE_ARG_SELECTED_FILTER = "bundle.args.selected.filter.time"

        @JvmStatic
        fun newInstance(selectedFilter: Int?): TimeFilterBottomSheetFragment {
            return TimeFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null selection is stored as DEFAULT_VALUE, so setUp always finds an int.
                    putInt(BUNDLE_ARG_SELECTED_FILTER, selectedFilter ?: DEFAULT_VALUE)
                }
            }
        }
    }
}
