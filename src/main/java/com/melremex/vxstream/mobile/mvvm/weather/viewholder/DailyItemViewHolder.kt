/*
 * View holder for a row that holds a nested horizontal list of daily weather entries. The inner
 * adapter and layout manager are set up once, when the holder is created. bind only pushes a new
 * list into that same adapter.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.DailyViewEntity
import com.melremex.vxstream.mobile.databinding.ItemDailyWeatherRecyclerviewBinding
import com.melremex.vxstream.mobile.mvvm.weather.adapter.DailyAdapter

class DailyItemViewHolder(
    val binding: ItemDailyWeatherRecyclerviewBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val hourlyAdapter = DailyAdapter()

    init {
        setupDailyRecyclerView()
    }

    private fun setupDailyRecyclerView() {
        binding.dailyWeatherRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = hourlyAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * Because the adapter lives as long as the holder, a recycled holder keeps its adapter and
     * just receives the new row's items.
     */
    fun bind(hourlyItems: List<DailyViewEntity>) {
        hourlyAdapter.updateDaily(hourlyItems)
    }
}
