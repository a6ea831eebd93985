/*
 * Fills one row of an hourly weather list with an hour label, a whole-degree temperature and a
 * Glide-loaded icon. bind calls formatToHourOrNow for the label, which checks the entry against
 * the device clock at the moment of binding.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melremex.pray.model.viewEntity.HourlyViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ItemWeatherHourlyBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WeatherHourlyItemViewHolder(val binding: ItemWeatherHourlyBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(weatherHourlyViewEntity: HourlyViewEntity) {
        binding.tvHourly.text = formatToHourOrNow(weatherHourlyViewEntity.time)
        binding.tvTemperature.text = weatherHourlyViewEntity.temperature.c.toInt().toString()
        Glide.with(binding.root.context)
            .load(weatherHourlyViewEntity.weatherIcon)
            .into(binding.ivWeatherIcon)
    }

    /**
     * The offset in the string is parsed but dropped. The entry counts as now when its hour, day
     * of year and year all match local time, so minutes do not matter: a 14:00 entry shows the
     * localized text from 14:00 through 14:59.
     */
    fun formatToHourOrNow(dateString: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val dateTime = LocalDateTime.parse(dateString, formatter)
        val currentTime = LocalDateTime.now()

        return if (dateTime.hour == currentTime.hour && dateTime.dayOfYear == currentTime.dayOfYear && dateTime.year == currentTime.year) {
            "weather_now".toLocalized()
        } else {
            // Every other entry shows its two-digit 24-hour value, such as 09 or 21.
            dateTime.format(DateTimeFormatter.ofPattern("HH")) // 24-hour format
        }
    }
}
