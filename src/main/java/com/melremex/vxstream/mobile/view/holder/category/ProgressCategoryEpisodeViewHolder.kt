/*
 * Shows a full-width loading row in the episode list: the progress bar is indeterminate while
 * bound and stopped on unbind, whatever item is passed.
 */
package com.melremex.vxstream.mobile.view.holder.category

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class ProgressCategoryEpisodeViewHolder(
  val viewBinding: ViewProgressItemBinding
) : BaseCategoryEpisodeViewHolder(viewBinding.root) {

  init {

    // Only layout params from a StaggeredGridLayoutManager get full span; any other params, or
    // none, are left unchanged.
    itemView.layoutParams.also { layoutParams ->

      if (layoutParams is StaggeredGridLayoutManager.LayoutParams)
        layoutParams.isFullSpan = true
    }
  }

  override fun bind(value: ViewAllItemViewEntity) {
    invalidateProgress(true)
  }

  override fun unbind() {
    invalidateProgress(false)
  }

  private fun invalidateProgress(showProgress: Boolean) {
    viewBinding.viewProgress.isIndeterminate = showProgress
  }
}
