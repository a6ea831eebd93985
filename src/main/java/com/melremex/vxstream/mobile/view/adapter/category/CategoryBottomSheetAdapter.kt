/*
 * Lists Category items in a bottom sheet, with one SimpleCategoryBottomSheetViewHolder per row.
 * Unlike the other adapters here, it is built directly with its ObservableList rather than through
 * an @Inject constructor.
 */
package com.melremex.vxstream.mobile.view.adapter.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterCategoriesBinding
import com.melremex.vxstream.mobile.view.holder.category.BaseCategoryBottomSheetViewHolder
import com.melremex.vxstream.mobile.view.holder.category.SimpleCategoryBottomSheetViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class CategoryBottomSheetAdapter(dataSet: ObservableList<Category>)
    : AbstractRecyclerViewAdapter<Category, BaseCategoryBottomSheetViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryBottomSheetViewHolder {
        // Every row shares one layout regardless of viewType. It is inflated unattached so
        // RecyclerView can add it to the parent.
        val binding = ViewViewAllFilterCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleCategoryBottomSheetViewHolder(binding)
    }

    /**
     * The range hooks discard index and size and request a full refresh. For example, inserting 1
     * item at index 3 still rebinds all visible rows and shows no insert animation.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
}
