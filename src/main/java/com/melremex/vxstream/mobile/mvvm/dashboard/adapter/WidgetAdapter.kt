/*
 * Shows the dashboard as a ListAdapter of widget sections, choosing one of six layouts per
 * section. A submodule list whose widget type is SUBMODULE_FAVORITES gets SubmoduleListViewHolder,
 * together with superType. Any other submodule list gets the explore holder. locationName is
 * handed to each prayer-times holder when it is created. The share listener is read through a
 * field each time it fires, so it can be set before or after holders exist.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.mobile.databinding.ItemDailySacredTipsBinding
import com.melremex.vxstream.mobile.databinding.ViewImageCarouselItemBinding
import com.melremex.vxstream.mobile.databinding.ViewPlayLatestContentsItemBinding
import com.melremex.vxstream.mobile.databinding.ViewPrayerTimesAndWeatherItemBinding
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleExploreItemBinding
import com.melremex.vxstream.mobile.databinding.ViewSubmoduleListItemBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.DailySacredTipsViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.ImageCarouselViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.PlayLatestContentsContainerViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.PrayerTimesAndWeatherViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SubmoduleListExploreViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SubmoduleListViewHolder
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.SuperTypeViewHolder
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetDailySacredTipsViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

/**
 * The dashboard's widget list (home and pray tabs): one holder type per widget section.
 * The favourites grid and a plain submodule list share the section class and differ by widget type.
 */
class WidgetAdapter(
    private val superType: SuperTypeViewHolder,
    private val locationName: String
) : ListAdapter<WidgetSectionViewEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * This stays null until a listener is set. Until then, share taps from daily-tips rows do
     * nothing, because of the ?. call in onCreateViewHolder.
     */
    private var widgetShareClickActions: ((WidgetDailySacredTipsViewEntity) -> Unit)? = null

    /**
     * A new listener also reaches holders that already exist, because their lambda reads this
     * field each time it is invoked.
     */
    fun setOnWidgetShareClickActionsListener(listener: (WidgetDailySacredTipsViewEntity) -> Unit) {
        widgetShareClickActions = listener
    }

    /**
     * ListAdapter diffs the new list off the main thread and applies the result later. Submitting
     * the same list instance again is ignored, so callers must pass a new list to trigger an
     * update.
     */
    fun updateWidgets(widgets: List<WidgetSectionViewEntity>) {
        submitList(widgets)
    }

    /**
     * For example, a submodule list with type SUBMODULE_FAVORITES yields 0 and any other submodule
     * list yields 1. A prayer-times section yields 3 and a daily-tips section yields 5.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is WidgetSectionViewEntity.WidgetSubmoduleList ->
            if (item.widgetSubmoduleListViewEntity.type == DashboardWidgetType.SUBMODULE_FAVORITES) TYPE_FAVOURITES
            else TYPE_SUBMODULE_LIST
        is WidgetSectionViewEntity.WidgetImageCarouselSection -> TYPE_IMAGE_CAROUSEL
        is WidgetSectionViewEntity.WidgetPrayerTimeAndWeatherSection -> TYPE_PRAYER_TIMES_AND_WEATHER
        is WidgetSectionViewEntity.WidgetPlayLatestContentsSection -> TYPE_PLAY_LATEST_CONTENTS
        is WidgetSectionViewEntity.WidgetDailySacredTipsSection -> TYPE_DAILY_SACRED_TIPS
    }

    /**
     * The else branch handles TYPE_DAILY_SACRED_TIPS, so any unlisted view type also becomes a
     * daily-tips holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // superType reaches only the favourites holder.
            TYPE_FAVOURITES -> SubmoduleListViewHolder(
                ViewSubmoduleListItemBinding.inflate(inflater, parent, false), superType
            )
            TYPE_SUBMODULE_LIST -> SubmoduleListExploreViewHolder(
                ViewSubmoduleExploreItemBinding.inflate(inflater, parent, false)
            )
            TYPE_IMAGE_CAROUSEL -> ImageCarouselViewHolder(
                ViewImageCarouselItemBinding.inflate(inflater, parent, false)
            )
            // locationName is fixed when the adapter is built and is not refreshed on bind.
            TYPE_PRAYER_TIMES_AND_WEATHER -> PrayerTimesAndWeatherViewHolder(
                ViewPrayerTimesAndWeatherItemBinding.inflate(inflater, parent, false), locationName
            )
            TYPE_PLAY_LATEST_CONTENTS -> PlayLatestContentsContainerViewHolder(
                ViewPlayLatestContentsItemBinding.inflate(inflater, parent, false)
            )
            else -> DailySacredTipsViewHolder(
                ItemDailySacredTipsBinding.inflate(inflater, parent, false)
            ) { widgetShareClickActions?.invoke(it) }
        }
    }

    /**
     * For submodule lists the holder's class decides the bind call, and a holder of any other
     * class is skipped silently. Other sections rely on getItemViewType and cast. The prayer-times
     * holder receives the whole section, while the others receive only the inner view entity.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is WidgetSectionViewEntity.WidgetSubmoduleList -> when (holder) {
                is SubmoduleListViewHolder -> holder.toBind(item.widgetSubmoduleListViewEntity)
                is SubmoduleListExploreViewHolder -> holder.toBind(item.widgetSubmoduleListViewEntity)
            }
            is WidgetSectionViewEntity.WidgetImageCarouselSection ->
                (holder as ImageCarouselViewHolder).toBind(item.widgetImageCarouselViewEntity)
            is WidgetSectionViewEntity.WidgetPrayerTimeAndWeatherSection ->
                (holder as PrayerTimesAndWeatherViewHolder).toBind(item)
            is WidgetSectionViewEntity.WidgetPlayLatestContentsSection ->
                (holder as PlayLatestContentsContainerViewHolder).toBind(item.widgetPlayLatestContentsViewEntity)
            is WidgetSectionViewEntity.WidgetDailySacredTipsSection ->
                (holder as DailySacredTipsViewHolder).toBind(item.widgetDailySacredTipsViewEntity)
        }
    }

    /**
     * The values are private. They only need to match between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_FAVOURITES = 0
        private const val TYPE_SUBMODULE_LIST = 1
        private const val TYPE_IMAGE_CAROUSEL = 2
        private const val TYPE_PRAYER_TIMES_AND_WEATHER = 3
        private const val TYPE_PLAY_LATEST_CONTENTS = 4
        private const val TYPE_DAILY_SACRED_TIPS = 5

        /**
         * Rows match by subclass plus id, and contents are then compared with equals. A section
         * whose id stays the same but whose data changes is rebound, not re-created.
         */
        private val DIFF = object : DiffUtil.ItemCallback<WidgetSectionViewEntity>() {
            override fun areItemsTheSame(oldItem: WidgetSectionViewEntity, newItem: WidgetSectionViewEntity) =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: WidgetSectionViewEntity, newItem: WidgetSectionViewEntity) =
                oldItem == newItem
        }
    }
}
