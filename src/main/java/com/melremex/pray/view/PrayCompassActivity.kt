/*
 * Shows a compass that points toward the qibla. Accelerometer and magnetometer readings become an
 * azimuth, which is pushed as an (old angle, negated azimuth) pair into rxPublisher; attach()
 * subscribes and animates the dial, and each animation frame moves the qibla marker, checks
 * alignment and updates the arrow, text and vibration. Location comes from LocationManager: a fix
 * is saved to PreferenceRepository, turned into a qibla bearing with Qibla and sent to the view
 * model for geocoding, whose result render() shows. When permission is denied, location is off or
 * a fix fails, the saved coordinates are used instead. qibleAngle and mOldAngle are the state that
 * the sensor, animation and location paths share.
 */
package com.melremex.pray.view

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.batoulapps.adhan2.Coordinates
import com.batoulapps.adhan2.Qibla
import com.melremex.pray.R
import com.melremex.pray.base.AbsNetworkAwareActivity
import com.melremex.pray.databinding.ViewCompassActivityBinding
import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.viewEntity.PrayCompassModel
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.clicks
import com.melremex.pray.view.dialog.CommonDialogFragment
import com.melremex.pray.vm.PrayCompassViewModel
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.openAppSettings
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also serves as its own binding factory through invoke(LayoutInflater), which inflates
 * ViewCompassActivityBinding.
 */
