/*
 * Fills an episode-list slot with a native ad from AdManager, but only when the PLAY_VIEW_ALL unit
 * is allowed to show. A failed load posts a removal event for the bound item on BusManager; the
 * other callbacks only log.
 */
package com.melremex.vxstream.mobile.view.holder.category

import android.util.Log
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewCategoryEpisodeSimpleAdItemBinding
import com.melremex.vxstream.mobile.model.event.RemoveAdEventViewAllItemViewEntity
import com.melremex.vxstream.mobile.util.AdManager
import org.fs.architecture.mvi.common.BusManager

class SimpleCategoryAdvertisementViewHolder(
    val viewBinding: ViewCategoryEpisodeSimpleAdItemBinding
  ) : BaseCategoryEpisodeViewHolder(viewBinding.root) {
    /**
     * The ad key uses the series id, else the episode id, else the season id, so an item with only
     * episode id 7 gets play_view_all_7.
     */
    override fun bind(value: ViewAllItemViewEntity) {
       // Check if the ad should be shown
       if (AdManager.shouldShowAd(AdManager.AdUnitType.PLAY_VIEW_ALL)) {
         // Load the ad and add it to the viewHolder
         AdManager.loadAd(
           "YOUR_AD_UNIT_ID", // Ad unit ID
           AdManager.AdType.NATIVE,
           viewBinding.adContainer,
           "play_view_all_${value.series?.id ?: value.episode?.id ?: value.season?.id}",
           R.layout.view_native_ad_only_media,
           { ad ->
             Log.d("Ad", "Ad loaded: $ad")
           },
           { error ->
             BusManager.sendBehaviorSubject(RemoveAdEventViewAllItemViewEntity(value))
             // The removal event carries the same item that was bound and is sent before the
             // failure is logged.
             Log.d("Ad", "Ad failed: $error")
           },
           { Log.d("Ad", "Ad clicked") },
           { _ -> Log.d("Ad", "Ad completed") }
         )
       }
     }

    override fun unbind() {
      
    }
  
}
