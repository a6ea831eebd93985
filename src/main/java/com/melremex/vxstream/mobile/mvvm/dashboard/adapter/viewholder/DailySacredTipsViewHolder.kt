/*
 * Binds one daily tips card: it fills the title, subtitle and text, and loads the image through
 * Glide with a cross-fade. The share icon is wired to the caller's optional callback, and the
 * whole card is wired to dashboard navigation with the item's routeUtl.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemDailySacredTipsBinding
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetDailySacredTipsViewEntity
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import androidx.recyclerview.widget.RecyclerView

class DailySacredTipsViewHolder(
    private val binding: ItemDailySacredTipsBinding,
    private val widgetAdapterClickActions: ((WidgetDailySacredTipsViewEntity) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once per holder, on first use, and reused on later binds.
     */
    val isRtlDevice by lazy {
        binding.root.context.resources.getBoolean(R.bool.isRTL)
    }

    fun toBind(data: WidgetDailySacredTipsViewEntity) {
        binding.apply {
            tvTitle.text = data.title
            // A null subtitle becomes empty text, so a recycled card never keeps the previous
            // item's subtitle.
            tvSubtitle.text = data.subTitle ?: ""
            tvSacredText.text = data.text

            // The options stay empty unless the isRTL resource is true, in which case
            // RotateTransformation is added to the request.
            val requestOptions = RequestOptions().apply {
                if (isRtlDevice) {
                    transform(RotateTransformation())
                }
            }

            Glide.with(ivSacred.context)
                .load(data.imageUrl)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivSacred)

            ivShare.setOnClickListener {
                // A null callback makes the share tap do nothing.
                widgetAdapterClickActions?.invoke(data)
            }

            itemView.setOnClickListener {
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(data.routeUtl)
            }
        }
    }
}