class PrayCompassActivity :
    AbsNetworkAwareActivity<PrayCompassModel, PrayCompassViewModel, ViewCompassActivityBinding>(),
    PrayCompassActivityView, (LayoutInflater) -> ViewBinding {


    companion object {
        /**
         * Qibla bearing in degrees, set by processLocation(). It lives in the companion, so every
         * instance shares it and it outlives a single activity.
         */
        var qibleAngle = 0F
        /**
         * Latch so the device vibrates once each time the heading enters the aligned zone, not on
         * every animation frame; vibrate() clears it when the heading leaves.
         */
        private var isVibrateForTrueAngleArea = false

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private const val FULL_CIRCLE = 360F
        private const val HALF_CIRCLE = 180F

    }

    /**
     * At most one dial animation runs at a time: startAnimationForCompass() ignores new headings
     * while this one is running, and onStop() cancels it.
     */
    var animator: ValueAnimator? = null

    /**
     * Set once a successful fix carries its own place name; after that, render() ignores geocoder
     * results (type 32) so they cannot overwrite that name.
     */
    var isHuawei = false

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    var locationName = ""
    /**
     * These lateinit sensors are assigned in setUp() only when both sensor types exist; onStart()
     * and onStop() repeat that check so they never read them uninitialized.
     */
    lateinit var sensorManager: SensorManager
    lateinit var sensorAccelerometer: Sensor
    lateinit var sensorMagneticField: Sensor

    /**
     * Handles the result of the permission prompt. On denial it falls back to the saved
     * coordinates, or shows the denied layout if none are saved, and makes the location card open
     * a dialog that leads to app settings.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val isFineLocationPermissionGranted =
                it[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val isCoarseLocationPermissionGranted =
                it[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

            // Either fine or coarse location is enough to request a fix.
            if (isFineLocationPermissionGranted || isCoarseLocationPermissionGranted) {
                locationManager.getCurrentLocation()
            } else {
                binding.lnrLocationContainer.setOnClickListener {
                    val dialogFragment: CommonDialogFragment =
                        CommonDialogFragment.newInstance(
                            toLocalized("str_location_permission_ask"),
                            toLocalized("str_last_update") + preferenceRepository.lastUpdateTime,
                            toLocalized("str_go_to_settings")
                        )

                    dialogFragment.setDialogLister(object : CommonDialogFragment.DialogListener {
                        override fun onPositiveClick() {
                            openAppSettings()
                        }

                        override fun onDismiss() {

                        }
                    })

                    dialogFragment.show(supportFragmentManager, "CommonDialogFragment")
                }

                if (hasSavedLocationData()) {
                    processLocation()
                    findLocationString(
                        preferenceRepository.prayLatitude,
                        preferenceRepository.prayLongitude
                    )
                } else {
                    showLocationPermissionDeniedDesign(true)
                }
            }
        }

    /**
     * Receives fixes requested by getCurrentLocation(), from setUp(), the permission paths and the
     * refresh dialog.
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(response: LocationResponse) {
            // On failure only saved coordinates are used; if none are saved, the screen is left as
            // it is.
            if (response is LocationResponse.Failure) {

                if (hasSavedLocationData()) {
                    processLocation()
                    findLocationString(
                        preferenceRepository.prayLatitude,
                        preferenceRepository.prayLongitude
                    )
                }
            } else if (response is LocationResponse.Success) {
                // Saved first because processLocation() reads the coordinates from preferences,
                // not from the response.
                preferenceRepository.prayLatitude = response.lat
                preferenceRepository.prayLongitude = response.lon
                checkIfInitialLoadNeeded()
                processLocation()
                findLocationString(response.lat, response.lon)
                // A place name supplied with the fix is shown directly and sets isHuawei, which
                // blocks the later geocoder result.
                if (response.location.isNotNullOrEmpty()) {
                    isHuawei = true
                    if (isHuawei) {
                        renderLocation(response.location ?: "")
                    }
                }
            }
        }
    }

    /**
     * Recomputes the bearing from the saved coordinates, so callers must store the coordinates
     * before calling this.
     */
    private fun processLocation() {
        val dp = Coordinates(
            preferenceRepository.prayLatitude,
            preferenceRepository.prayLongitude
        )
        val qibla = Qibla(dp)
        qibleAngle = qibla.direction.toFloat()
        // The marker sits at the dial's current rotation plus the bearing (setKiblehAngle adds it).
        setKiblehAngle(binding.ivCompass.rotation)
    }

    /**
     * Asks the view model to geocode; the answer comes back through render() as Operation type 32.
     */
    private fun findLocationString(lat: Double, lon: Double) {
        accept(LoadGeocodeEvent(lat, lon))
    }

    override val layoutRes get() = R.layout.view_compass_activity

    private fun updateTextDegree(degree: Float, azimuthInDegressMod: Float) {
        binding.tvDeg.text = degree.toString()
        binding.tvDeg2.text = azimuthInDegressMod.toString()
    }

    /**
     * oldAngle is mOldAngle at publish time; newAngle is the negated azimuth in (-360, 0]. Changes
     * under 5 degrees are dropped to damp jitter.
     */
    fun startAnimationForCompass(oldAngle: Float, newAngle: Float) {
        if (abs(oldAngle - newAngle) < 5) {

            return
        }
        // Headings that arrive during an animation are discarded; the next sensor event publishes
        // a fresh one.
        if (animator != null && animator!!.isRunning)
            return
        // Shortest path, e.g. from -350 to -10: the gap is 340, and -350 is the smaller value, so
        // the start becomes 10 and the dial turns 20 degrees instead of 340. From -10 to -350 the
        // target becomes 10 instead.
        var currentRotation = mOldAngle
        var newRotation = newAngle

        // Rotate the shorter way around the circle
        if (abs(newRotation - currentRotation) > HALF_CIRCLE) {
            if (min(currentRotation, newRotation) != currentRotation)
                newRotation += FULL_CIRCLE
            else
                currentRotation += FULL_CIRCLE
        }
        println("current rotation $currentRotation new rotation $newRotation  ")
        animator = ValueAnimator.ofFloat(currentRotation, newRotation)
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.ivCompass.rotation = value
            // Tracks the drawn rotation on every frame, so the next sensor pair starts from where
            // the dial really is; after a wrapped turn it may differ from the heading by 360,
            // which the wrap logic absorbs.
            mOldAngle = value
            setKiblehAngle(value)
            // -newAngle is the heading in [0, 360). It counts as aligned when within 5 degrees of
            // the qibla bearing, e.g. heading 118 with qibla 120. The difference is wrapped
            // around the circle, so 359 and 1 match.
            val angleDiff = abs(-newAngle - qibleAngle) % FULL_CIRCLE
            foundedAngle(min(angleDiff, FULL_CIRCLE - angleDiff) <= 5)

        }
        // 50 ms per degree, capped at 500 ms; e.g. 8 degrees takes 400 ms and 20 degrees takes 500
        // ms.
        animator?.duration = min(abs(currentRotation - newRotation).toLong() * 50, 500L)
        animator?.start()
        // Set to the target at once; the frames that follow overwrite it with their intermediate
        // values.
        mOldAngle = newAngle


    }

    /**
     * Runs on every animation frame, so it swaps the arrow, marker, text and colour on each frame;
     * vibrate() keeps the haptic pulse to one per entry.
     */
    private fun foundedAngle(isRightAngle: Boolean) {
        binding.ivCompassArrow.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivCompassArrow.context,
                if (isRightAngle) R.drawable.ic_pray_qible_arrow_up_yellow else R.drawable.ic_pray_qible_arrow_up,
            )
        )
        binding.ivKiblah.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivKiblah.context,
                if (isRightAngle) R.drawable.ic_pray_kible_selected else R.drawable.ic_pray_qible_unselected,
            )
        )
        binding.tvDescription.text = toLocalized(if (isRightAngle) "str_compass_right_direction" else "str_compass_info")
        binding.tvDescription.setTextColor(
            ContextCompat.getColor(
                binding.tvDescription.context,
                if (isRightAngle) R.color.sandy else R.color.primary_50,
            )
        )

        vibrate(isRightAngle)


    }


    /**
     * Last rotation applied to, or targeted for, the dial; the sensor listeners read it as the
     * "old" half of each pair.
     */
    var mOldAngle = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.statusBarColor = resources.getColor(R.color.primary_base)
        clearErrorLayout()

    }

    /**
     * Checks permission first, then gets the sensor manager. Without both sensors, a dialog that
     * closes the screen is shown instead of starting location and sensors.
     */
    override fun setUp(state: Bundle?) {
        isLocationPermissionGranted()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        if (checkSensorAvailability()) {
            locationManager.isLocationPermissionGranted(
                locationPermissionRequest = locationPermissionRequest,
                hasPermission = {
                    locationManager.getCurrentLocation()
                },
            )

            // Not null here, because checkSensorAvailability() just found both types.
            sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
            sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!

            // Draws the marker from saved coordinates before any fresh fix arrives.
            if (hasSavedLocationData())
                processLocation()

        } else showAlertDialogForMissingSensors()

        // Shows the cached place name right away.
        if (preferenceRepository.locationName?.isNotNullOrEmpty() == true) {
            renderLocation(preferenceRepository.locationName)
        }
        binding.toolbar.setOnClickListener {
            onBackPressed()

        }
        binding.tvTitle.text = toLocalized("str_compass_title")
        binding.textView3.text = toLocalized("str_location_to_continue")
        binding.tvSettings.text = toLocalized("str_go_to_settings")

    }

    /**
     * True only when both a magnetometer and an accelerometer exist.
     */
    private fun checkSensorAvailability(): Boolean {

        return if ((sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) || (sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            ) == null)
        )
            false
        else true

    }

    /**
     * Uses ConstraintLayout circular positioning: the marker orbits its centre at the dial's
     * rotation plus the bearing, so it turns with the dial; e.g. rotation -90 with qibla 120 gives
     * 30.
     */
    private fun setKiblehAngle(angel: Float) {
        val lp = binding.ivKiblah.layoutParams as ConstraintLayout.LayoutParams
        lp.circleAngle = angel + qibleAngle
        binding.ivKiblah.layoutParams = lp
    }

    override fun attach() {
        super.attach()
        locationManager.addLocationCallback(locationCallback)

        // The ReplaySubject hands this subscriber the latest pair at once, so a heading published
        // before attach() is not lost.
        disposeBag += rxPublisher
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (oldAngle, newAngle) ->
                startAnimationForCompass(oldAngle, newAngle)
            }

        // Operation type 1 is the loading state
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.lottieProgress::bindLottieProgress)

        // Clicks on the title count as back navigation.
        disposeBag += bindNavigationBackEvent()
            .subscribe {
                finish()
            }

        disposeBag += viewModel.storage()
            .subscribe {
                render(it as PrayCompassModel)
            }
        // Each setOnClickListener on lnrLocationContainer replaces the one before, so whichever of
        // the permission, service-off or refresh paths ran last decides what a tap does.
        refreshAccess()
    }

    /**
     * Removes the callback before super.detach(), so fixes stop reaching views that are being torn
     * down.
     */
    override fun detach() {
        locationManager.removeLocationCallback(locationCallback)

        super.detach()
    }

    /**
     * 0.0 means "not saved", so a saved point with a latitude or longitude of exactly zero is
     * treated as missing.
     */
    private fun hasSavedLocationData(): Boolean {
        return preferenceRepository.prayLatitude != 0.0 && preferenceRepository.prayLongitude != 0.0
    }

    /**
     * Registration here pairs with unregistration in onStop(), so sensors run only while the
     * screen is visible.
     */
    override fun onStart() {
        super.onStart()
        if (checkSensorAvailability()) {
            sensorManager.registerListener(
                sensorEventListenerAccelrometer,
                sensorAccelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager.registerListener(
                sensorEventListenerMagneticField,
                sensorMagneticField,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the running animation so it no longer updates views while the screen is stopped.
        animator?.cancel()
        if (checkSensorAvailability()) {
            sensorManager.unregisterListener(sensorEventListenerAccelrometer)
            sensorManager.unregisterListener(sensorEventListenerMagneticField)
        }
    }

    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewCompassActivityBinding.inflate(p1)
    }

    /**
     * Each listener keeps the latest reading of its own sensor and combines it with the other's
     * last reading; the Boolean result of getRotationMatrix is not checked.
     */
    private var floatGravity = FloatArray(3)
    private var floatGeoMagnetic = FloatArray(3)
    /**
     * Reused on every event rather than allocated each time.
     */
    private val floatOrientation = FloatArray(3)
    private val floatRotationMatrix = FloatArray(9)

    /**
     * A ReplaySubject that keeps only the latest published pair and replays it to each new
     * subscriber.
     */
    val rxPublisher: ReplaySubject<Pair<Float, Float>> = ReplaySubject.createWithSize(1)
    /**
     * Azimuth is orientation[0] in radians. Adding 360 degrees and taking the remainder maps it to
     * [0, 360); e.g. -30 becomes 330, published as -330, because the dial turns against the
     * heading.
     */
    val sensorEventListenerAccelrometer = object : SensorEventListener {
        override fun onSensorChanged(p0: SensorEvent?) {
            floatGravity = p0?.values ?: floatGravity
            SensorManager.getRotationMatrix(floatRotationMatrix, null, floatGravity, floatGeoMagnetic)
            SensorManager.getOrientation(floatRotationMatrix, floatOrientation)
            val normalizedAzimuth = (Math.toDegrees(floatOrientation[0].toDouble()) + 360).toFloat() % 360

            rxPublisher.onNext((mOldAngle to -normalizedAzimuth))

        }

        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
        }

    }
    val sensorEventListenerMagneticField = object : SensorEventListener {
        override fun onSensorChanged(p0: SensorEvent?) {
            floatGeoMagnetic = p0?.values ?: floatGeoMagnetic
            SensorManager.getRotationMatrix(floatRotationMatrix, null, floatGravity, floatGeoMagnetic)
            SensorManager.getOrientation(floatRotationMatrix, floatOrientation)
            val normalizedAzimuth = (Math.toDegrees(floatOrientation[0].toDouble()) + 360).toFloat() % 360

            rxPublisher.onNext((mOldAngle to -normalizedAzimuth))

        }

        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {
        }

    }

    /**
     * Loading is started by location events, not by this hook.
     */
    override fun loadIfNeeded() = Unit

    /**
     * Idle and Failure leave the screen unchanged.
     */
    override fun render(model: PrayCompassModel) {
        when (model.state) {
            Idle -> Unit
            is Failure -> Unit
            // Operation type 1 delivers data, type 32 delivers the geocoded location
            is Operation -> when ((model.state as Operation).type) {
                1 -> render(model.data)
                32 -> if (!isHuawei) renderLocation(model.geoString)
            }
        }
    }

    private fun renderLocation(geoString: String) {
        binding.tvLocation.text = geoString.toString()
    }

    private fun render(data: Any?) {

    }

    /**
     * The settings button opens the system location source settings, not the app's permission
     * page.
     */
    private fun showLocationPermissionDeniedDesign(isDenied: Boolean) {
        binding.lnrPermissionDeniedContainer.visibility =
            if (isDenied) View.VISIBLE else View.GONE
        binding.tvSettings.setOnClickListener {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

    }

    override fun finish() {
        super.finish()
    }


    /**
     * Back navigation is triggered by clicks on the title view.
     */
    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.tvTitle.clicks().map { true }
    }


    private fun sendAnalyticsEvent() {
    }

    /**
     * Shown only when context() is non-null; it cannot be cancelled, and OK finishes the activity,
     * so the compass cannot be used without the sensors.
     */
    fun showAlertDialogForMissingSensors() {
        context()?.let {
            val dialogFragment: CommonDialogFragment =
                CommonDialogFragment.newInstance("", toLocalized("str_sensor_missing_desc"), toLocalized("ok"))
            dialogFragment.isCancelable =false

            dialogFragment.setDialogLister(object : CommonDialogFragment.DialogListener{
                override fun onPositiveClick() {
                    finish()
                }

                override fun onDismiss() {

                }

            })
            dialogFragment.show(supportFragmentManager, "CommonDialogFragment")
        }

    }

    /**
     * The waveform is 0 ms off, 50 ms at full amplitude, 50 ms off, then 0 ms at full, and it does
     * not repeat (-1), so it gives a single 50 ms pulse. The latch fires it only on entry into the
     * zone: aligned then aligned again gives one pulse, and leaving resets it.
     */
    fun vibrate( rightAngle: Boolean) {

        val timings = longArrayOf(0, 50, 50, 0)
        val amplitudes = intArrayOf(0, 255, 0, 255)
        if (!rightAngle && isVibrateForTrueAngleArea) {
            isVibrateForTrueAngleArea = false
        }
        // VibratorManager is used on Android 12 and later, the older service before that.
        val vibrator: Vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            else getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        if (rightAngle && !isVibrateForTrueAngleArea) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
            isVibrateForTrueAngleArea = true
        }

    }

    /**
     * Checked again on each resume, so returning from settings updates the card and the denied
     * layout.
     */
    override fun onResume() {
        isLocationPermissionGranted()
        super.onResume()
        sendAnalyticsEvent()
    }

