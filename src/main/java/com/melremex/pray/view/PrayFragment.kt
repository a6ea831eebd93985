/*
 * Shows the day's prayer times for the device's location and keeps a countdown to the next prayer.
 * On attach it registers a location callback and checks the location permission. A fix stores lat
 * and lon, seeds the reminder preferences, sends the load events through accept and asks for the
 * place name. The view model's stored PrayModel comes back through render, which dispatches on the
 * Operation type. When the countdown passes the next prayer, the permission check runs again, so
 * the same fetch-and-load cycle repeats with fresh data.
 */
package com.melremex.pray.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.melremex.pray.R
import com.melremex.pray.adapter.PrayTimesAdapter
import com.melremex.pray.adapter.PrayTimesAdapterListener
import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.databinding.ViewPrayFragmentBinding
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.entity.PrayerMethod
import com.melremex.pray.model.entity.PrayerOfTime
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.event.LoadMultiplePrayTimesEvent
import com.melremex.pray.model.event.LoadPrayTimesEvent
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.util.bindProgresss
import com.melremex.pray.util.clicks
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showError
import com.melremex.pray.util.timeZone
import com.melremex.pray.util.toRemainingTime
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.pray.vm.PrayFragmentViewModel
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.isNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The day's prayer times for the current location: next prayer with a countdown, the list of
 * times (the speaker opens the reminders), the calculation method and the Ramadan calendar.
 * Follows the older PrayFragment of com.melremex.vxstream.mobile.view with this package's model.
 */
