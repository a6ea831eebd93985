/*
 * Shows weather in a RecyclerView for the device's current position, or for the saved prayer
 * coordinates when no position is available. onCreateView builds the binding, hands the permission
 * launcher to LocationManager and starts collecting the view model's two state flows. Location
 * results reach locationCallback only between onStart and onStop and trigger view-model requests.
 * The flows then build or refill WeatherAdapter. On the Huawei flavor the adapter is built
 * directly from the location name, because the location view state is not collected there. Denied
 * permission or missing coordinates fall back to the saved values, or else show the location-off
 * panel.
 */
package com.melremex.vxstream.mobile.mvvm.weather.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.openAppSettings
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.device.DeviceImp
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import com.melremex.vxstream.mobile.common.net.CustomCookieManager
import com.melremex.vxstream.mobile.databinding.FragmentWeatherBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.weather.adapter.WeatherAdapter
import com.melremex.vxstream.mobile.mvvm.weather.viewmodel.WeatherViewModel
import com.melremex.pray.util.bindProgresss
import javax.inject.Inject

class WeatherFragment : BaseMvvmFragment() {

    /**
     * Set only by a Huawei success response; until then, fallback loads build the adapter through
     * orEmpty.
     */
    private var locationName: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cookieManager: CustomCookieManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Created on first access; requireContext makes that access throw if the fragment is not
     * attached.
     */
    val device: Device by lazy {
        DeviceImp.shared(requireContext(), preferenceRepository)
    }

    /**
     * Scoped to this fragment; the injected factory must be in place before the first access.
     */
    val viewmodel: WeatherViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until a view state or the Huawei path builds it; native-weather successes that
     * arrive earlier are dropped by the safe call.
     */
    private var adapter: WeatherAdapter? = null

