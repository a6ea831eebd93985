/*
 * Shows a bottom sheet of time filter options and reports the chosen one to a registered callback.
 * newInstance stores the initially selected filter in the arguments, and setUp connects the
 * recycler to an adapter that shares the fragment's dataSet list. On attach the fragment listens
 * on the shared event bus for a selection and subscribes to the view model's model stream. It then
 * requests the list once if nothing is loaded yet. Operation models of type 1 append the loaded
 * entries to dataSet.
 */
package com.melremex.pray.view.reminder.timeFilter

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.pray.R
import com.melremex.pray.adapter.TimeFilterAdapter
import com.melremex.pray.databinding.ViewTimeFilterBottomSheetFragmentBinding
import com.melremex.pray.model.entity.TimeFilterModel
import com.melremex.pray.model.event.LoadTimeFilterEvent
import com.melremex.pray.model.event.SelectTimeFilterEvent
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.pray.vm.TimeFilterBottomSheetFragmentViewModel
import com.melremex.vxstream.common.usecase.toLocalized
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class TimeFilterBottomSheetFragment : AbstractBottomSheetDialogFragment<TimeFilterModel, TimeFilterBottomSheetFragmentViewModel, ViewTimeFilterBottomSheetFragmentBinding>(),
    TimeFilterBottomSheetFragmentView, ((LayoutInflater) -> ViewBinding) by ViewTimeFilterBottomSheetFragmentBinding::inflate {
    companion object {
        /**
         * Used when no filter was selected; it equals the 0 that Bundle.getInt returns for a
         * missing key, so both fallbacks give the same value.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(selectedFilter: Int?): TimeFilterBottomSheetFragment {
            return TimeFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null selection is stored as DEFAULT_VALUE, so this key is always present
                    // in the arguments.
                    putInt("bundle.args.selected.filter.time", selectedFilter ?: DEFAULT_VALUE)
                }
            }
        }
    }

    // region Members
    private var callback: TimeFilterCallback? = null

    private var selectedFilter: Int = DEFAULT_VALUE

    override val layoutRes: Int = R.layout.view_time_filter_bottom_sheet_fragment

    /**
     * The adapter below is built over this same list instance, so reassigning the field would
     * leave the adapter reading the old list.
     */
    private var dataSet: ObservableList<TimeFilterViewEntity> = ObservableList()
    private var timeFilterAdapter: TimeFilterAdapter = TimeFilterAdapter(dataSet)
    // endregion

    // region Inits
    init {
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }
    // endregion

    // region LifeCycle
    override fun setUp(state: Bundle?) {
        // Falls back to DEFAULT_VALUE when the bundle is null; this value is sent with the initial
        // load request.
        selectedFilter = state?.getInt("bundle.args.selected.filter.time") ?: DEFAULT_VALUE
        binding.viewRecycler.run {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = timeFilterAdapter
        }
        binding.tvTitle.text = "str_before".toLocalized()
    }

    override fun render(model: TimeFilterModel) {
        // Idle and Failure leave the list untouched; only an Operation of type 1 carries list data
        // here.
        when (model.state) {
            is Idle, is Failure -> {
            }
            is Operation -> {
                when (model.state.type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    override fun setCallback(callback: TimeFilterCallback) {
        this.callback = callback
    }

    @SuppressLint("ResourceType")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // transparent window background
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            setOnShowListener {
                // Looks up the Material sheet container after the dialog is shown, so the sheet
                // opens fully expanded instead of at its peek height.
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                val behaviour = BottomSheetBehavior.from(bottomSheet as FrameLayout)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // region ViewModel
    override fun attach() {
        super.attach()
        disposeBag += BusManager.add {
            when (it) {
                is SelectTimeFilterEvent -> {
                    // The callback is notified before dismissing; if no callback was set, the
                    // sheet still closes.
                    callback?.onSelectFilter(it.filter)
                    this.dismiss()
                }
            }
        }
        disposeBag += viewModel.storage().subscribe(this::render)
        // Runs after the storage subscription, so the load result reaches render.
        checkIfInitialLoadNeeded()
    }

    private fun checkIfInitialLoadNeeded() {
        // Skips the request when entries are already present, for example when the view attaches
        // again, so the list is not filled twice.
        if (dataSet.isEmpty()) {
            accept(LoadTimeFilterEvent(selectedFilter))
        }
    }
    // endregion ViewModel
    // endregion LifeCycle

    // region Model
    private fun render(data: List<TimeFilterViewEntity>) {
        // Appends rather than replaces, and an empty result adds nothing.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }
    // endregion
}
