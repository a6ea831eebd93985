/*
 * Turns a series list item into a native ad slot. When AdManager allows the play-breakdown unit,
 * bind asks AdManager to load a native ad into the item's container. If the load fails, it posts a
 * RemoveAdEventSeries carrying the series on the bus.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.util.Log
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewPosterVerticalAdItemBinding
import com.melremex.vxstream.mobile.model.event.RemoveAdEventSeries
import com.melremex.vxstream.mobile.util.AdManager
import org.fs.architecture.mvi.common.BusManager

class VerticalPosterAdViewHolder(val viewBinding: ViewPosterVerticalAdItemBinding) :
    BasePosterSeriesViewHolder(viewBinding.root) {

    /**
     * The container key joins a fixed prefix with the series id, so each series gets its own key;
     * id 42 gives "play_breakdown_42". When shouldShowAd returns false, nothing is loaded and the
     * container is left as it was.
     */
    override fun bind(value: Series) {
        if (AdManager.shouldShowAd(AdManager.AdUnitType.PLAY_BREAKDOWN)) {
            // Show native ad; on failure the item is removed from the list
            AdManager.loadAd(
                adUnitId = "YOUR_AD_UNIT_ID",
                adType = AdManager.AdType.NATIVE,
                container = viewBinding.adContainer,
                containerKey = "play_breakdown_" + value.id,
                binderLayoutId = R.layout.view_native_ad_only_media,
                onAdLoaded = { ad -> Log.d("Ad", "Ad loaded: $ad") },
                onAdFailed = { error ->
                    BusManager.sendBehaviorSubject(RemoveAdEventSeries(value))
                    Log.e("Ad", "Ad failed: $error ${value.id}")
                },
                onAdClicked = { Log.d("Ad", "Ad clicked") },
                onAdCompleted = { Log.d("Ad", "Ad completed") }
            )
        }
    }

    override fun unbind() {

    }

}
