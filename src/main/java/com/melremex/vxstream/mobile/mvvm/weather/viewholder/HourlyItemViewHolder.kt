/*
 * View holder for a row that holds a nested horizontal list of hourly weather entries. The layout
 * manager and adapter are attached once, in init. Later binds only replace the adapter's data.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.HourlyViewEntity
import com.melremex.vxstream.mobile.databinding.ItemHourlyWeatherRecyclerviewBinding
import com.melremex.vxstream.mobile.mvvm.weather.adapter.HourlyAdapter

class HourlyItemViewHolder(
    private val binding: ItemHourlyWeatherRecyclerviewBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val hourlyAdapter = HourlyAdapter()

    init {
        setupHourlyRecyclerView()
    }

    private fun setupHourlyRecyclerView() {
        binding.rvHourlyWeather.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hourlyAdapter
            // setHasFixedSize tells RecyclerView that content changes do not alter the inner
            // list's own size.
            setHasFixedSize(true)
        }
    }

    fun bind(hourlyItems: List<HourlyViewEntity>) {
        hourlyAdapter.updateHourly(hourlyItems)
    }
}
