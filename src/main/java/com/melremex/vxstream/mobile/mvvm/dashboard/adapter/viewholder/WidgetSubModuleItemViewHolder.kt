/*
 * Binds one submodule tile: title text, a logo loaded through GlideApp into ivLogo, and the card
 * colour from bgColor. A tap sends the item's routeUrl to the dashboard navigation channel and
 * then calls clickDispatcher if one was supplied, so the parent can react after navigation is
 * requested.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ItemWidgetSubModuleBinding
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator

class WidgetSubModuleItemViewHolder(
    private val binding: ItemWidgetSubModuleBinding,
    private val clickDispatcher: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(item: WidgetSubmoduleItemViewEntity) {
        binding.tvName.text = item.title

        GlideApp.with(binding.ivLogo)
            .load(item.iconImage)
            .into(binding.ivLogo)
        binding.cardView.setCardBackgroundColor(item.bgColor)
        binding.root.setOnClickListener {
            SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(item.routeUrl)
            clickDispatcher?.invoke()
        }
    }
}
