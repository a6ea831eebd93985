/*
 * Renders one HTML-formatted feature text into a single TextView, and holds no subscriptions for
 * unbind to release.
 */
package com.melremex.vxstream.mobile.view.holder.subscription.feature

import androidx.core.text.HtmlCompat
import com.melremex.vxstream.mobile.databinding.ItemSubscriptionFeatureTextBinding
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity

class FeatureBottomTextViewHolder(val viewBinding: ItemSubscriptionFeatureTextBinding) : BaseFeatureViewHolder(viewBinding.root) {
    override fun bind(value: SubsFeatureItemViewEntity) {
        // A null featureText becomes an empty string, so a recycled row is cleared instead of
        // keeping its old text.
        viewBinding.tvPlanInfo.text = HtmlCompat.fromHtml(value.featureText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun unbind() {

    }
}
