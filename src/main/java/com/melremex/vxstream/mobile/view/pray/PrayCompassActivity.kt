/*
 * Turns accelerometer and magnetometer readings into a compass dial that rotates toward north,
 * with a second icon that shows the qibla bearing passed in through the state bundle. Each sensor
 * listener stores its latest vector, recomputes the azimuth and pushes an (old angle, new angle)
 * pair into rxPublisher. attach() consumes those pairs on the main thread and hands them to
 * startAnimationForCompass, which animates the dial. On every animation frame the qibla icon is
 * moved and a match test tints the icons, swaps the hint text and vibrates once when the heading
 * enters a 5° window. Listeners are registered in onStart and removed in onStop, which also
 * cancels any running animation.
 */
package com.melremex.vxstream.mobile.view.pray

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.ScreenNames
import com.melremex.vxstream.common.model.PrayCompassModel
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.snackbar.InfoSnackbar
import com.melremex.vxstream.mobile.databinding.ViewCompassActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.pray.util.bindProgresss
import com.melremex.vxstream.mobile.view.dialog.CommonDialogFragment
import com.melremex.vxstream.mobile.wm.PrayCompassViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

@Suppress("DEPRECATION")
class PrayCompassActivity: AbsNetworkAwareActivity<PrayCompassModel, PrayCompassViewModel, ViewCompassActivityBinding>(), PrayCompassActivityView, (LayoutInflater) -> ViewBinding by ViewCompassActivityBinding::inflate {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Companion values are static, so they outlive a single activity instance and are shared by
     * every instance.
     */
    companion object{
        /**
         * Qibla bearing in degrees read in setUp; setKiblehAngle and the frame match test both
         * read it.
         */
        var qibleAngle  = 0f
        private const val FULL_CIRCLE: Float = 360f
        private const val HALF_CIRCLE: Float = 180f
        /**
         * Set once the entry vibration has fired inside the 5° window and cleared on leaving it,
         * so the device buzzes only once per entry.
         */
        private var isVibrateForTrueAngleArea = false

        /**
         * Runs once when the class is loaded, before any layout is inflated.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
    lateinit var sensorManager: SensorManager
    lateinit var sensorAccelerometer: Sensor
    lateinit var sensorMagneticField: Sensor
    /**
     * The single running dial animation; new headings are dropped while it runs.
     */
    var animator: ValueAnimator? = null
    /**
     * Last dial rotation: each animation frame writes it, and it is the start point of the next
     * animation.
     */
    var mOldAngle = 0f
    /**
     * Replaced by the event's values array on each accelerometer reading; floatGeoMagnetic is
     * handled the same way by the other listener.
     */
    private var floatGravity: FloatArray = FloatArray(3)
    private var floatGeoMagnetic: FloatArray = FloatArray(3)
    private val floatOrientation: FloatArray = FloatArray(3)
    /**
     * A 3x3 rotation matrix stored row by row; getOrientation writes azimuth, pitch and roll in
     * radians into floatOrientation.
     */
    private val floatRotationMatrix: FloatArray = FloatArray(9)

    /**
     * A ReplaySubject keeps every emitted pair and replays them to a subscriber that arrives
     * later, so readings taken before attach() still reach the animation.
     */
    val rxPublisher: ReplaySubject<Pair<Float, Float>> = ReplaySubject.create<Pair<Float, Float>>()
    val sensorEventListenerAccelrometer = object :  SensorEventListener{
        override fun onSensorChanged(event: SensorEvent?) {
            floatGravity = event?.values ?: floatGravity
            SensorManager.getRotationMatrix(floatRotationMatrix, null, floatGravity, floatGeoMagnetic)
            SensorManager.getOrientation(floatRotationMatrix, floatOrientation)
            // Maps the radian azimuth into 0..360 degrees, e.g. -π/2 gives -90, plus 360 gives
            // 270, and mod 360 leaves 270.
            val azimuthInDegrees = ((Math.toDegrees(floatOrientation[0].toDouble()) + 360) % 360).toFloat()
            // The azimuth is negated so the dial turns against the device and its north mark stays
            // on north; a 270° heading is sent as -270.
            rxPublisher.onNext(mOldAngle to -azimuthInDegrees)
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }
    val sensorEventListenerMagneticField = object : SensorEventListener{
        override fun onSensorChanged(event: SensorEvent?) {
            // Same steps as the accelerometer listener, so a new heading is emitted whichever
            // sensor reports.
            floatGeoMagnetic = event?.values ?: floatGeoMagnetic
            SensorManager.getRotationMatrix(floatRotationMatrix, null, floatGravity, floatGeoMagnetic)
            SensorManager.getOrientation(floatRotationMatrix, floatOrientation)
            val azimuthInDegrees = ((Math.toDegrees(floatOrientation[0].toDouble()) + 360) % 360).toFloat()
            rxPublisher.onNext(mOldAngle to -azimuthInDegrees)
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }
    private fun updateTextDegree(degree: Float, azimuthInDegressMod: Float) {
        binding.apply {
            tvDeg.text = degree.toString()
            tvDeg2.text = azimuthInDegressMod.toString()
        }

    }

    /**
     * oldAngle is the rotation at emission time, while the unwrap and the animation start from the
     * current mOldAngle.
     */
    fun startAnimationForCompass(oldAngle: Float, newAngle: Float) {
        val signedAngle = oldAngle - newAngle
        val diff = abs(signedAngle)
        val lowerRotation = min(mOldAngle, newAngle)
        // Changes under 5° are ignored, which keeps sensor jitter from restarting the animation.
        if (diff >= 5f) {
            animator?.let { animator ->
                if (animator.isRunning)
                    return
            }
            // When the gap exceeds 180°, 360 is added to the lower end so the dial takes the short
            // way; e.g. from -350 to -10, current becomes 10 and the dial turns 20° to -10 instead
            // of 340°.
            var currentAngle = mOldAngle
            var absoluteAngle = newAngle

            //Current OldAngle is <0-180| or <180-360|
            //Absolute Angle is <0-180| or <180-360|
            //Absolute New Angle>Aktif Açı +-180
            if (abs(absoluteAngle - currentAngle) > HALF_CIRCLE) {
                if (lowerRotation == currentAngle) {
                    currentAngle += FULL_CIRCLE
                } else {
                    absoluteAngle += FULL_CIRCLE
                }

            }
            println("current rotation $currentAngle new rotation $absoluteAngle  ")
            // Each frame rotates the dial, records the frame value as mOldAngle and moves the
            // qibla icon with the dial.
            animator = ValueAnimator.ofFloat(currentAngle, absoluteAngle).apply {
                addUpdateListener {
                    val newDirection = it.animatedValue as Float
                    binding.ivCompass.rotation = newDirection
                    this@PrayCompassActivity.mOldAngle = newDirection
                    setKiblehAngle(newDirection)
                    // -newAngle is the azimuth, so this is the gap to the qibla folded to at most
                    // 180°; e.g. azimuth 358 and qibla 2 give 356, then 360-356 = 4, which counts
                    // as a match.
                    val angleDiff = abs(-newAngle - qibleAngle) % FULL_CIRCLE
                    foundedAngle(min(angleDiff, FULL_CIRCLE - angleDiff) <= 5f)

                }
            }
            // 50 ms per whole degree, capped at 500 ms; 7° gives 350 ms, and anything from 10° up
            // gives 500 ms.
            animator?.duration =  minOf(abs(currentAngle-absoluteAngle).toLong()*50,500L)
            animator?.start()
            // Set at once to the target; the update listener then overwrites it with each frame
            // value, and the last frame leaves the unwrapped end angle.
            mOldAngle = newAngle
        }
    }
    /**
     * In the qibla window, both icons and the hint text turn sandy and show the right-direction
     * message; outside it they revert to white and the info text.
     */
    private fun foundedAngle(rightAngle: Boolean){
        binding.ivCompassArrow.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                binding.ivCompassArrow.resources,
                if (rightAngle) R.color.sandy else R.color.white,
                binding.ivCompassArrow.context.theme
            ))

        binding.ivKiblah.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                binding.ivKiblah.resources,
                if (rightAngle) R.color.sandy else R.color.white,
                binding.ivKiblah.context.theme
            ))
        binding.tvDescription.text = getString(if (rightAngle) R.string.str_compass_right_direction else R.string.str_compass_info)
        binding.tvDescription.setTextColor(ContextCompat.getColor(binding.tvDescription.context,
            if (rightAngle) R.color.sandy else R.color.pray_info_text_color))
        // Runs on every frame, so vibrate() relies on its static flag to avoid buzzing repeatedly.
        vibrate(rightAngle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    /**
     * Reads the qibla angle and the location label from the bundle; if either is absent the
     * activity is closed.
     */
    override fun setUp(state: Bundle?) {
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        if (checkSensorAvailability()){
            val qibleAngle = state?.getDouble("bundle.args.qible.angle")
            val currentLocation = state?.getString("bundle.args.current.location")
            // Sensor fields are assigned only on this branch, where checkSensorAvailability() has
            // confirmed both sensors exist.
            if (qibleAngle == null || currentLocation == null) {
                finish()
            }
            qibleAngle?.let {
                PrayCompassActivity.qibleAngle = it.toFloat()
                setKiblehAngle(PrayCompassActivity.qibleAngle)
            }

            binding.tvLocation.text = currentLocation
            sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }else{
          showAlertDialogForMissingSensors()
        }
    }

    /**
     * True only when the device has both a magnetic field sensor and an accelerometer, the two
     * inputs getRotationMatrix needs.
     */
    private fun checkSensorAvailability() = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
            &&  sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

    /**
     * Places the qibla icon on its constraint circle at the dial rotation plus the qibla bearing.
     */
    private fun setKiblehAngle(angel: Float){
        val layoutParams = binding.ivKiblah.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.circleAngle = angel + qibleAngle
        binding.ivKiblah.layoutParams = layoutParams
    }


    override fun attach() {
        super.attach()
        // Both scheduling calls use the main thread, so sensor callbacks and view updates happen
        // on the UI thread.
        disposeBag += rxPublisher.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startAnimationForCompass(it.first,it.second)
            }
        // Operation type 1 shows the progress view; every other state hides it.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewProgress::bindProgresss)

        disposeBag += bindNavigationBackEvent()
            .subscribe { finish() }
        disposeBag += viewModel.storage()
            .subscribe(this::render)
        checkIfInitialLoadNeeded()
    }
    override fun onStart() {
        super.onStart()
        // Repeats the condition setUp used when assigning the lateinit sensors, so they are only
        // read where they were set.
        if (checkSensorAvailability()){
            //Register for sensor
            sensorManager.registerListener(sensorEventListenerAccelrometer,sensorAccelerometer,SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager.registerListener(sensorEventListenerMagneticField,sensorMagneticField,SensorManager.SENSOR_DELAY_NORMAL)
        }
    }


    override fun onStop() {
        super.onStop()
        // Stops a running animation so it does not keep updating views while the activity is
        // stopped.
        animator?.cancel()
        if (checkSensorAvailability()){
            //Unregister from sensor
            sensorManager.unregisterListener(sensorEventListenerAccelrometer)
            sensorManager.unregisterListener(sensorEventListenerMagneticField)
        }
    }


    /**
     * Idle and Failure leave the screen unchanged; only Operation type 1 passes the data on.
     */
    override fun render(model: PrayCompassModel) {
        when (val state = model.state) {
            is Idle, is Failure -> {
                //no-op
            }
            is Operation -> {
                    when (state.type) {
                        1 -> render(model.data)
                    }
            }
        }
    }

    /**
     * Routes back presses through finish() so the exit animation runs.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The exit transition is applied after super.finish(), as the activity starts closing.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> =
        binding.viewToolbar
            .navigationClicks()
            .map { true }

    /**
     * When connectivity constraints become available, the initial load check is repeated and any
     * info snackbars are removed.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }
    override fun loadIfNeeded() {
        InfoSnackbar.clearSnackbars()
    }



    private fun render(data: Any?) {
        when (data) {
        }
    }

    override val layoutRes: Int get() {
        return R.layout.view_compass_activity
    }
    /**
     * Shown when a sensor is missing; it cannot be cancelled, and OK closes the activity.
     */
    fun showAlertDialogForMissingSensors(){
        context()?.let {
            val string = it.getString(R.string.str_sensor_missing_desc)

            val builder = CommonDialogFragment.newInstance("",string,
                it.getString(android.R.string.ok))
            builder.isCancelable = false
            builder.dialogLister = object : CommonDialogFragment.DialogListener{
                override fun onPositiveClick() {
                    finish()

                }

                override fun onDismiss() {
                }
            }
            builder.show(supportFragmentManager,"CommonDialogFragment")
        }
    }
    /**
     * Fires one short pattern on entering the qibla window; leaving the window clears the flag so
     * the next entry buzzes again.
     */
    fun vibrate(rightAngle: Boolean) {
        // Wait 0 ms, buzz 50 ms at amplitude 255, pause 50 ms, then an empty segment; repeat -1
        // plays it once.
        val timings = longArrayOf(0, 50, 50, 0)
        val amplitudes = intArrayOf(0, 255, 0, 255)
        val repeatIndex = -1 // Do not repeat.
        // Leaving the window resets the flag before the vibrator is looked up.
        if(!rightAngle && isVibrateForTrueAngleArea){
            println("titresim false yapildi")
            isVibrateForTrueAngleArea = false
        }
        // API 31 and above get the default vibrator from VibratorManager; older versions use the
        // vibrator service directly.
        val vibrator =  if (Build.VERSION.SDK_INT>=31) {
            val vibratorManager =  getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator }
        else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (rightAngle && !isVibrateForTrueAngleArea){
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(timings, amplitudes, repeatIndex)
                    )
                    isVibrateForTrueAngleArea = true
                }
        } else {
            if (rightAngle && !isVibrateForTrueAngleArea){
                // This older call takes only timings, so the amplitudes array is not used here.
                @Suppress("DEPRECATION")
                vibrator.vibrate(timings, repeatIndex)
                isVibrateForTrueAngleArea = true
            }
        }
    }

    /**
     * A screen view is sent on every resume, including returns from the background.
     */
    override fun onResume() {
        super.onResume()
        sendAnalyticsEvent()
    }
    private fun sendAnalyticsEvent() {
        analyticsManager.sendScreenView(
            ScreenNames.HILALPRAY_COMPASS.value,
            null
        )
    }

}
