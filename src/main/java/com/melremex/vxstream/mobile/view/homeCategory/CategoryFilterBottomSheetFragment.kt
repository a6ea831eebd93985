/*
 * Bottom-sheet dialog that lists categories and passes the one the user picks to a callback.
 * newInstance stores the current category in the arguments, and setUp reads it back and connects
 * the recycler to an adapter over an observable list. attach subscribes to the event bus and to
 * the view model's storage, then requests a load seeded with that category if the list is still
 * empty. Loaded categories are appended only for operation type 1. A SelectCategoryEvent hands its
 * category to the callback and closes the sheet, so a selection made before setCallback is
 * dropped.
 */
package com.melremex.vxstream.mobile.view.homeCategory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.FragmentCategoryFilterBottomSheetBinding
import com.melremex.vxstream.mobile.model.CategoryFilterBottomSheetModel
import com.melremex.vxstream.mobile.model.event.LoadCategoryFilterEvent
import com.melremex.vxstream.mobile.model.event.SelectCategoryEvent
import com.melremex.vxstream.mobile.view.adapter.category.CategoryBottomSheetAdapter
import com.melremex.vxstream.mobile.wm.CategoryFilterBottomSheetViewModel

import kotlin.jvm.JvmStatic

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The LayoutInflater-to-ViewBinding function is delegated to the generated binding's inflate
 * reference.
 */
class CategoryFilterBottomSheetFragment :
    AbstractBottomSheetDialogFragment<CategoryFilterBottomSheetModel, CategoryFilterBottomSheetViewModel, FragmentCategoryFilterBottomSheetBinding>(),
    CategoryFilterBottomSheetFragmentView,
    (LayoutInflater) -> ViewBinding by FragmentCategoryFilterBottomSheetBinding::inflate {

    companion object {
        @JvmStatic
        fun newInstance(
            selectedCategory: Category
        ) = CategoryFilterBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_CATEGORY, selectedCategory)
            }
        }

        private const val ARGS_CATEGORY = "bundle.args.category"
    }

    //region members
    override val layoutRes: Int = R.layout.fragment_category_filter_bottom_sheet

    /**
     * Stays EMPTY when no category was passed in, and is sent with the initial load request.
     */
    private var selectedFilter: Category = Category.EMPTY

    private var callback: CategoryFilterCallback? = null

    /**
     * The adapter wraps this same list, so adding to it is what fills the sheet.
     */
    private val dataSet = ObservableList<Category>()

    private val categoriesAdapter = CategoryBottomSheetAdapter(
        dataSet
    )
    //endregion

    init {
        // The style is set in init so it is already in place when the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    //region lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // On show, the sheet is forced fully expanded so the list opens at full height instead
            // of the collapsed peek height.
            setOnShowListener {
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                BottomSheetBehavior.from(bottomSheet as FrameLayout).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun attach() {
        super.attach()

        // Bus and storage subscriptions go into disposeBag, which ties their lifetime to the
        // fragment's.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectCategoryEvent -> {
                    callback?.onSelectFilter(event.category)

                    dismiss()
                }
            }
        }

        disposeBag += viewModel.storage().subscribe(::render)

        // The load is requested after subscribing to storage, so its result reaches render.
        checkIfInitialLoadNeeded()
    }
    //endregion

    //region abstract impl
    override fun setUp(state: Bundle?) {
        // Falls back to EMPTY when the bundle or the key is missing.
        selectedFilter = state?.getParcelable(ARGS_CATEGORY) ?: Category.EMPTY

        binding.viewRecycler.run {
            setItemViewCacheSize(10)

            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = categoriesAdapter
        }
    }

    /**
     * Idle and Failure states leave the current list unchanged.
     */
    override fun render(model: CategoryFilterBottomSheetModel) = when (val state = model.state) {
        is Idle, is Failure -> Unit

        is Operation -> when (state.type) {
            // Only operation type 1 carries the category list.
            1 -> render(model.data)

            else -> Unit
        }
    }
    //endregion

    //region interface impl
    override fun setCallback(callback: CategoryFilterCallback) {
        this.callback = callback
    }
    //endregion

    //region logic
    private fun render(data: List<Category>) {
        // Results are appended rather than replacing the list, and an empty result changes
        // nothing.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // The empty-list check means a load is only requested while the list has no entries, so a
        // later attach with items already shown sends no new request.
        if (dataSet.isEmpty()) {
            accept(
                LoadCategoryFilterEvent(
                    category = selectedFilter
                )
            )
        }
    }
    //endregion
}
