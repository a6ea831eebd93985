/*
 * Tests the compass screen's qibla marker. With a place set and fake accelerometer and
 * magnetometer readings sent, it waits until the marker's circle angle equals the adhan library's
 * qibla bearing less the device heading. It also checks the dial's rotation and the
 * right-direction text. With location off and nothing stored, it expects the location-permission
 * container to show.
 */
package com.melremex.pray.view

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melremex.pray.R
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.deviceAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.abs

/** The qibla marker on the compass dial, for the device's place and heading. */
@RunWith(RobolectricTestRunner::class)
class PrayCompassTest {

    private val sensors get() = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)

    @Before
    fun setUp() {
        deviceOnline()
        // Robolectric's SensorManager starts with no sensors; both are added so getDefaultSensor
        // in heading() returns them.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    @Test
    fun theMarkerShowsTheQiblaBearingOfThePlaceTurnedWithTheDevice() {
        deviceAt(41.0082, 28.9784)
        val istanbulScreen = compass()
        val istanbul = istanbulScreen.get()
        heading(0.0)
        // At heading 0 the marker must match the bearing exactly, with no tolerance.
        idleUntil("Istanbul's bearing") { marker(istanbul) == qibla(41.0082, 28.9784) }
        istanbulScreen.pause().stop().destroy()

        deviceAt(-6.2088, 106.8456)
        val jakarta = compass().get()
        heading(90.0)
        // the dial turns; the place comes from the location services' thread
        idleUntil("Jakarta's bearing") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // At heading 90 the marker's angle is the bearing minus 90, so a bearing of 300 would
            // give 210; the 0.01 tolerance allows for float rounding.
            abs(marker(jakarta) - (qibla(-6.2088, 106.8456) - 90f)) < 0.01f
        }
        // The dial turns opposite to the heading, so at 90 degrees east its rotation is -90.
        assertEquals(-90f, jakarta.findViewById<View>(R.id.ivCompass).rotation, 0.01f)
    }

    /** Mombasa's qibla lies under a degree east of north: a heading 3 degrees west of north is within 5 of it. */
    @Test
    fun aHeadingJustWestOfNorthMeetsAQiblaJustEastOfIt() {
        deviceAt(-4.0435, 39.6682)
        val activity = compass().get()
        // A plain difference between 357 and a bearing under 1 would be about 356 degrees, so the
        // angle comparison has to wrap at 360 for this check to pass.
        heading(357.0)
        idleUntil("the right direction is shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.findViewById<TextView>(R.id.tvDescription).text == "str_compass_right_direction".toLocalized()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun withLocationOffAndNoPlaceStoredItAsksForTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val activity = compass().get()
        // isShown is true only when the container and all its ancestors are visible.
        assertTrue(activity.findViewById<View>(R.id.lnrPermissionDeniedContainer).isShown)
        assertReachable(activity.window.decorView)
    }

    private fun compass(): ActivityController<PrayCompassActivity> {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PrayCompassActivity::class.java, Intent(app, PrayCompassActivity::class.java)).setup()
    }

    /** The phone lies flat, its top towards [degrees] east of north: the sensors' readings of gravity and of the earth's field. */
    private fun heading(degrees: Double) {
        val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // The horizontal part of the field, length 22, points at magnetic north in device axes. At
        // 0 degrees it is (0, 22) along the top edge; at 90 it is (-22, 0), so north lies to the
        // left and the top faces east. The -40 is the downward part.
        val north = floatArrayOf(-22 * Math.sin(Math.toRadians(degrees)).toFloat(), 22 * Math.cos(Math.toRadians(degrees)).toFloat(), -40f)
        // Gravity of 9.81 along +z alone reads as a phone lying flat, face up.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build(), accelerometer)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, north).build(), magnetometer)
    }

    private fun marker(activity: PrayCompassActivity): Float =
        (activity.findViewById<View>(R.id.ivKiblah).layoutParams as ConstraintLayout.LayoutParams).circleAngle

    /** The bearing by the served adhan library. */
    private fun qibla(lat: Double, lon: Double): Float =
        com.batoulapps.adhan.Qibla(com.batoulapps.adhan.Coordinates(lat, lon)).direction.toFloat()
}
