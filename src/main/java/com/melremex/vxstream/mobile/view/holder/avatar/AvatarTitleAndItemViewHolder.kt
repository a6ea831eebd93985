/*
 * Shows a titled group of avatars as a horizontal nested list. The holder owns an ObservableList
 * that backs its CircleImageAvatarAdapter. Bind replaces the list's contents and reattaches the
 * adapter, and unbind detaches it.
 */
package com.melremex.vxstream.mobile.view.holder.avatar

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ItemAvatarSelectionRootBinding
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.avatar.CircleImageAvatarAdapter
import com.melremex.vxstream.mobile.R

import com.melremex.vxstream.common.model.entity.AvatarEntity

import io.reactivex.disposables.CompositeDisposable

import org.fs.architecture.mvi.util.ObservableList

class AvatarTitleAndItemViewHolder(
    val viewBinding: ItemAvatarSelectionRootBinding
) : BaseAvatarTitleAndItemViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * This same instance is handed to subAdapter, so bind edits it in place instead of building a
     * new adapter.
     */
    private val dataSet by lazy { ObservableList<AvatarEntity>() }

    private val subAdapter by lazy { CircleImageAvatarAdapter(dataSet) }

    private val horizontalDrawable by lazy {
        ResourcesCompat.getDrawable(viewBinding.root.context.resources,
            R.drawable.ic_avatarcircle_horizontal_divider,
            viewBinding.root.context.theme)
    }

    init {
        with(viewBinding) {
            rvAvatars.apply {
                layoutManager = SafeLinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                adapter = subAdapter
                // The divider is added only when the drawable resolves; a null drawable leaves the
                // list without dividers.
                horizontalDrawable?.let {
                    recyclerDivider(it, this, 0)
                }
            }
        }
    }

    override fun bind(value: AvatarListEntity) {
        with(viewBinding) {
            tvTitle.text = value.groupTitle
            // Reattaching is needed because unbind sets the adapter to null.
            rvAvatars.adapter = subAdapter
            dataSet.clear()
            // A null avatarList leaves the nested list empty.
            dataSet.addAll(value.avatarList ?: listOf())
        }
    }

    override fun unbind() {
        viewBinding.rvAvatars.adapter = null
        disposeBag.clear()
    }
}
