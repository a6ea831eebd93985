/*
 * Fills one feature row with a title and up to three HTML-formatted value cells. Each cell is
 * shown and styled by its entry's selected flag, or hidden, depending on how many entries
 * featureList holds. Hiding unused cells with GONE also resets views reused from a row that had
 * more entries.
 */
package com.melremex.vxstream.mobile.view.holder.subscription.feature

import android.view.View
import androidx.core.text.HtmlCompat
import com.melremex.vxstream.mobile.databinding.ItemSubscriptionFeatureBinding
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity

class FeatureViewHolder(val viewBinding: ItemSubscriptionFeatureBinding) : BaseFeatureViewHolder(viewBinding.root) {
    override fun bind(value: SubsFeatureItemViewEntity) {
        viewBinding.tvTitle.text = value.title
        // Example: a two-entry list fills tvValue1 and tvValue2, and the third check hides
        // tvValue3.
        if (value.featureList.size >= 1) {
            viewBinding.tvValue1.text = HtmlCompat.fromHtml(value.featureList[0].text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // isSelected sets the view's selected state, which state-list resources in the layout
            // can react to.
            viewBinding.tvValue1.isSelected = value.featureList[0].isSelected
            viewBinding.tvValue1.visibility = View.VISIBLE
        } else {
            viewBinding.tvValue1.visibility = View.GONE
        }
        if (value.featureList.size >= 2) {
            viewBinding.tvValue2.text = HtmlCompat.fromHtml(value.featureList[1].text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewBinding.tvValue2.isSelected = value.featureList[1].isSelected
            viewBinding.tvValue2.visibility = View.VISIBLE
        } else {
            viewBinding.tvValue2.visibility = View.GONE
        }
        if (value.featureList.size == 3) {
            viewBinding.tvValue3.text = HtmlCompat.fromHtml(value.featureList[2].text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewBinding.tvValue3.isSelected = value.featureList[2].isSelected
            viewBinding.tvValue3.visibility = View.VISIBLE
        } else {
            viewBinding.tvValue3.visibility = View.GONE
        }
    }

    /**
     * Nothing to release, because bind opens no subscriptions.
     */
    override fun unbind() {

    }
}
