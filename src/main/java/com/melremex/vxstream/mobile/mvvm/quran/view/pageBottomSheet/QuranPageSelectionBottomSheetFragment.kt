/*
 * Shows a bottom sheet with a wheel picker of page numbers 0 to 604 that does not wrap around,
 * opens fully expanded, and starts on the page of the first verse in the parent fragment's current
 * item. The view model comes from the parent fragment, so the sheet has to be shown as a child
 * fragment. Moving the wheel updates selectedPosition, and tapping done passes it to the listener
 * and dismisses. Dismissing clears the listener, so callers set it again before each show.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view.pageBottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewQuranPageSelectionBottomsheetFragmentBinding
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.superApp.base.BaseBottomSheetFragment

import io.syvanor.wheelpicker.ValuePickerAdapter

import javax.inject.Inject

class QuranPageSelectionBottomSheetFragment :
    BaseBottomSheetFragment<ViewQuranPageSelectionBottomsheetFragmentBinding>(),
    (LayoutInflater) -> ViewBinding by ViewQuranPageSelectionBottomsheetFragmentBinding::inflate {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access from the parent fragment's store, so it is
     * the same instance the parent uses.
     */
    val parentFragmentViewmodel: QuranPagesContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory })

    companion object {
        @JvmStatic
        fun newInstance() = QuranPageSelectionBottomSheetFragment()
    }

    init {
        // Set a custom style for the bottom sheet fragment using the
        // setStyle function. The STYLE_NO_TITLE parameter ensures that
        // the bottom sheet fragment does not have a title bar.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    /**
     * Cleared in onDismiss, so it has to be set before the sheet is shown.
     */
    private var pageSelectionListener: ((position: Int) -> Unit)? = null
    fun setPageSelectionListener(mPageSelectionListener: ((position: Int) -> Unit)?) {
        pageSelectionListener = mPageSelectionListener
    }

    /**
     * Stays 0 when no current page is found and the wheel is never moved.
     */
    var selectedPosition = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so the lookup waits for the
        // show listener. Forcing the expanded state stops the sheet from opening half-collapsed.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal as FrameLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // This holds 605 values starting at 0, so each value equals its index. For example, page
        // 12 sits at index 12.
        val list = (0..604).toList()

        val basicNumberPickerAdapter = BasicNumberPickerAdapter()
        basicNumberPickerAdapter.setValues(list)

        binding.picker.adapter = basicNumberPickerAdapter

        binding.picker.setCyclic(false)

        // A null currentItem gives null here, but a non-null value of another type throws a
        // ClassCastException.
        val currentAyah: QuranVerseListRootResource? =
            parentFragmentViewmodel.currentItem.value as QuranVerseListRootResource?
        if (currentAyah != null) {
            val firstItem: VersesItemListViewEntity? = currentAyah.items?.firstOrNull()
            // If there are no items, no verses or no pageNo, the wheel stays at index 0.
            val currentPage: Int? = firstItem?.verses?.firstOrNull()?.pageNo

            if (currentPage != null) {
                // The page is passed as an index directly, which works because index and value
                // coincide.
                binding.picker.scrollToIndex(currentPage)

                selectedPosition = currentPage
            }
        }

        // The picked value replaces the initial page.
        binding.picker.setOnValueSelectedListener { _, newValue -> selectedPosition = newValue }

        binding.tvDone.setOnClickListener {
            // With no listener set, tapping done only dismisses.
            pageSelectionListener?.invoke(selectedPosition)
            dismiss()
        }

        binding.tvDone.text = toLocalized("str_done")

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This drops the caller's callback however the sheet closes, whether by done, a swipe or a
        // tap outside.
        pageSelectionListener = null
        super.onDismiss(dialog)
    }

    inner class BasicNumberPickerAdapter : ValuePickerAdapter<Int, View>() {

        override fun createItemView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_quran_page_picker_item, parent, false)
        }

        override fun bindItemView(itemView: View, position: Int) {
            val item = getValue(position)
            // Each row shows its number through the localized "pray_quran_page" format.
            itemView.findViewById<AppCompatTextView>(R.id.valueText).text =
                "pray_quran_page".toLocalizedFormatted(item.toString())
        }
    }
}
