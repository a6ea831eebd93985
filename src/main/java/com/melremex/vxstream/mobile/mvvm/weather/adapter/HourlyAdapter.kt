/*
 * Keeps its own list of hourly forecast entries and binds each one to a
 * WeatherHourlyItemViewHolder. updateHourly replaces the whole list.
 */
package com.melremex.vxstream.mobile.mvvm.weather.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.HourlyViewEntity
import com.melremex.vxstream.mobile.databinding.ItemWeatherHourlyBinding
import com.melremex.vxstream.mobile.mvvm.weather.viewholder.WeatherHourlyItemViewHolder

/**
 * The hourly forecast row.
 */
class HourlyAdapter : RecyclerView.Adapter<WeatherHourlyItemViewHolder>() {

    private val items = mutableListOf<HourlyViewEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateHourly(list: List<HourlyViewEntity>) {
        // The entries are copied into this list, so later changes to the caller's list don't reach
        // the adapter before the next update.
        items.clear()
        items.addAll(list)
        // No diffing: every update rebinds all rows, which the lint suppression accepts.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WeatherHourlyItemViewHolder(
        ItemWeatherHourlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: WeatherHourlyItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