class PrayFragment : AbstractFragment<PrayModel, PrayFragmentViewModel, ViewPrayFragmentBinding>(), PrayFragmentView,
    (LayoutInflater) -> ViewBinding by ViewPrayFragmentBinding::inflate {

    override val layoutRes: Int = R.layout.view_pray_fragment

    /**
     * Created on first use with the default locale at that moment, giving the weekday, the day
     * number and the full month name.
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()) }

    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var activeProfile: Variable<Profile>
    @Inject lateinit var preferenceRepository: PreferenceRepository
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var scheduler: AlarmScheduler
    @Inject lateinit var activeUser: Variable<User>

    /**
     * Starts as an empty handle so startTimer can dispose it before any countdown has begun.
     */
    private var disposableForTimer: Disposable = Disposables.empty()

    /**
     * Backs the adapter; renderReyclerView replaces its whole contents on each day render.
     */
    private val datasetPrayerTime = ObservableList<PrayerTime>()

    /**
     * Every row tap opens the reminder screen, whichever prayer was tapped.
     */
    private val prayTimesAdapter: PrayTimesAdapter = PrayTimesAdapter(datasetPrayerTime, object : PrayTimesAdapterListener {
        override fun onItemClick(value: PrayerTime) {
            openPrayReminder()
        }
    })

    /**
     * Set only by a successful location response; null until the first fix.
     */
    var lat: Double? = null
    var lon: Double? = null
    /**
     * Filled by Operation type 2 and read only by openPrayReminder.
     */
    private var multiplePrayEntity: MultiplePrayEntity? = null
    /**
     * The last non-empty place name shown, passed on to the reminder screen.
     */
    var currentLocation: String? = null

    /**
     * Milliseconds the countdown runs past the next prayer time before reloading.
     */
    var extreCounter: Int = 3000

    companion object {
        @JvmStatic
        fun newInstance(): PrayFragment = PrayFragment()

        /**
         * Number of days requested for the reminder data.
         */
        private const val MULTIPLY_PRAY_DAYS = 7
    }

    /**
     * Responses other than Success are ignored, leaving the previous coordinates in place.
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            if (value is LocationResponse.Success) {
                lat = value.lat
                lon = value.lon
                // This must run before checkIsThereSelectedPrayMethod. The multi-day load reads
                // the reminder coordinates, time zone and method from the preferences, and on the
                // first fix those would otherwise still be unset.
                setReminderPrefsWhenIsEmtpy(latitude = value.lat, longitude = value.lon)
                checkIsThereSelectedPrayMethod()
                // The place's name comes back through render as an Operation of type 32.
                accept(LoadGeocodeEvent(value.lat, value.lon))
            }
        }
    }

    override fun setUp(state: Bundle?) {
        binding.btnNavigateRamadanCalender.setOnClickListener {
            // Taps do nothing until a location fix has set both coordinates.
            if (lat != null && lon != null) {
                resolveActivity(RamadanCalendarActivity::class.java, Bundle().apply {
                    putDouble("bundle.args.lat", lat!!)
                    putDouble("bundle.args.lon", lon!!)
                })
            }
        }
        binding.btnNavigateback.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // This module's binding has no fields for the compass and reminder buttons of the layout.
        binding.root.findViewById<View>(com.melremex.vxstream.mobile.R.id.btnNavigateCompass).setOnClickListener { resolveActivity(PrayCompassActivity::class.java) }
        binding.root.findViewById<View>(com.melremex.vxstream.mobile.R.id.btnReminder).setOnClickListener { openPrayReminder() }
        binding.viewRecycler.apply {
            // Keeps up to 10 off-screen rows built instead of rebinding them.
            setItemViewCacheSize(10)
            adapter = prayTimesAdapter
        }
    }

    /**
     * Each reminder preference is filled only while unset, so the first known values stick.
     */
    private fun setReminderPrefsWhenIsEmtpy(latitude: Double, longitude: Double) {
        // 0.0 counts as unset here, so any stored coordinate of exactly 0.0 is replaced by the new
        // one.
        if (preferenceRepository.reminderLatitude == 0.0) {
            preferenceRepository.reminderLatitude = latitude
        }
        if (preferenceRepository.reminderLongitude == 0.0) {
            preferenceRepository.reminderLongitude = longitude
        }
        if (preferenceRepository.reminderTimeZone.isNullOrEmpty()) {
            preferenceRepository.reminderTimeZone = timeZone()
        }
        if (preferenceRepository.reminderLanguage.isNullOrEmpty()) {
            preferenceRepository.reminderLanguage = languageManager.locale().language
        }
    }

    override fun attach() {
        super.attach()
        locationManager.addLocationCallback(locationCallback)
        // Either requests a location at once or shows the permission dialog, whose result
        // continues the same path.
        isLocationPermissionGranted()

        // The progress view shows only while the state is an Operation of type 1.
        disposeBag += viewModel.state()
            .map { state -> state is Operation && state.type == 1 }
            .subscribe(binding.viewProgress::bindProgresss)

        disposeBag += bindChangeMethodClick().subscribe {
            showPrayMethodsBottomSheet()
        }
        disposeBag += bindGoToSettingsClick().subscribe {
            // Opens this app's details screen in system settings, where location access can be
            // granted after a denial.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", binding.root.context.packageName, null)
            startActivity(intent)
        }
        disposeBag += viewModel.storage()
            .subscribe(::render)
    }

    override fun detach() {
        super.detach()
        // Without this, location responses arriving after detach would still update lat, lon and
        // the preferences and send events.
        locationManager.removeLocationCallback(locationCallback)
    }

    override fun render(model: PrayModel) {
        // Idle changes nothing on screen, and Failure only shows the error.
        when (model.state) {
            is Idle -> {}
            is Failure -> showError(model.state.error)
            is Operation -> {
                // Type 1 carries the day's data, type 2 the days the reminder screen needs, type 32
                // the place's name.
                when (model.state.type) {
                    1 -> {
                        renderDateTexts(model.data.prayerDay?.gregorianDate, model.data.prayerDay?.hijriDateText)
                        renderCircleData(model.data.nextPrayer)
                        renderLocationText(model.data.location)
                        renderChangePrayMethod(model.data.prayerMethod)
                        renderReyclerView(model.data.prayerDay?.prayerTimes)
                        // Started after the views are filled, so each day render replaces any
                        // running countdown.
                        startTimer(model.data.currentPrayer, model.data.nextPrayer)
                        renderRamadanCalenderVisibility(model.data.ramadanCalendarAction)
                    }
                    // Only stored, not shown; the reminder screen stays closed until this arrives.
                    2 -> multiplePrayEntity = model.multiplePrayData
                    32 -> renderLocationText(model.geocodingString)
                }
            }
        }
    }

    private fun openPrayReminder() {
        // Nothing opens until the multi-day data has loaded.
        val multiplePray = multiplePrayEntity ?: return
        resolveActivity(PrayReminderActivity::class.java, Bundle().apply {
            putParcelable("bundle.args.multiple.pray", multiplePray)
            // The coordinates and place name are added only when known, so the reminder screen may
            // receive a bundle without them.
            lat?.let { putDouble("bundle.args.lat", it) }
            lon?.let { putDouble("bundle.args.lon", it) }
            putString("bundle.args.time.zone", timeZone())
            currentLocation?.let { putString("bundle.args.current.location", it) }
        })
    }

    private fun renderRamadanCalenderVisibility(showCalender: Boolean?) {
        if (showCalender != null) {
            // INVISIBLE keeps the button's space in the layout, and a null value leaves the
            // current visibility unchanged.
            binding.btnNavigateRamadanCalender.visibility = if (showCalender) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun renderReyclerView(prayerTimes: List<PrayerTime>?) {
        if (prayerTimes != null) {
            // A null list leaves the previous rows; otherwise the list is emptied and refilled.
            datasetPrayerTime.clear()
            datasetPrayerTime.addAll(prayerTimes)
        }
    }

    private fun renderChangePrayMethod(prayerMethod: PrayerMethod?) {
        val title = prayerMethod?.title
        if (title != null) {
            binding.tvMethodName.text = title
        }
    }

    /**
     * The day's data carries no place and the geocode request starts with an empty name, so an
     * empty one leaves the name already shown.
     */
    private fun renderLocationText(location: String?) {
        if (location != null && location.isNotEmpty()) {
            currentLocation = location
            binding.tvLocation.text = location
            if (preferenceRepository.reminderLocationName.isNullOrEmpty()) {
                preferenceRepository.reminderLocationName = location
            }
        }
    }

    private fun renderCircleData(nextPrayer: PrayerOfTime?) {
        // title is a string resource id resolved with getString.
        nextPrayer?.title?.let { binding.tvCpTitle.text = getString(it) }
        nextPrayer?.value?.let { binding.tvCpBottomTitle.text = it }
    }

    private fun renderDateTexts(gregorianDate: Date?, hijriDateText: String?) {
        if (gregorianDate != null) {
            binding.tvDate.text = dateFormat.format(gregorianDate)
        }
        if (hijriDateText != null) {
            binding.tvDateIslamic.text = hijriDateText
        }
    }

    private fun startTimer(currentPrayer: PrayerOfTime?, nextPrayer: PrayerOfTime?) {
        // Without a next prayer date it returns before disposing, so any countdown already running
        // keeps going.
        val nextPrayDate = nextPrayer?.date ?: return
        // Only one countdown runs; each day render starts a new one.
        disposableForTimer.dispose()
        // Ticks until shortly after the next prayer, then checks the location and reloads.
        val totalTime = nextPrayDate.time - System.currentTimeMillis() + extreCounter
        disposableForTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .take(totalTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnComplete { isLocationPermissionGranted() }
            .subscribe {
                val remainingTime = nextPrayDate.time - System.currentTimeMillis()
                val currentPrayerTime = currentPrayer?.date
                if (currentPrayerTime != null) {
                    // The share of the time between the two prayers that has passed.
                    val internalTime = nextPrayDate.time - currentPrayerTime.time
                    val progress = System.currentTimeMillis() - currentPrayerTime.time
                    // Example: current prayer 12:00, next 15:00, now 13:30. internalTime is 3 h
                    // and progress is 1.5 h, giving 50.
                    val percent = ((progress.toFloat() / internalTime) * 100).toInt()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.cpIndicator.setProgress(percent, true)
                    } else {
                        binding.cpIndicator.progress = percent
                    }
                }
                // The countdown stops at zero during the extra milliseconds after the prayer time
                // instead of going negative.
                binding.tvTimer.text = (if (remainingTime > 0) remainingTime else 0L).toRemainingTime()
            }
    }

    private fun isLocationPermissionGranted() {
        context?.let {
            // Either coarse or fine access is enough to request a location.
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                getCurrentLocation()
            } else {
                // The result arrives in locationPermissionRequest, which either fetches the
                // location or shows the denied container.
                locationPermissionRequest.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        ) {
            getCurrentLocation()
        } else {
            // Granting neither permission leaves the denied container showing, and no location is
            // requested.
            showLocationPermissionDeniedDesign(permissionDenided = true)
        }
    }

    private fun showLocationPermissionDeniedDesign(permissionDenided: Boolean) {
        binding.lnrPermissionDeniedContainer.visibility = if (permissionDenided) View.VISIBLE else View.GONE
    }

    fun getCurrentLocation() {
        // Hides the denied container before each request, so a later grant removes it.
        showLocationPermissionDeniedDesign(false)
        locationManager.getCurrentLocation()
    }

    private fun showPrayMethodsBottomSheet() {
        val bottomSheet = PrayMethodBottomSheetFragment.newInstance(preferenceRepository.prayMethod)
        bottomSheet.setCallback(object : PrayMethodsCallback {
            override fun onSelectPrayMethods(selectedMethod: PrayMethodEntity) {
                // A method without a code is stored as an empty string.
                // checkIsThereSelectedPrayMethod treats that as no method and opens this sheet
                // again.
                preferenceRepository.prayMethod = selectedMethod.code ?: ""
                // The reminder method is set only the first time; later choices change only the
                // day's method.
                if (preferenceRepository.reminderCalculationMethodCode.isNullOrEmpty()) {
                    preferenceRepository.reminderCalculationMethodCode = selectedMethod.code ?: ""
                }
                // Reloads the times with the newly chosen method.
                checkIsThereSelectedPrayMethod()
            }
        })
        bottomSheet.show(childFragmentManager, "PrayMethodBottomSheetFragment")
    }

    /**
     * With no method saved, the method sheet opens. With a method but no coordinates, a location
     * is requested, and its callback comes back here. With both, the day's times load, and the
     * reminder days load for the stored reminder values.
     */
    private fun checkIsThereSelectedPrayMethod() {
        if (preferenceRepository.prayMethod.isNotNullOrEmpty()) {
            val latitude = lat
            val longitude = lon
            if (latitude != null && longitude != null) {
                accept(LoadPrayTimesEvent(latitude, longitude, preferenceRepository.prayMethod, timeZone(), requireContext()))
                accept(
                    LoadMultiplePrayTimesEvent(
                        preferenceRepository.reminderLatitude,
                        preferenceRepository.reminderLongitude,
                        preferenceRepository.reminderCalculationMethodCode.takeUnless { it.isNullOrEmpty() } ?: preferenceRepository.prayMethod,
                        preferenceRepository.reminderTimeZone,
                        MULTIPLY_PRAY_DAYS
                    )
                )
            } else {
                // Its Success response sets lat and lon and calls back into this method.
                getCurrentLocation()
            }
        } else {
            // Choosing a method in the sheet calls this method again through the sheet's callback.
            showPrayMethodsBottomSheet()
        }
    }

    override fun onStart() {
        super.onStart()
        // The handle disposed in onStop is replaced by an empty one, so no countdown runs until
        // the next day render calls startTimer.
        disposableForTimer = Disposables.empty()
    }

    override fun onStop() {
        super.onStop()
        // Stops the per-second ticks and the reload at completion while the fragment is not
        // visible.
        disposableForTimer.dispose()
    }

    override fun bindChangeMethodClick(): Observable<Boolean> {
        // Each tap is mapped to true; the value carries nothing, and only the emission matters.
        return binding.tvChangeMethod.clicks().map { true }
    }

    override fun bindGoToSettingsClick(): Observable<Boolean> {
        return binding.tvSettings.clicks().map { true }
    }
}
