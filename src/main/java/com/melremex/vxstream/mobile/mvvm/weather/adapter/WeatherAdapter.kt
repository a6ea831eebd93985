/*
 * Renders a mixed list of weather sections with one view type per section subtype. getItemViewType
 * maps each subtype to a constant, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts it back by the item's subtype. The location name and the two location
 * flags are fixed at construction and reach only the current-conditions holder. updateWeatherData
 * replaces all sections and rebinds every row.
 */
package com.melremex.vxstream.mobile.mvvm.weather.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.WeatherSectionViewEntity
import com.melremex.vxstream.mobile.databinding.ItemDailyWeatherRecyclerviewBinding
import com.melremex.vxstream.mobile.databinding.ItemHourlyWeatherRecyclerviewBinding
import com.melremex.vxstream.mobile.databinding.ItemWeatherCurrentBinding
import com.melremex.vxstream.mobile.mvvm.weather.viewholder.DailyItemViewHolder
import com.melremex.vxstream.mobile.mvvm.weather.viewholder.HourlyItemViewHolder
import com.melremex.vxstream.mobile.mvvm.weather.viewholder.WeatherCurrentItemViewHolder

/**
 * The weather tab: current conditions, then the hourly row, then the daily row. Empty until the
 * weather data arrives.
 */
class WeatherAdapter(
    private val locationName: String,
    private val hasLocationPermission: Boolean,
    private val isLocationEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<WeatherSectionViewEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateWeatherData(list: List<WeatherSectionViewEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The when has no else, so a new section subtype won't compile here until it is given a view
     * type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is WeatherSectionViewEntity.WeatherCurrentItem -> TYPE_CURRENT
        is WeatherSectionViewEntity.WeatherHourlyItem -> TYPE_HOURLY
        is WeatherSectionViewEntity.WeatherDailyItem -> TYPE_DAILY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CURRENT -> WeatherCurrentItemViewHolder(
                ItemWeatherCurrentBinding.inflate(inflater, parent, false),
                locationName,
                hasLocationPermission,
                isLocationEnabled
            )
            TYPE_HOURLY -> HourlyItemViewHolder(ItemHourlyWeatherRecyclerviewBinding.inflate(inflater, parent, false))
            else -> DailyItemViewHolder(ItemDailyWeatherRecyclerviewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewType and this when both pick by the same item at the
        // same position, so the holder created for that type matches.
        when (val item = items[position]) {
            is WeatherSectionViewEntity.WeatherCurrentItem ->
                (holder as WeatherCurrentItemViewHolder).bind(item.weatherCurrentViewEntity)
            is WeatherSectionViewEntity.WeatherHourlyItem ->
                (holder as HourlyItemViewHolder).bind(item.weatherHourlyViewEntity)
            is WeatherSectionViewEntity.WeatherDailyItem ->
                (holder as DailyItemViewHolder).bind(item.weatherDailyViewEntity)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These are only view-type tags inside this adapter; they just need to be distinct.
     */
    companion object {
        private const val TYPE_CURRENT = 0
        private const val TYPE_HOURLY = 1
        private const val TYPE_DAILY = 2
    }
}
