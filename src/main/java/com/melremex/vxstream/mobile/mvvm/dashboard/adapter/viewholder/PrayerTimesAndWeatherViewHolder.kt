/*
 * Binds a dashboard card showing the next prayer, a live countdown with progress, the day's dates
 * and optional weather onto a RecyclerView row. toBind cancels any running countdown and loads the
 * background through Glide, mirroring it when the RTL resource flag is set. It then either shows
 * the disabled container with a button to prayer times or fills the enabled container through the
 * fill helpers. fillPrayData starts the countdown once the root view is laid out, and startTimer
 * runs it in the view tree's lifecycle scope, storing the job in timerJob so a rebind can cancel
 * it.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melremex.pray.util.toRemainingTime
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ViewPrayerTimesAndWeatherItemBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity.WidgetPrayerTimeAndWeatherSection
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class PrayerTimesAndWeatherViewHolder(
    val binding: ViewPrayerTimesAndWeatherItemBinding,
    val locationName: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Shared by every holder through the companion; the locale is captured when the lazy value
         * is first read. The pattern gives the full weekday name, the unpadded day of month and
         * the full month name.
         */
        private val dateFormat by lazy { SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()) }
    }
    /**
     * Handle to the running countdown, cancelled on each rebind so a recycled holder stops ticking
     * for its previous item.
     */
    private var timerJob: Job? = null
    /**
     * Taken from the R.bool.isRTL resource rather than from the view's layout direction.
     */
    val isRtlDevice by lazy { binding.root.context.resources.getBoolean(R.bool.isRTL) }

    init {
        binding.root.setOnClickListener {
            SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.TabPray.PrayTimes)
        }
    }

    fun toBind(item: WidgetPrayerTimeAndWeatherSection) {
        timerJob?.cancel()
        timerJob = null
        with(binding) {
            // A CustomTarget lets the drawable be mirrored before it is set; onLoadCleared does
            // nothing, so a cleared load leaves the last background in place.
            Glide.with(root.context).load(item.bgImage).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    var draw = resource
                    // Mirror the background horizontally for right-to-left layouts
                    if (isRtlDevice) {
                        val bitmap = draw.toBitmap()
                        // preScale(-1, 1) flips the x axis, and createBitmap with this matrix
                        // returns a new bitmap of the same width and height, mirrored left to
                        // right.
                        val matrix = Matrix().apply { preScale(-1.0f, 1.0f) }
                        val mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                        draw = BitmapDrawable(binding.root.context.resources, mirrored)
                    }
                    containerEnabled.background = draw
                    containerDisabled.background = draw
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            tvSettingsDesc.text = "onboarding_selam_card_location_set".toLocalized()
            // This branch starts no timer, and since timerJob was cancelled above, the countdown
            // stays stopped.
            if (item.needToGoToPrayerTimes) {
                containerEnabled.isVisible = false
                containerDisabled.isVisible = true
                btGoToSettings.text = "onboarding_selam_card_open_times".toLocalized()
                btGoToSettings.setOnClickListener {
                    SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.TabPray.PrayTimes)
                }
            } else {
                containerEnabled.isVisible = true
                containerDisabled.isVisible = false
                if (item.hasWeather) {
                    fillWeatherData(item)
                    fillUserName(item)
                } else hideWeatherViews()
                fillDateTimeData(item)
                // The Huawei flavor shows the location name passed to the constructor instead of
                // the item's geoString.
                if(isHuaweiProductFlavor())
                    tvLocation.text = locationName
                else fillGeoString(item)
                fillPrayData(item)
            }
        }
    }

    private fun fillUserName(item: WidgetPrayerTimeAndWeatherSection) = with(binding) {
        tvUserName.isVisible = true
        tvSelamText.isVisible = true
        tvSelamText.text = "onboarding_selam_card_selam".toLocalized()
        // A null full name is shown as empty text.
        tvUserName.text = item.widgetPrayerTimeAndWeatherViewEntity.fullUserName ?: ""
    }

    /**
     * The greeting views are hidden too, because fillUserName is only called when weather is
     * present.
     */
    private fun hideWeatherViews() = with(binding) {
        imgWeather.isVisible = false
        tvWeathertemperature.isVisible = false
        tvWeatherDegreetemperatureFell.isVisible = false
        tvUserName.isVisible = false
        tvSelamText.isVisible = false
    }

    private fun startTimer(
        nextPrayDate: Date,
        item: WidgetPrayerTimeAndWeatherSection
    ): Job? {
        // Returns null when no lifecycle owner is found in the view tree, and then no countdown
        // runs. The loop ends when the job is cancelled or the lifecycle scope is destroyed.
        return binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            while (isActive) {
                yield()
                // Each tick launches a child coroutine for the update, while the outer loop waits
                // 1000 ms between ticks.
                launch {
                    val millisUntilFinished = nextPrayDate.time - System.currentTimeMillis()
                    // Without a current prayer date, nothing is updated on this tick.
                    item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.currentPrayer?.date?.let { currentPrayer ->
                        val totalDuration = nextPrayDate.time - currentPrayer.time
                        val elapsedDuration = System.currentTimeMillis() - currentPrayer.time
                        // Elapsed share of the interval between prayers, for example current
                        // prayer at T and next at T+60 min with 15 min elapsed gives 15/60*100 =
                        // 25. Once the next prayer has passed, the value exceeds 100.
                        val progress = (elapsedDuration.toFloat() / totalDuration) * 100
                        binding.cpIndicator.setProgress(progress.toInt(), true)
                        // Negative remaining time is clamped, so the countdown shows zero instead
                        // of a negative duration.
                        binding.tvCountDown.text = if (millisUntilFinished > 0) {
                            millisUntilFinished.toRemainingTime()
                        } else {
                            0L.toRemainingTime()
                        }
                    }
                }
                delay(1000)
            }
        }
    }

    private fun fillPrayData(item: WidgetPrayerTimeAndWeatherSection) = with(binding) {
        item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.nextPrayer?.title?.let {
            // The title is a string resource id resolved through the item view's context.
            tvPrayTitle.text = itemView.context.getString(it)
        }
        item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.nextPrayer?.value?.let { tvTime.text = it }
        val nextPrayDate = item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.nextPrayer?.date
        if (nextPrayDate != null) {
            root.apply {
                // If the view is already laid out with no pending layout, the timer starts now.
                // Otherwise it waits for the next layout pass, and the listener removes itself so
                // it fires only once.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    timerJob?.cancel()
                    timerJob = startTimer(nextPrayDate, item)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            timerJob?.cancel()
                            timerJob = startTimer(nextPrayDate, item)
                        }
                    })
                }
            }
        }
    }

    private fun fillGeoString(item: WidgetPrayerTimeAndWeatherSection) = with(binding) {
        item.widgetPrayerTimeAndWeatherViewEntity.geoString?.let { tvLocation.text = it }
    }

    private fun fillDateTimeData(item: WidgetPrayerTimeAndWeatherSection) = with(binding) {
        // Missing dates leave the views' current text unchanged.
        item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.prayerDay?.gregorianDate?.let { tvTimeDay.text = dateFormat.format(it) }
        item.widgetPrayerTimeAndWeatherViewEntity.prayEntity?.prayerDay?.hijriDateText?.let { dateTimeHijriTextView.text = it }
    }

    private fun fillWeatherData(item: WidgetPrayerTimeAndWeatherSection) = with(binding) {
        imgWeather.isVisible = true
        tvWeathertemperature.isVisible = true
        tvWeatherDegreetemperatureFell.isVisible = true
        GlideApp.with(imgWeather).load(item.widgetPrayerTimeAndWeatherViewEntity.weatherImage).into(imgWeather)
        // toInt truncates toward zero, so 23.7 becomes "23/".
        tvWeathertemperature.text = "${item.widgetPrayerTimeAndWeatherViewEntity.temperature.toInt()}/"
        // The felt temperature follows with a °C suffix, for example 21.9 gives "21°C".
        tvWeatherDegreetemperatureFell.text = "${item.widgetPrayerTimeAndWeatherViewEntity.temperatureFeel.toInt()}°C"
    }
}