/**
 * The hasPermission block handles two cases. With location services on, it fetches a fix and shows
 * the online card. With them off, it falls back to the saved coordinates, styles the card as
 * offline and makes a tap open the location settings.
 */
private fun isLocationPermissionGranted(){
    locationManager.isLocationPermissionGranted(
        locationPermissionRequest,
        hasPermission = {
            if (locationManager.isLocationServiceEnabled()) {
                locationManager.getCurrentLocation()
                locationPermissionAccepted()
                showLocationPermissionDeniedDesign(false)

            } else {
                if (hasSavedLocationData()) {
                    processLocation()
                    findLocationString(
                        preferenceRepository.prayLatitude,
                        preferenceRepository.prayLongitude
                    )
                } else {
                    showLocationPermissionDeniedDesign(true)
                }
                LocationOrInternetNotAvaiable()
                binding.lnrLocationContainer.setOnClickListener {
                    val dialogFragment: CommonDialogFragment =
                        CommonDialogFragment.newInstance(
                            toLocalized("str_info_permission_location"),
                            toLocalized("str_last_update") + preferenceRepository.lastUpdateTime,
                            toLocalized("str_go_to_settings")
                        )

                    dialogFragment.setDialogLister(object : CommonDialogFragment.DialogListener {
                        override fun onPositiveClick() {
                            // Started from the dialog fragment instead of the activity.
                            dialogFragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

                        }

                        override fun onDismiss() {

                        }
                    })

                    dialogFragment.show(supportFragmentManager, "CommonDialogFragment")
                }
            }
        })}

    /**
     * Offers a manual refresh only when location services are on and a network is available; the
     * fix arrives through locationCallback.
     */
    private fun refreshAccess() {
        if (locationManager.isLocationServiceEnabled() && isInternetAvailable(this)) {
            binding.lnrLocationContainer.setOnClickListener {
                val dialogFragment: CommonDialogFragment =
                    CommonDialogFragment.newInstance(
                        lastUpdateString = toLocalized("str_last_update") + preferenceRepository.lastUpdateTime,
                        buttonString = toLocalized("str_refresh")
                    )

                dialogFragment.setDialogLister(object : CommonDialogFragment.DialogListener {
                    override fun onPositiveClick() {
                        locationManager.getCurrentLocation()
                    }

                    override fun onDismiss() {

                    }

                })

                dialogFragment.show(supportFragmentManager, "CommonDialogFragment")

            }
        }
    }

    /**
     * Offline styling: greys the card, hides imageView4 and shows the denied icon;
     * locationPermissionAccepted() below reverses each change.
     */
    private fun LocationOrInternetNotAvaiable(){
        binding.lnrLocationContainer.background = ContextCompat.getDrawable(
            this, R.drawable.card_view_bg_times_offline,
        )
        binding.imageView4.visibility = View.GONE
        binding.icDeniedLocation.visibility = View.VISIBLE
        binding.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.neutrals_800))
    }
    private fun locationPermissionAccepted(){
        binding.lnrLocationContainer.background = ContextCompat.getDrawable(
            this, R.drawable.card_view_bg_mosques,
        )
        binding.imageView4.visibility = View.VISIBLE
        binding.icDeniedLocation.visibility = View.GONE
                    binding.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.eerieBlack))

    }
    /**
     * Decided by transport type alone: an active Wi-Fi, cellular or Ethernet network counts, and
     * no active network or no capabilities gives false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

}
