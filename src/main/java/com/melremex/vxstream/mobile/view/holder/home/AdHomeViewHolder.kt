/*
 * Shows a banner ad in a home list row. bind asks AdManager to load a banner into adContainer and
 * logs each load, failure and click. If loading fails and the bound Home has a breakdown, a
 * RemoveAdEventBreakdown with that breakdown is posted through BusManager so other code can react
 * to the missing ad.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.util.Log
import com.melremex.vxstream.mobile.databinding.ViewAdBannerItemBinding
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.event.RemoveAdEventBreakdown
import com.melremex.vxstream.mobile.util.AdManager
import org.fs.architecture.mvi.common.BusManager

class AdHomeViewHolder(val viewBinding: ViewAdBannerItemBinding) :
    BaseHomeViewHolder(viewBinding.root) {

    override fun bind(value: Home) {
        // A new load starts on every bind, including when a reused holder is bound again.
        AdManager.loadAd(
            adUnitId = "YOUR_AD_UNIT_ID",
            adType = AdManager.AdType.BANNER,
            container = viewBinding.adContainer,
            onAdLoaded = { ad ->
                Log.d("AdHomeViewHolder", "Banner loaded: $ad")
            },
            onAdFailed = { error ->
                value.breakdown?.let {
                    BusManager.sendBehaviorSubject(RemoveAdEventBreakdown(it))
                }
                Log.e("AdHomeViewHolder", "Banner failed: $error")
            },
            onAdClicked = {
                Log.d("AdHomeViewHolder", "Banner clicked")
            }
        )
    }

    override fun unbind() {}
}
