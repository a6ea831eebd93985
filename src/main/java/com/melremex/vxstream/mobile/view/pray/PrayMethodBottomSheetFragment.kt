/*
 * Bottom sheet that lists pray methods and reports the one the user picks. On attach it subscribes
 * to the bus and to the view model's storage, then sends LoadPrayMethodsEvent if nothing is loaded
 * yet. Storage states of Operation type 1 append entities to dataSet, which the adapter shows. A
 * SelectPrayMethodEvent on the bus goes to the callback from setCallback, and the sheet closes.
 * Without a preselected code the sheet cannot be cancelled, so the user must choose.
 */
package com.melremex.vxstream.mobile.view.pray

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.PrayMethodsModel
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewPrayMethodsBottomSheetFragmentBinding
import com.melremex.vxstream.mobile.model.event.LoadPrayMethodsEvent
import com.melremex.vxstream.mobile.model.event.SelectPrayMethodEvent
import com.melremex.vxstream.mobile.view.adapter.pray.PrayMethodsAdapter
import com.melremex.vxstream.mobile.wm.PrayMethodsBottomSheetFragmentViewModel
import kotlin.jvm.JvmStatic
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The (LayoutInflater) -> ViewBinding function type is delegated to the generated inflate, so the
 * fragment itself serves as its binding factory.
 */
class PrayMethodBottomSheetFragment : AbstractBottomSheetDialogFragment<PrayMethodsModel, PrayMethodsBottomSheetFragmentViewModel, ViewPrayMethodsBottomSheetFragmentBinding>(),
                                      PrayMethodsBottomSheetFragmentView,
                                      (LayoutInflater) -> ViewBinding by ViewPrayMethodsBottomSheetFragmentBinding::inflate
{

    companion object {

        @JvmStatic
        fun newInstance(selectedPrayMethodCode: String? = null): PrayMethodBottomSheetFragment {
            return PrayMethodBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_PRAY_METHOD_CODE, selectedPrayMethodCode)
                }
            }
        }

        private const val BUNDLE_PRAY_METHOD_CODE = "bundle.args.selected.pray.method"
    }

    private var callback: PrayMethodsCallback? = null

    private var selectedPrayMethodCode: String? = null

    // The adapter is built over this same list, so entities added in render(data) are what the
    // recycler shows.
    private var dataSet: ObservableList<PrayMethodEntity> = ObservableList()
    private var prayMethodsAdapter: PrayMethodsAdapter = PrayMethodsAdapter(dataSet)

    init {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override val layoutRes: Int get() = R.layout.view_pray_methods_bottom_sheet_fragment

    override fun setUp(state: Bundle?) {
        // Because of orEmpty the field is never null after this, so the load event carries an
        // empty string rather than null when no code was given.
        selectedPrayMethodCode = state?.getString(BUNDLE_PRAY_METHOD_CODE).orEmpty()

        if (selectedPrayMethodCode.orEmpty().isEmpty()) {
            // Blocks back-press and outside-tap cancelling; the sheet then closes only through the
            // dismiss that follows a selection.
            isCancelable = false
        }

        // Setup recycler
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = prayMethodsAdapter
        }
    }

    override fun setCallback(callback: PrayMethodsCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the sheet fully expanded
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun attach() {
        super.attach()
        // Subscriptions go into disposeBag so they are released together; on a selection the
        // callback is notified first, then the sheet closes.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectPrayMethodEvent -> {
                    callback?.onSelectPrayMethods(event.selectedMethod)
                    dismiss()
                }
            }
        }

        disposeBag += viewModel.storage().subscribe(this@PrayMethodBottomSheetFragment::render)

        // Runs after the storage subscription, so render is already listening when the load event
        // is sent.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: PrayMethodsModel) {
        when (val state = model.state) {
            is Idle -> {
                // TODO: Nothing yet.
            }

            is Operation -> {
                when (state.type) {
                    // Only Operation type 1 carries a list to show; other types are left
                    // unhandled.
                    1 -> {
                        render(model.data)
                    }
                }
            }

            is Failure -> {
                // TODO: Establish the final UI states
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A sheet that already holds entities does not request them again.
        if (dataSet.isEmpty()) {
            accept(LoadPrayMethodsEvent(selectedPrayMethodCode))
        }
    }

    private fun render(data: List<PrayMethodEntity>) {
        // Entities are appended to what is there, and an empty result leaves the current items
        // unchanged.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

}
