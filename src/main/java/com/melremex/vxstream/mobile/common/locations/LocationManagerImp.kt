/*
 * Fetches one high-accuracy fix per getCurrentLocation call from the fused provider, and falls
 * back to the platform's newest last-known fix when that request fails. Every outcome goes to the
 * registered callbacks, and successes are also emitted on the inherited flow. A fix at least as
 * accurate as the stored one replaces lastLocation and is persisted with its date. lastLocation
 * also gives a newly added callback the stored fix straight away. The callback list is a plain
 * ArrayList with no locking.
 */
package com.melremex.vxstream.mobile.common.locations

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.melremex.vxstream.common.repo.PreferenceRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationManagerImp @Inject constructor(
    context: Context,
    preferenceRepository: PreferenceRepository
) :
    LocationManager(context, preferenceRepository) {


    /**
     * Holds the most accurate fix seen by this instance. Less accurate fixes are still dispatched
     * but never stored here.
     */
    private var lastLocation: Location? = null

    private val locationCallbacks by lazy {
        ArrayList<LocationCallback>()
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val dateFormat by lazy {
        SimpleDateFormat("dd/M/yyyy", Locale.getDefault())
    }

    override fun addLocationCallback(callback: LocationCallback) {
        // A duplicate registration is ignored, so the stored fix is replayed only on the first
        // add. The replayed Success carries no location string.
        if (!locationCallbacks.contains(callback)) {
            locationCallbacks.add(callback)
            lastLocation?.let {
                callback.onLocationResponse(
                    LocationResponse.Success(
                        lat = it.latitude,
                        lon = it.longitude
                    )
                )
            }
        }
    }

    override fun removeLocationCallback(callback: LocationCallback) {
        if (locationCallbacks.contains(callback))
            locationCallbacks.remove(callback)
    }

    @SuppressLint("MissingPermission")
    override fun getCurrentLocation() {
        // Failure is reported only when both permissions are missing, and it reaches callbacks
        // only, never the flow.
        if (
            (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
            &&
            (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            dispatchLocationCallback(LocationResponse.Failure(Throwable("Permission NOT GRANTED")))
            return
        }

        // This token never reports cancellation and never registers the listener, so the request
        // always runs to completion.
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener) =
                    CancellationTokenSource().token

                override fun isCancellationRequested() = false
            })
            .addOnSuccessListener { location: Location? -> onFix(location) }
            .addOnFailureListener {
                // Without Google Play services the fused provider fails: the platform's latest fix
                // stands in. With none, the underlying exception is replaced with a generic message.
                val platform = ContextCompat.getSystemService(context, android.location.LocationManager::class.java)
                // Among enabled providers that have a cached fix, the newest one wins. For
                // example, gps at time 1000 and network at 2000 yields the network fix. No enabled
                // provider, or no cached fixes, gives null.
                val fix = platform?.getProviders(true)?.mapNotNull { platform.getLastKnownLocation(it) }?.maxByOrNull { it.time }
                if (fix != null) onFix(fix)
                else dispatchLocationCallback(LocationResponse.Failure(Throwable("Location Failure")))
            }
    }

    /**
     * A null location becomes a Failure. Any non-null fix is dispatched and emitted even when it
     * is too inaccurate to be stored.
     */
    private fun onFix(location: Location?) {

        if (location == null)
            dispatchLocationCallback(LocationResponse.Failure(Throwable("Location null")))


        else {
            // Accuracy is an error radius, so lower is better. With 20 stored, a new 15 or 20
            // replaces it, but 30 does not.
            lastLocation.let {
                // Only store the new fix if it is at least as accurate as the stored one
                if (it == null || location.accuracy.compareTo(it.accuracy) <= 0) {
                    lastLocation = location
                    saveLastLocation(location.latitude, location.longitude)
                    // Only the day, month and year of the fix's own timestamp are saved, not the
                    // time it arrived.
                    dateFormat.format(Date(location.time)).also {
                        saveLastLocationUpdateTime(it)
                    }
                }
            }
            val locationResponse = LocationResponse.Success(
                lat = location.latitude, lon = location.longitude
            )
            // Callbacks are notified before flow collectors get the same Success.
            dispatchLocationCallback(locationResponse)
            _locationFlow.tryEmit(locationResponse)
        }
    }
    private fun dispatchLocationCallback(response: LocationResponse) {
        if (locationCallbacks.isNotEmpty()) {
            // Callbacks must not register or unregister from inside onLocationResponse, because
            // this loop iterates the live list.
            for (locationCallback in locationCallbacks)
                locationCallback.onLocationResponse(response)
        }
    }
}
