/*
 * Binds one content card from a WidgetPlayLatestItemViewEntity: its fields drive the play icon,
 * the season/episode text, the progress bar and the badge. Glide fetches the background image.
 * Tapping the card sends a navigation event to the dashboard channel and does not navigate
 * directly.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melremex.vxstream.mobile.databinding.ItemWidgetContentBinding
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator

class WidgetContentItemViewHolder(
    val binding: ItemWidgetContentBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(item: WidgetPlayLatestItemViewEntity) {
        binding.ivPlay.visibility = if (item.playButtonVisibility) View.VISIBLE else View.GONE
        binding.tvSeasonEpisodeInfo.visibility =
            if (item.seasonEpisodeInfoVisibility) View.VISIBLE else View.GONE
        binding.tvSeasonEpisodeInfo.text = item.seasonEpisodeInfo

        // Set progress and visibility for progress bar
        binding.pbContinueWatching.progress = item.progress ?: 0
        // A null progress is shown as 0, and the bar's visibility depends only on
        // progressVisibility.
        binding.pbContinueWatching.visibility =
            if (item.progressVisibility) View.VISIBLE else View.GONE

        // Load image using Glide
        Glide.with(binding.ivContentBg)
            .load(item.imageUrl) // Image URL
            .into(binding.ivContentBg)
        // Only null hides the badge, so an empty string still leaves it visible.
        binding.tvBadgeText.visibility = if (item.badgeText != null) View.VISIBLE else View.GONE
        binding.tvBadgeText.text = item.badgeText
        binding.root.setOnClickListener {
            // video takes precedence over contentEntity. An item with both plays the video, and an
            // item with neither ignores the tap.
            if (item.video != null) {
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(
                    BaseNavigationEvent.LegacyPlayVideoNavigation(
                        item.video
                    )
                )
            } else if (item.contentEntity != null) {
                SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(
                    BaseNavigationEvent.LegacyPlayDetailNavigation(
                        item.contentEntity
                    )
                )

            }
        }
    }
}
