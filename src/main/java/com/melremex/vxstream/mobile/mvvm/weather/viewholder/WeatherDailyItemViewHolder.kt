/*
 * Fills one row of a daily weather list with a weekday label, the rain chance, a Glide-loaded
 * icon, whole-degree max and min temperatures, and a vertical bar that places the day's range
 * within the overall span carried on each entry. The entry's position type decides whether the
 * divider shows and which card corners are rounded, and the rounded sides swap when the isRTL
 * resource is true. bind does all of this in one pass and calls formatToDayOfWeek for the label.
 * Apart from the lazily read RTL flag, the holder keeps no state between binds.
 */
package com.melremex.vxstream.mobile.mvvm.weather.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melremex.pray.model.viewEntity.DailyViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemWeatherDailyBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

class WeatherDailyItemViewHolder(val binding: ItemWeatherDailyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read on the first bind and reused for every later item bound to this holder.
     */
    val isRtlDevice by lazy { binding.root.context.resources.getBoolean(R.bool.isRTL) }
    fun bind(weatherDailyViewEntity: DailyViewEntity) {
        binding.tvDay.text = formatToDayOfWeek(weatherDailyViewEntity.time)
        binding.tvHumidity.text = "${weatherDailyViewEntity.rainChance}%"
        Glide.with(binding.root.context)
            .load(weatherDailyViewEntity.weatherIcon)
            .into(binding.ivWeatherIcon)
        // toInt truncates toward zero, so 21.9 shows as 21 and -3.7 as -3. The bar below uses the
        // same truncated values, so the labels and the bar agree.
        binding.tvTemperatureMax.text = weatherDailyViewEntity.temperatureMax.c.toInt().toString()
        binding.tvTemperatureMin.text = weatherDailyViewEntity.temperatureMin.c.toInt().toString()

        // The divider is hidden for LAST and ONLY_ONE_ITEM, so no line trails the final row. Every
        // other type shows it. Both branches assign a value, so a recycled holder never keeps the
        // previous item's visibility.
        binding.vDividerWeatherDaily.visibility =
            if (weatherDailyViewEntity.recyclerViewPositionType  == RecyclerViewPositionType.LAST
                || weatherDailyViewEntity.recyclerViewPositionType  == RecyclerViewPositionType.ONLY_ONE_ITEM
            ) View.GONE else View.VISIBLE

        // The shape starts from a fresh all-square model on every bind, so corners rounded for an
        // earlier item never carry over to a recycled holder.
        val shapeAppearanceBuilder = ShapeAppearanceModel().toBuilder()
        val radius = 15.dpToPx().toFloat()

        // FIRST rounds the leading edge and LAST the trailing edge. In RTL the leading edge is the
        // right side, so the two swap. ONLY_ONE_ITEM rounds all four corners either way, and any
        // other type stays square.
        if(isRtlDevice){
            when (weatherDailyViewEntity.recyclerViewPositionType) {
                RecyclerViewPositionType.FIRST -> {
                    shapeAppearanceBuilder.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }
                RecyclerViewPositionType.LAST -> {
                    shapeAppearanceBuilder.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                }
                RecyclerViewPositionType.ONLY_ONE_ITEM -> {
                    shapeAppearanceBuilder.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }
                else -> {}
            }
        }else{
            when (weatherDailyViewEntity.recyclerViewPositionType) {
                RecyclerViewPositionType.FIRST -> {
                    shapeAppearanceBuilder.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                }
                RecyclerViewPositionType.LAST -> {
                    shapeAppearanceBuilder.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }
                RecyclerViewPositionType.ONLY_ONE_ITEM -> {
                    shapeAppearanceBuilder.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearanceBuilder.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }
                else -> {}
            }
        }

        // A new drawable is built and set on every bind, so the card's shape always matches the
        // current item.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceBuilder.build()).apply {
            fillColor =
                ColorStateList.valueOf(ContextCompat.getColor(binding.cardView.context, R.color.test_blue))
        }
        binding.cardView.background = shapeDrawable
        binding.cardView.invalidate()

        //region temperature range bar: day's min/max placed within the overall min/max
        val totalTemperaTureMax = weatherDailyViewEntity.totalTemperaTureMax
        val totalTemperaTureMin = weatherDailyViewEntity.totalTemperaTureMin
        // This is the overall span the bar is scaled against. For example, an overall max of 30
        // and min of 10 give 20.
        val totalRange = abs(totalTemperaTureMax - totalTemperaTureMin)
        val dailyRange = abs(
            weatherDailyViewEntity.temperatureMax.c.toInt() - weatherDailyViewEntity.temperatureMin.c.toInt()
        )
        val rangeMaxSpace = 248.dpToPx() - 50.dpToPx()
        // Integer division, with the divisor held at 1 or more. Example: 396 px (198 dp at density 2)
        // over a 20-degree span gives 19 px per degree. The three heights then total 380 px, a
        // little short of the full space.
        val pxPerDegree = rangeMaxSpace / totalRange.coerceAtLeast(1)
        // The gap above the bar is the distance from the overall max down to the day's max. For
        // example, with 19 px per degree, overall 30/10 and a day of 25/15, the top gap is
        // 5*19=95, the bar is 10*19=190 and the bottom gap is 5*19=95.
        val topHeight =
            abs(totalTemperaTureMax - weatherDailyViewEntity.temperatureMax.c.toInt()) * pxPerDegree
        val barHeight = dailyRange * pxPerDegree
        val bottomHeight =
            abs(weatherDailyViewEntity.temperatureMin.c.toInt() - totalTemperaTureMin) * pxPerDegree

        binding.bottomView.apply {
            // The cast throws unless the parent is a LinearLayout. Assigning layoutParams back
            // makes the view lay out again at the new height.
            val params = layoutParams as LinearLayout.LayoutParams
            // Both spacers are clamped to at least 1 px when the day reaches an overall extreme.
            // The bar itself can be 0 px when the day's max equals its min.
            params.height = if (bottomHeight > 0) bottomHeight else 1
            layoutParams = params
        }
        binding.topView.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = if (topHeight > 0) topHeight else 1
            layoutParams = params
        }
        binding.temperatureBar.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.height = barHeight
            layoutParams = params
        }
        //endregion
    }

    /**
     * The pattern requires milliseconds and an offset. LocalDateTime drops that offset, so the
     * weekday comes from the date as written, not from the device's zone. The day name is the
     * short form in the default locale. Input that does not match throws DateTimeParseException
     * out of bind.
     */
    fun formatToDayOfWeek(dateString: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        val dateTime = LocalDateTime.parse(dateString, formatter)
        return dateTime.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }
}
