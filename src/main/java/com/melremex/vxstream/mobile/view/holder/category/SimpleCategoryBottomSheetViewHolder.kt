/*
 * Binds a Category row in a bottom-sheet filter list by showing its title and selection state,
 * then turns item clicks into SelectCategoryEvent messages on BusManager. Each bind adds a click
 * subscription to disposeBag and unbind clears it, so unbind must run before the holder is
 * rebound.
 */
package com.melremex.vxstream.mobile.view.holder.category

import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterCategoriesBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectCategoryEvent
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleCategoryBottomSheetViewHolder(
    val viewBinding: ViewViewAllFilterCategoriesBinding
) : BaseCategoryBottomSheetViewHolder(viewBinding.root) {

  private val disposeBag by lazy {
    CompositeDisposable()
  }

  override fun bind(value: Category) {

    viewBinding.cbFilter.isSelected = value.isSelected

    // A null title falls back to the string resource, and titleResoruce must then be non-null or
    // the !! throws.
    viewBinding.tvFilterName.text = value.title
      ?: viewBinding.tvFilterName.context.getString(value.titleResoruce!!)

    viewBinding.tvFilterName.setTextColor(
        ContextCompat.getColor(

            if (value.isSelected) viewBinding.tvFilterName.context else viewBinding.tvFilterName.context,

            if (value.isSelected) R.color.sandy else R.color.white
        )
    )

    disposeBag += bindSelectCategoryEvent(value)
        .subscribe {
          BusManager.send(it)
        }
  }

  override fun unbind() {
    // clear rather than dispose keeps the bag usable for the next bind.
    disposeBag.clear()
  }

  private fun bindSelectCategoryEvent(value: Category) = itemView.clicks()
      .map {
        SelectCategoryEvent(value)
      }
}
