/*
 * Base for location access: it checks whether GPS is on and whether location permission is held,
 * and it saves a fix's coordinates and date to preferences. It also exposes successful fixes as a
 * flow. Subclasses supply the callback registry and the actual fix request through the abstract
 * members, and they push successes into _locationFlow, which getLocationFlow reads.
 * isLocationPermissionGranted either launches the permission prompt or runs hasPermission, so a
 * caller can chain a getCurrentLocation call onto it.
 */
package com.melremex.vxstream.mobile.common.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.repo.PreferenceRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
abstract class LocationManager(
    val context: Context,
    private val preferenceRepository: PreferenceRepository
) {


    /**
     * A replay of 1 lets a collector that starts late receive the latest fix at once.
     */
    internal val _locationFlow: MutableSharedFlow<LocationResponse.Success> =
        MutableSharedFlow(1);

    fun getLocationFlow(): Flow<LocationResponse.Success> {
        // Success is a data class, so a fix equal in lat, lon and location to the previous one is
        // dropped here.
        return _locationFlow.distinctUntilChanged()
    }

    abstract fun addLocationCallback(callback: LocationCallback)

    abstract fun removeLocationCallback(callback: LocationCallback)

    abstract fun getCurrentLocation()


    fun isLocationServiceEnabled(): Boolean {
        val locationManager: android.location.LocationManager? =
            ContextCompat.getSystemService(
                context, android.location.LocationManager::class.java
            )

        // Only the GPS provider is checked. A missing system service or an exception from the
        // query counts as disabled.
        return if (locationManager != null) try {
            locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        } catch (_: Exception) {
            false
        } else false
    }

    fun isLocationPermissionGranted(
        locationPermissionRequest: ActivityResultLauncher<Array<String>>,
        hasPermission: () -> Unit
    ) {
        // The prompt appears only when neither permission is held; holding coarse or fine alone is
        // enough to run hasPermission. The outcome of the prompt goes to whoever registered the
        // launcher, not back here.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
        else {
            hasPermission()
        }
    }

    /**
     * Uses the same either-permission rule as above, but never prompts.
     */
    fun hasLocationPermission() : Boolean {
          return   ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Overwrites the stored coordinates unconditionally, so callers decide which fix is worth
     * keeping.
     */
    fun saveLastLocation(latitude: Double, longitude: Double) {
        preferenceRepository.prayLatitude = latitude
        preferenceRepository.prayLongitude = longitude
    }

    /**
     * Stores the string as given; the caller chooses its format.
     */
    fun saveLastLocationUpdateTime(time: String) {
        preferenceRepository.lastUpdateTime = time
    }
}
