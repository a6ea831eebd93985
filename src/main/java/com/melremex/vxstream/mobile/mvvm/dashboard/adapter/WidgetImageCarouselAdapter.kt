/*
 * Supplies the pages of a ViewPager carousel from a mutable list, inflating a native ad page or an
 * image page for each entry. When an ad fails to load, the OnAdFailedListener gets the item id;
 * the holding view holder then calls removeById, which removes the entry and notifies the pager.
 * getItemPosition reports every page as gone, so the pager rebuilds all pages from the shortened
 * list.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewItemCarouselPagerAdBinding
import com.melremex.vxstream.mobile.databinding.ViewItemCarouselPagerBinding
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselItemViewEntity
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.util.AdManager

class WidgetImageCarouselAdapter(
    private val list: MutableList<WidgetImageCarouselItemViewEntity>,
    internal val listener: OnAdFailedListener
) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * Each page is keyed by its own root view, because instantiateItem returns the view it added.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemData = list[position]
        val inflater = LayoutInflater.from(container.context)
        val isRtlDevice = container.context.resources.getBoolean(R.bool.isRTL)

        // isAd is nullable, so only an explicit true picks the ad layout; null or false gives the
        // image page.
        val view = if (itemData.isAd == true) {
            ViewItemCarouselPagerAdBinding.inflate(inflater, container, false).apply {
                // The tag comes from the item id, so id "7" gives "play_view_all_7"; a null id
                // puts the text "null" in the tag.
                val nativeTagId = "play_view_all_${itemData.id}"

                AdManager.loadAd(
                    adUnitId = "YOUR_AD_UNIT_ID",
                    adType = AdManager.AdType.NATIVE,
                    container = adContainer,
                    containerKey = nativeTagId,
                    binderLayoutId = R.layout.view_native_ad,
                    onAdLoaded = { ad -> Log.d("Ad", "Ad loaded: $ad") },
                    onAdFailed = { error ->
                        itemData.id?.let { listener.onAdFailed(it) }
                        Log.e("Ad", "Ad failed: $error ${itemData.id}")
                    },
                    onAdClicked = { Log.d("Ad", "Ad clicked") }
                )
            }.root
        } else {
            ViewItemCarouselPagerBinding.inflate(inflater, container, false).apply {
                Glide.with(container.context)
                    .load(itemData.imageUrl)
                    .into(ivImageItem)

                // The carousel holder flips the whole pager on RTL devices, so flipping each image
                // as well cancels the two rotations and the picture reads the normal way.
                if (isRtlDevice) {
                    ivImageItem.rotationY = 180f
                }

                root.setOnClickListener {
                    itemData.routeUrl?.let {
                        SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(it)
                    }
                }
            }.root
        }

        // Both binding roots are cast to ViewGroup; turning clipping off lets children draw past
        // the page bounds.
        container.addView(view as ViewGroup)
        view.apply {
            this.clipChildren = false
            this.clipToPadding = false
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Removes only the first entry with a matching id and does nothing when no entry matches.
     */
    fun removeById(id: String) {
        val index = list.indexOfFirst { it.id == id }
        if (index != -1) {
            list.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * Reporting every page as removed makes notifyDataSetChanged destroy and recreate all pages,
     * so a removed page does not linger.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    interface OnAdFailedListener {
        fun onAdFailed(id: String)
    }
}
