/*
 * Lists subscription features, using a text layout for items with feature text and a feature
 * layout for the rest. getItemViewType reads featureText to choose 0 or 1, and onCreateViewHolder
 * maps 0 to the text holder and every other number to the feature holder, so creation never
 * throws. The base adapter's ranged change hooks are all replaced by full refreshes.
 */
package com.melremex.vxstream.mobile.view.adapter.subscription.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.mobile.databinding.ItemSubscriptionFeatureBinding
import com.melremex.vxstream.mobile.databinding.ItemSubscriptionFeatureTextBinding
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity
import com.melremex.vxstream.mobile.view.holder.subscription.feature.BaseFeatureViewHolder
import com.melremex.vxstream.mobile.view.holder.subscription.feature.FeatureBottomTextViewHolder
import com.melremex.vxstream.mobile.view.holder.subscription.feature.FeatureViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty

@ForActivity
class FeatureAdapter @Inject constructor(dataSet: ObservableList<SubsFeatureItemViewEntity>) :
    AbstractRecyclerViewAdapter<SubsFeatureItemViewEntity, BaseFeatureViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeatureViewHolder {
        return if (viewType == 0) FeatureBottomTextViewHolder(
            ItemSubscriptionFeatureTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) else FeatureViewHolder(
            ItemSubscriptionFeatureBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // 0: bottom text item, 1: regular feature item
    override fun getItemViewType(position: Int): Int {
        return with(dataSet[position]) {
            // An empty featureText counts the same as null and yields 1.
            if (featureText.isNotNullOrEmpty()) 0
            else 1
        }
    }

    /**
     * Each ranged hook ignores its index and size and rebinds the whole list.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    /**
     * For example, 2 items inserted at index 5 still redraw every row, without per-item insert
     * animation.
     */
    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
}
