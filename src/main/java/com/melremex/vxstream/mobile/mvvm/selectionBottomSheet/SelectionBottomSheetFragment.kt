/*
 * Shows a bottom sheet that lists either languages or recitations, picked by an open type passed
 * in the arguments, and hands the tapped item back to the parent fragment manager as a fragment
 * result. newInstance stores the type's name. When the view is created, the title is set, the list
 * is requested from the view model, and the view model's state stream feeds the adapter. A tap
 * posts a bundle under the matching request key and dismisses the sheet. Loading and error states
 * change nothing on screen.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.SelectionBottomsheetFragmentBinding
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.SelectionAdapter
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.SelectionAdapterClickListener
import com.melremex.vxstream.mobile.mvvm.superApp.base.BaseBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import javax.inject.Inject

class SelectionBottomSheetFragment :
    BaseBottomSheetFragment<SelectionBottomsheetFragmentBinding>(),
    (LayoutInflater) -> ViewBinding by SelectionBottomsheetFragmentBinding::inflate {
    /**
     * Read lazily, once. It is null when the key is absent, which makes getOpenType throw.
     */
    val argsOpenType by lazy {
        arguments?.getString(ARGS_OPEN_TYPE_KEY, null)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SelectionBottomSheetViewModel> { viewModelFactory }

    /**
     * Each click sends its item under its own request key and value key, so the parent must listen
     * for LANGUAGE_REQUEST_KEY or RECITATION_REQUEST_KEY; the sheet then closes.
     */
    private var adapter: SelectionAdapter? = SelectionAdapter(object : SelectionAdapterClickListener {
        override fun languageOnClick(languageViewEntity: LanguageViewEntity) {
            parentFragmentManager.setFragmentResult(
                LANGUAGE_REQUEST_KEY,
                bundleOf(LANGUAGE_ARGS_KEY to languageViewEntity)
            )
            dismiss()
        }

        override fun recitationOnClick(data: QuranRecitationViewEntity) {
            parentFragmentManager.setFragmentResult(
                RECITATION_REQUEST_KEY,
                bundleOf(RECITATION_ARGS_KEY to data)
            )
            dismiss()
        }
    })

    init {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet fully once it is shown, so it does not open at the collapsed peek
        // height; it throws if the design bottom sheet view is not found.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            BottomSheetBehavior.from(bottomSheet!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called first so that binding is available to init and observers below.
        super.onCreateView(inflater, container, savedInstanceState)
        init()
        observers()
        return binding.root
    }

    private fun init() {
        setupTitle()
        binding.recyclerView.adapter = adapter
        // Guards against adding a second 6 dp bottom spacing each time the view is recreated.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(CommonItemDecoration(bottomSpace = 6.dpToPx()))
        }

        // The when covers both constants, so a new open type must be handled here and in
        // setupTitle.
        when (getOpenType()) {
            SelectionBottomSheetOpenType.LANGUAGE -> {
                viewModel.getLanguageList()
            }

            SelectionBottomSheetOpenType.RECITATION -> {
                viewModel.getRecitations()
            }
        }
    }

    private fun setupTitle() {
        val title = when (getOpenType()) {
            SelectionBottomSheetOpenType.LANGUAGE -> {
                "pray_quran_translation_language".toLocalized()
            }

            SelectionBottomSheetOpenType.RECITATION -> {
                "pray_quran_audio_recitations".toLocalized()
            }
        }
        binding.tvTitle.text = title
    }

    private fun getOpenType(): SelectionBottomSheetOpenType {
        // valueOf throws IllegalArgumentException for a name that matches no constant, for example
        // one not written by newInstance.
        return SelectionBottomSheetOpenType.valueOf(argsOpenType!!)
    }

    private fun observers() {
        viewModel.selectionBottomSectionViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Error -> {}

                is ScreenViewState.Loading -> {}

                is ScreenViewState.Success -> {
                    // Success replaces the whole list through submitList.
                    adapter?.submitList(state.data)
                }
            }
        }
    }

    override fun onDestroyView() {
        adapter = null
        // Runs before super.onDestroyView while binding is still used to reach the RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val LANGUAGE_REQUEST_KEY = "language_request_key"
        const val RECITATION_REQUEST_KEY = "recitation_request_key"
        const val LANGUAGE_ARGS_KEY = "language_args_key"
        const val RECITATION_ARGS_KEY = "recitation_args_key"
        private const val ARGS_OPEN_TYPE_KEY = "bundle.args.selection.open.type"
        @JvmStatic
        fun newInstance(
            openType: SelectionBottomSheetOpenType
        ) = SelectionBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // Stores the enum name, which getOpenType turns back into the enum with valueOf.
                putString(ARGS_OPEN_TYPE_KEY, openType.name)
            }
        }
    }
}