    /**
     * Assigned in onCreateView, so any callback that touches it earlier throws.
     */
    lateinit var binding: FragmentWeatherBinding

    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            when (value) {
                is LocationResponse.Failure -> {
                    // Fall back to the saved location
                    if (hasSavedLocationData()) {
                        sendLoadData()
                    }
                }
                is LocationResponse.Success -> {
                    binding.includeLocationServiceLayout.llServiceOffContainer.visibility = View.GONE
                    binding.rvWeather.visibility = View.VISIBLE
                    // Both coordinates must be nonzero: a result such as lat 0.0, lon 31.2
                    // requests nothing, although the panel has already been hidden above.
                    if (value.lat != 0.0 && value.lon != 0.0) {
                        // The view model's location state is not collected in this flavor, so the
                        // adapter is built here from the reported name. The coordinates are also
                        // kept on the view model.
                        if (isHuaweiProductFlavor()) {
                            viewmodel.latLastRequest = value.lat
                            viewmodel.lonLastRequest = value.lon
                            locationName = value.location
                            viewmodel.getNativeWeather(value.lat, value.lon)
                            adapter = WeatherAdapter(
                                locationName.orEmpty(),
                                locationManager.hasLocationPermission(),
                                locationManager.isLocationServiceEnabled()
                            )
                            binding.rvWeather.adapter = adapter
                        } else {
                            // Here the location-state success builds the adapter, and the
                            // native-state success then fills it with updateWeatherData.
                            viewmodel.getWeather(value.lat, value.lon)
                            viewmodel.getNativeWeather(value.lat, value.lon)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer, because AndroidX only allows registration before the
     * fragment is started. Fine location is checked first, then coarse, and either one starts a
     * fresh location fetch.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                locationManager.getCurrentLocation()
                binding.rvWeather.visibility = View.VISIBLE
                binding.includeLocationServiceLayout.llServiceOffContainer.visibility = View.GONE
            }
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                locationManager.getCurrentLocation()
                binding.rvWeather.visibility = View.VISIBLE
                binding.includeLocationServiceLayout.llServiceOffContainer.visibility = View.GONE
            }
            else -> {
                // If both grants are missing, the saved coordinates are used when present;
                // otherwise the weather list is swapped for the location-off panel.
                if (hasSavedLocationData()) {
                    sendLoadData()
                } else {
                    binding.rvWeather.visibility = View.GONE
                    binding.includeLocationServiceLayout.llServiceOffContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns nothing despite its name; it passes the launcher and a block to LocationManager.
     */
    private fun isLocationPermissionGranted() {
        locationManager.isLocationPermissionGranted(locationPermissionRequest) {
            if (locationManager.isLocationServiceEnabled()) {
                locationManager.getCurrentLocation()
            } else {
                // A fetch is attempted even when the service is off, and the saved data is also
                // loaded at once, so a later success can replace it.
                locationManager.getCurrentLocation()
                if (hasSavedLocationData()) {
                    sendLoadData()
                } else {
                    binding.rvWeather.visibility = View.GONE
                    binding.includeLocationServiceLayout.llServiceOffContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both flows drive the same progress view, so whichever state arrives last decides whether it
     * is shown.
     */
    private fun getLocationObserver() {

        // Only non-Huawei builds collect the location state, whose success creates the adapter
        // with the full data.
        if (isHuaweiProductFlavor().not()) {
            collectWhenResumed(
                viewmodel.getWeatherLocationViewState,
                viewLifecycleOwner
            ) { state ->
                when (state) {
                    is ScreenViewState.Loading -> {
                        invalidateProgress(true)
                    }

                    is ScreenViewState.Error -> {
                        invalidateProgress(false)
                    }

                    is ScreenViewState.Success -> {
                        invalidateProgress(false)
                        val data = state.data
                        adapter =
                            WeatherAdapter(
                                data,
                                locationManager.hasLocationPermission(),
                                locationManager.isLocationServiceEnabled()
                            )
                        binding.rvWeather.adapter = adapter
                    }
                }
            }
        }

        collectWhenResumed(
            viewmodel.getWeatherNativeViewState,
            viewLifecycleOwner
        ) { state ->
            when (state) {
                is ScreenViewState.Loading -> {
                    invalidateProgress(true)
                }

                is ScreenViewState.Error -> {
                    invalidateProgress(false)
                }

                is ScreenViewState.Success -> {
                    invalidateProgress(false)
                    val data = state.data
                    // Only refreshes an adapter that already exists and never creates one.
                    adapter?.updateWeatherData(data)
                }
            }
        }
    }

    private fun invalidateProgress(show: Boolean) {
        binding.viewProgress.bindProgresss(show)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeatherBinding.inflate(inflater, container, false)
        // This runs before the observers are attached below, so results depend on the flows
        // keeping their latest state for later collectors.
        isLocationPermissionGranted()

        // A second registration with LocationManager whose block only fetches the location.
        locationManager.isLocationPermissionGranted(locationPermissionRequest) {
            locationManager.getCurrentLocation()
        }

        getLocationObserver()
        // The error layout opens the app's system settings so the user can grant location there.
        binding.includeLocationServiceLayout.llerrorMainLayout.setOnClickListener {
            binding.root.context.openAppSettings()
        }
        binding.includeLocationServiceLayout.tvAllowLocation.text =
            toLocalized("weather_allow_location_1")
        binding.includeLocationServiceLayout.tvAllowLocation2.text =
            toLocalized("weather_allow_location_2")
        binding.includeLocationServiceLayout.btnAllowAccess.text =
            toLocalized("weather_allow_access")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun hasSavedLocationData(): Boolean {
        // (0.0, 0.0) or any pair with a zero part counts as nothing saved, matching the zero check
        // in the location callback.
        return preferenceRepository.prayLatitude != 0.0 && preferenceRepository.prayLongitude != 0.0
    }

    private fun sendLoadData() {
        // Huawei builds the adapter before requesting, since no collected state would create it.
        // getWeather still runs, but its state is collected only on other flavors.
        if (isHuaweiProductFlavor()) {
            adapter = WeatherAdapter(
                locationName.orEmpty(),
                locationManager.hasLocationPermission(),
                locationManager.isLocationServiceEnabled()
            )
            binding.rvWeather.adapter = adapter
        }
        viewmodel.getWeather(preferenceRepository.prayLatitude, preferenceRepository.prayLongitude)
        viewmodel.getNativeWeather(
            preferenceRepository.prayLatitude,
            preferenceRepository.prayLongitude
        )
    }

    override fun onStart() {
        // Added before super.onStart and removed in onStop, so location results are handled only
        // while the fragment is started.
        locationManager.addLocationCallback(locationCallback)
        super.onStart()
    }

    override fun onStop() {
        locationManager.removeLocationCallback(locationCallback)
        super.onStop()
    }

    override fun onDestroy() {
        // Removed again here as well, covering a destroy that follows without onStop being
        // reached.
        locationManager.removeLocationCallback(locationCallback)
        super.onDestroy()
    }
}
