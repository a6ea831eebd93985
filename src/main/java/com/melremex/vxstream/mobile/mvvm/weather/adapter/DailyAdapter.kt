/*
 * Keeps its own list of daily forecast entries and binds each one to a WeatherDailyItemViewHolder.
 * updateDaily replaces the whole list.
 */
package com.melremex.vxstream.mobile.mvvm.weather.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.DailyViewEntity
import com.melremex.vxstream.mobile.databinding.ItemWeatherDailyBinding
import com.melremex.vxstream.mobile.mvvm.weather.viewholder.WeatherDailyItemViewHolder

/**
 * The daily forecast row.
 */
class DailyAdapter : RecyclerView.Adapter<WeatherDailyItemViewHolder>() {

    private val items = mutableListOf<DailyViewEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateDaily(list: List<DailyViewEntity>) {
        // The entries are copied into this list, so later changes to the caller's list don't reach
        // the adapter before the next update.
        items.clear()
        items.addAll(list)
        // No diffing: every update rebinds all rows, which the lint suppression accepts.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WeatherDailyItemViewHolder(
        ItemWeatherDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: WeatherDailyItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
