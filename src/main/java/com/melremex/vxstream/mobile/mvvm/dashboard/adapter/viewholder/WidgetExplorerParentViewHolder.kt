/*
 * Binds one explorer tile: the title, a logo loaded through GlideApp, a card background coloured
 * from bgColor with an optional border, and a click that routes through the dashboard navigation
 * channel. A click sends routeUrl first and then calls the optional clickDispatcher, so the
 * callback runs after the navigation event has been sent.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemWidgetExplorerParentAppsBinding
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator

class WidgetExplorerParentViewHolder(
    private val binding: ItemWidgetExplorerParentAppsBinding,
    private val clickDispatcher: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(item: WidgetSubmoduleItemViewEntity) {
        binding.tvName.text = item.title

        // Load image with Glide
        com.melremex.vxstream.mobile.common.glide.GlideApp.with(binding.ivLogo)
            .load(item.iconImage)
            .into(binding.ivLogo)
        binding.cardView.setCardBackgroundColor(item.bgColor)

        // Apply a bordered background when borderColor is provided, then the filled background
        val borderHex = item.borderColor
        if (borderHex != null) {
            val drawable = binding.root.context.getDrawable(R.drawable.bg_border_explorer)!!.mutate() as android.graphics.drawable.GradientDrawable
            drawable.setStroke(4, android.graphics.Color.parseColor(borderHex))
            binding.cardView.background = drawable
        }
        val filledColor = item.bgColor
        // mutate() gives this view its own copy of the resource drawable, so changing its fill and
        // stroke leaves other views that share the cached drawable state unchanged.
        val drawable = binding.root.context.getDrawable(R.drawable.bg_border_explorer)!!.mutate() as android.graphics.drawable.GradientDrawable
        drawable.setColor(filledColor)
        // The stroke is 4 pixels wide, and parseColor throws IllegalArgumentException if
        // borderColor is not a colour string it recognizes.
        if (borderHex != null) drawable.setStroke(4, android.graphics.Color.parseColor(borderHex))
        binding.cardView.background = drawable
        binding.root.setOnClickListener {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(item.routeUrl)
            clickDispatcher?.invoke()
        }
    }
}
