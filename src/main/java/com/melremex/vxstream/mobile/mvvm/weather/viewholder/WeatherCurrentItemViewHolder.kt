/*
 * Binds the current-conditions weather card: the location name, an icon loaded through Glide, rain
 * chance, feels-like temperature, wind and temperature, plus a location on/off indicator. The
 * location name and both location flags are fixed when the holder is constructed, so bind takes
 * only the weather values from the entity.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melremex.pray.model.viewEntity.CurrentViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ItemWeatherCurrentBinding

class WeatherCurrentItemViewHolder(
    private val binding: ItemWeatherCurrentBinding,
    val locationName: String,
    val ispermissionsDenied: Boolean,
    val islocationEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(weatherCurrentViewEntity: CurrentViewEntity) {
        binding.tvLocation.text = locationName
        Glide.with(binding.root.context).load(weatherCurrentViewEntity.weatherIcon)
            .into(binding.ivWeather)
        // The percent sign comes before the value, so a rainChance of 40 shows as %40.
        binding.tvHumidity.text = "%" + weatherCurrentViewEntity.rainChance
        binding.tvRealFell.text = toLocalized("weather_realfeel")
        // toInt truncates toward zero, so 21.8 shows as 21° and -0.5 as 0°.
        binding.tvRealFellCalculated.text =
            "${weatherCurrentViewEntity.temperatureFeel.c.toInt()}°"
        binding.tvWind.text = "${weatherCurrentViewEntity.wind.kph.toInt()}km"
        binding.tvWeather.text = "${weatherCurrentViewEntity.temperature.c.toInt()}°"

        // The on icon shows only when both flags are true; any other combination shows the off
        // icon.
        if (ispermissionsDenied && islocationEnabled) {
            binding.icLocationOn.visibility = View.VISIBLE
            binding.icLocationOff.visibility = View.GONE
        } else {
            binding.icLocationOn.visibility = View.GONE
            binding.icLocationOff.visibility = View.VISIBLE
        }
    }
}
