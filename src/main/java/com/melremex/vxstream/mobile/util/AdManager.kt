/*
 * Wraps the AppLovin MAX SDK in one singleton. initSdk starts the SDK. loadAd creates and loads a
 * banner, native, interstitial or rewarded ad and reports results through optional callbacks.
 * Native ads are tracked per caller-supplied key in two maps, so repeated calls for a key reuse
 * its loader and can redisplay a cached, unexpired ad. A per-placement flag map and an index
 * counter let callers decide which opportunities to use; loadAd itself consults neither, nor does
 * it check that initSdk has run.
 */
package com.melremex.vxstream.mobile.util

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melremex.vxstream.mobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdManager {

    /**
     * Selects which branch of loadAd runs.
     */
    enum class AdType {
        BANNER, NATIVE, INTERSTITIAL, REWARDED
    }

    /**
     * Keys only the show/hide flags in showAdMap; loadAd never receives it.
     */
    enum class AdUnitType {
        SUPER_APP_HOME_BANNER,
        PLAY_APP_BANNER,
        PLAY_BREAKDOWN,
        PLAY_VIEW_ALL,
        VIDEO_PLAY_TRIGGER_REWARDED,
        VIDEO_PLAY_TRIGGER_INTERSTITIAL
    }

    private var sdk: AppLovinSdk? = null
    private var showAd = false
    /**
     * One loader per containerKey, created on first use and reused by every later loadAd call with
     * that key.
     */
    private val nativeLoaders: MutableMap<String, MaxNativeAdLoader> = mutableMapOf()
    /**
     * Last loaded native ad per containerKey; it is replaced on each new load, with the old ad
     * destroyed first, and removed on expiry.
     */
    private val nativeAds: MutableMap<String, MaxAd> = mutableMapOf()
    /**
     * Every placement starts enabled until setShowAd turns it off.
     */
    private val showAdMap: MutableMap<AdUnitType, Boolean> = mutableMapOf(
        AdUnitType.SUPER_APP_HOME_BANNER to true,
        AdUnitType.PLAY_APP_BANNER to true,
        AdUnitType.PLAY_BREAKDOWN to true,
        AdUnitType.PLAY_VIEW_ALL to true,
        AdUnitType.VIDEO_PLAY_TRIGGER_REWARDED to true,
        AdUnitType.VIDEO_PLAY_TRIGGER_INTERSTITIAL to true
    )

    fun setShowAd(adType: AdUnitType, value: Boolean) {
        showAdMap[adType] = value
    }

    fun shouldShowAd(adType: AdUnitType): Boolean {
        // The elvis default treats an absent key as enabled.
        return showAdMap[adType] ?: true
    }

    fun initSdk(
        context: Context,
        onInitialized: (() -> Unit)? = null
    ) {
        // The advertising ID lookup blocks, so it runs on IO before switching to Main for SDK
        // setup.
        CoroutineScope(Dispatchers.IO).launch {
            val deviceIds = try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                listOf(adInfo.id)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }

            withContext(Dispatchers.Main) {
                val initConfig = AppLovinSdkInitializationConfiguration.builder(
                    context.getString(R.string.ads_applovin_key), context
                ).setMediationProvider(AppLovinMediationProvider.MAX)
                    .setTestDeviceAdvertisingIds(null)
                    .build()

                // sdk is assigned before initialize completes, so showMediationDebugger can reach
                // it while initialisation is still pending; onInitialized runs from the SDK's
                // completion callback.
                sdk = AppLovinSdk.getInstance(context)
                sdk?.initialize(initConfig) {
                    Log.d("AdManager", "AppLovin SDK initialized")
                    onInitialized?.invoke()
                }
            }
        }
    }

    fun loadAd(
        adUnitId: String,
        adType: AdType,
        container: ViewGroup? = null,
        containerKey: String? = null,
        binderLayoutId: Int? = null,
        onAdLoaded: ((Any) -> Unit)? = null,
        onAdFailed: ((MaxError?) -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onAdCompleted: ((Boolean?) -> Unit)? = null
    ) {
        when (adType) {
            AdType.BANNER -> {
                // A banner needs a container: with null, nothing loads and no callback fires.
                container?.let {
                    val adView = MaxAdView(adUnitId, MaxAdFormat.BANNER, it.context)
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    adView.layoutParams = params
                    // Clearing the container first means a repeat call replaces the banner instead
                    // of stacking a second one.
                    it.removeAllViews()
                    it.addView(adView)
                    adView.setListener(object : MaxAdViewAdListener {
                        override fun onAdExpanded(ad: MaxAd) {}
                        override fun onAdCollapsed(ad: MaxAd) {}
                        override fun onAdLoaded(ad: MaxAd) {
                            onAdLoaded?.invoke(ad)
                        }

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            onAdFailed?.invoke(error)
                        }

                        override fun onAdDisplayed(ad: MaxAd) {}
                        override fun onAdHidden(ad: MaxAd) {}
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                        override fun onAdClicked(ad: MaxAd) {
                            onAdClicked?.invoke()
                        }
                    })
                    adView.loadAd()
                }
            }

            AdType.NATIVE -> {
                // Native ads are cached by key, so a call without one returns silently.
                if (containerKey.isNullOrEmpty()) return
                val context = container?.context

                // The adUnitId only matters on the first call for a key; later calls reuse the
                // existing loader.
                val loader = nativeLoaders.getOrPut(containerKey) {
                    MaxNativeAdLoader(adUnitId, context)
                }

                val cachedAd = nativeAds[containerKey]

                val binder = MaxNativeAdViewBinder.Builder(binderLayoutId ?: R.layout.view_native_ad)
                    .setTitleTextViewId(R.id.native_title)
                    .setBodyTextViewId(R.id.native_body)
                    .setAdvertiserTextViewId(R.id.native_advertiser)
                    .setIconImageViewId(R.id.native_icon)
                    .setMediaContentViewGroupId(R.id.native_media)
                    .setCallToActionButtonId(R.id.native_cta)
                    .setOptionsContentViewGroupId(R.id.options_view)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .build()

                // A fresh view is built on every call, while the loader and cached ad persist.
                val nativeAdView = MaxNativeAdView(binder, context)

                // The listener is set again on each call so it captures this call's view,
                // container and callbacks.
                loader.setNativeAdListener(object : MaxNativeAdListener() {
                    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
                        val previousAd = nativeAds[containerKey]
                        // The superseded ad is destroyed before the new one takes its slot.
                        previousAd?.let { loader.destroy(it) }
                        nativeAds[containerKey] = ad
                        renderAd(nativeAdView, container, loader, onAdLoaded, ad)
                    }

                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        // cachedAd was read when this call started; if it is still valid, a failed
                        // refresh shows it instead of reporting the error.
                        if (cachedAd?.nativeAd?.isExpired == false) {
                            renderAd(nativeAdView, container, loader, onAdLoaded, cachedAd)
                        } else {
                            onAdFailed?.invoke(error)
                        }
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        onAdClicked?.invoke()
                    }

                    override fun onNativeAdExpired(ad: MaxAd) {
                        // An expired ad is dropped and a reload starts, and its result arrives
                        // through onNativeAdLoaded above.
                        loader.destroy(ad)
                        nativeAds.remove(containerKey)
                        loader.loadAd()
                    }
                })

                // Example: a second call with the same key before expiry renders the cached ad at
                // once and makes no network request; otherwise a load is started.
                if (cachedAd?.nativeAd?.isExpired == false) {
                    renderAd(nativeAdView, container, loader, onAdLoaded, cachedAd)
                } else {
                    loader.loadAd()
                }
            }

            AdType.INTERSTITIAL -> {
                // A new interstitial is made per call, and onAdLoaded receives that object rather
                // than the MaxAd, so the caller can show it.
                val interstitial = MaxInterstitialAd(adUnitId, container?.context)
                interstitial.setListener(object : MaxAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        onAdLoaded?.invoke(interstitial)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        onAdFailed?.invoke(error)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {}
                    override fun onAdHidden(ad: MaxAd) {
                        // Completion is reported as true when the ad is dismissed.
                        onAdCompleted?.invoke(true)

                    }

                    override fun onAdClicked(ad: MaxAd) {
                        onAdClicked?.invoke()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                })
                interstitial.loadAd()
            }

            AdType.REWARDED -> {
                // getInstance returns the SDK's rewarded ad for this unit; each call installs a
                // new listener on it.
                val rewarded = MaxRewardedAd.getInstance(adUnitId, container?.context)
                rewarded.setListener(object : MaxRewardedAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        onAdLoaded?.invoke(rewarded)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        onAdFailed?.invoke(error)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {}
                    override fun onAdHidden(ad: MaxAd) {}
                    override fun onAdClicked(ad: MaxAd) {
                        onAdClicked?.invoke()
                    }

                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        // Completion fires only when a reward is granted, so closing the ad early
                        // reports nothing.
                        onAdCompleted?.invoke(true)
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                })
                rewarded.loadAd()
            }
        }
    }

    private fun renderAd(
        nativeAdView: MaxNativeAdView,
        container: ViewGroup?,
        loader: MaxNativeAdLoader,
        onAdLoaded: ((Any) -> Unit)?,
        ad: MaxAd
    ) {
        // Move the view only when it is not already attached to the target container
        if (nativeAdView.parent != container) {
            (nativeAdView.parent as? ViewGroup)?.removeView(nativeAdView)
            container?.addView(nativeAdView)
        }
        // render fills the bound views with the ad's assets before onAdLoaded receives the MaxAd.
        loader.render(nativeAdView, ad)
        onAdLoaded?.invoke(ad)
    }

    /**
     * Pacing state for shouldShowInterstitial: the first index to use, the spacing between uses,
     * and how many opportunities have been seen.
     */
    private var initialIndex = 0
    private var loop = 1
    private var currentIndex = 0

    var isInterstitialAd = true

    fun setAdLoop(startIndex: Int, step: Int) {
        initialIndex = startIndex
        // A step below 1 becomes 1, keeping the modulo in shouldShowInterstitial off zero.
        loop = step.coerceAtLeast(1)
    }

    fun shouldShowInterstitial(): Boolean {
        // Example: startIndex 2 and step 3 give indices 0 and 1 false, 2 true, 3 and 4 false, 5
        // true. The counter advances on every call, whatever the result.
        val shouldShow = currentIndex >= initialIndex && (currentIndex - initialIndex) % loop == 0
        currentIndex++
        return shouldShow
    }

    fun resetCounter(startIndex: Int? = 0) {
        // Called with null or no argument, it restarts the count at 0.
        currentIndex = startIndex ?: 0
    }

    fun showMediationDebugger() {
        // Does nothing until initSdk has assigned sdk.
        sdk?.showMediationDebugger()
    }
}
