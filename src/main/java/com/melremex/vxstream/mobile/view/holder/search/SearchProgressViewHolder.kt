/*
 * Renders a full-width loading row in a search list, and ignores the Series passed to bind.
 */
package com.melremex.vxstream.mobile.view.holder.search

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class SearchProgressViewHolder(
    val viewBinding: ViewProgressItemBinding
): BaseSearchViewHolder(viewBinding.root) {

    /**
     * In a staggered grid the row spans every column, and other layout params are left unchanged.
     */
    init {
        viewBinding.root.layoutParams.apply {
            when(this) {
                is StaggeredGridLayoutManager.LayoutParams -> setFullSpan(true)
            }
        }
    }

    override fun bind(value: Series) {
        invalidateProgress(true)
    }

    override fun unbind() {
        invalidateProgress(false)
    }

    /**
     * The indeterminate animation runs while the row is bound and stops on unbind.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }
}
