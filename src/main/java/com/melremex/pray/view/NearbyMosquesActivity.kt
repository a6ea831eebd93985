/*
 * Shows mosques near the user in a list and on a Google map, fed by a location fix and a view
 * model. attach subscribes render to the view model's storage, registers locationCallback and runs
 * the permission check. A valid fix is stored in lat/lon, then triggers an initial load check and
 * geocoding through events sent with accept. The view model's models come back into render, which
 * fills the list or the location text; a non-empty list then requests the map, and onMapReady
 * draws one marker per entry. The list callback onItemSelected and the marker listener share
 * selectedCamiPosition and each entry's isSelected flag, so both views highlight the same mosque.
 */
package com.melremex.pray.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.melremex.pray.R
import com.melremex.pray.adapter.NearbyMosquesAdapter
import com.melremex.pray.adapter.OnItemSelectedListener
import com.melremex.pray.base.AbsNetworkAwareActivity
import com.melremex.pray.databinding.ActivityNearbyMosquesBinding
import com.melremex.pray.model.event.LoadGeocodeEvent
import com.melremex.pray.model.event.LoadMosquesActionEvent
import com.melremex.pray.model.viewEntity.NearbyMosquesModel
import com.melremex.pray.util.clicks
import com.melremex.pray.view.dialog.CommonDialogFragment
import com.melremex.pray.vm.NearbyMosquesActivityViewModel
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.PrayMosques
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.openAppSettings
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class NearbyMosquesActivity :
    AbsNetworkAwareActivity<NearbyMosquesModel, NearbyMosquesActivityViewModel, ActivityNearbyMosquesBinding>(),
    NearbyMosquesActivityView,
    (LayoutInflater) -> ViewBinding by ActivityNearbyMosquesBinding::inflate,
    OnMapReadyCallback,
    OnItemSelectedListener{

    /**
     * Last non-zero fix from locationCallback, null until one arrives; while null, loadIfNeeded
     * sends nothing and the map falls back to the saved prayer coordinates.
     */
    var lat: Double? =  null
    var lon: Double? =  null

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Set only in onMapReady; while null, updateMapMarker only updates the isSelected flags and
     * draws nothing.
     */
    private var mGoogleMap: GoogleMap? = null

    /**
     * Index into dataSet of the selected mosque, -1 when none; read by onMapReady and the marker
     * listener, written only through onItemSelected.
     */
    private var selectedCamiPosition = -1

    /**
     * Registered as a field initializer so it exists before the activity starts, as ActivityResult
     * registration requires. Fine location is tested first, then coarse; either grant requests a
     * fix whose result arrives through locationCallback.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    // Precise location access granted.
                    locationManager.getCurrentLocation()
                    showLocationPermissionDeniedDesign(false)
                }
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    // Only approximate location access granted.
                    locationManager.getCurrentLocation()
                    showLocationPermissionDeniedDesign(false)
                }
                else -> {
                    // Denial shows the denied layout and rebinds the location card so a tap opens
                    // a dialog whose positive button leads to app settings, where the permission
                    // can be granted by hand.
                    showLocationPermissionDeniedDesign(true)

                    binding.lnrLocationContainer.setOnClickListener {
                        val commonDialogFragment = CommonDialogFragment.newInstance(
                            title = toLocalized("str_location_permission_ask"),
                            lastUpdateString = toLocalized("str_last_update") + preferenceRepository.lastUpdateTime,
                            buttonString = toLocalized("str_go_to_settings")
                        ).apply {
                            setDialogLister(object : CommonDialogFragment.DialogListener{
                                override fun onPositiveClick() {
                                    openAppSettings()
                                }
                                override fun onDismiss() {

                                }
                            })
                        }
                        commonDialogFragment.show(supportFragmentManager(), "CommonDialogFragment")
                    }
                }
            }
        }


    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Backing list for the adapter; only render changes its contents, and the map code walks it by
     * index, so a row position equals its marker's index.
     */
    private val dataSet= ObservableList<PrayMosques>()
    /**
     * The activity is passed as the OnItemSelectedListener, so row taps come back to
     * onItemSelected.
     */
    private val nearbyMosquesAdapter = NearbyMosquesAdapter(dataSet, this)

    override val layoutRes: Int
        get() = R.layout.activity_nearby_mosques

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.primary_base)
        clearErrorLayout()
        binding.tvTitle.text = toLocalized("str_nearby_mosques_title")
        binding.textView3.text = toLocalized("str_location_to_continue")
        binding.tvSettings.text = toLocalized("str_go_to_settings")
    }

    /**
     * Only wires the RecyclerView; rows appear once the view model delivers a non-empty list to
     * render.
     */
    override fun setUp(savedInstanceState: Bundle?) {
        binding.rvMosques.run {
            adapter = nearbyMosquesAdapter
            layoutManager = LinearLayoutManager(this@NearbyMosquesActivity, LinearLayoutManager.VERTICAL, false)
        }

    }

    /**
     * Zero is read as no saved coordinates: if either stored value is exactly 0.0 this is false,
     * e.g. (0.0, 32.5) counts as unsaved.
     */
    private fun hasSavedLocationData(): Boolean {
        return preferenceRepository.prayLatitude != 0.0 &&
                preferenceRepository.prayLongitude != 0.0
    }

    /**
     * Geocoding runs through the view model; the text returns as a model and is shown by
     * renderGeo.
     */
    private fun findLocationString(lat: Double, lon: Double) {
        accept(LoadGeocodeEvent(lat, lon))
    }

    /**
     * Navigation and render subscriptions come first, then saved coordinates are geocoded so the
     * card has text before any fresh fix arrives.
     */
    override fun attach() {
        super.attach()
        disposeBag += bindNavigationBackEvent().subscribe {
            finish()
        }
        disposeBag += viewModel.storage().subscribe(::render)

        if (hasSavedLocationData()) {
            findLocationString(
                preferenceRepository.prayLatitude,
                preferenceRepository.prayLongitude
            )
        }

        // Added here and removed in detach, so fixes are only handled between the two calls.
        locationManager.addLocationCallback(locationCallback)
        // Binds the refresh dialog to the card only when the location service and a network are
        // both available; the permission check below can later replace that handler, as a view
        // holds one click listener.
        refreshAccess()
        // Here rather than in setUp: the events it sends reach the view model only once attached.
        isLocationPermissionGranted()
    }

    /**
     * Failures are ignored, and a fix with lat or lon exactly 0.0 is dropped, matching how
     * hasSavedLocationData treats zero. A valid fix is stored before checkIfInitialLoadNeeded
     * runs, so any load started from there sees non-null lat/lon.
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            when (value) {
                is LocationResponse.Failure -> {
                }

                is LocationResponse.Success -> {
                    if (value.lat != 0.0 && value.lon != 0.0) {
                        lat = value.lat
                        lon = value.lon
                        checkIfInitialLoadNeeded()
                        findLocationString(value.lat, value.lon)
                    }
                }
            }
        }
    }

    /**
     * Removal comes before super.detach, the reverse of attach, which adds the callback after
     * super.attach.
     */
    override fun detach() {
        locationManager.removeLocationCallback(locationCallback)
        super.detach()
    }

    /**
     * Sends a load only while the list is empty and a live fix exists: after a fix at (41.0, 29.0)
     * with no rows it sends LoadMosquesActionEvent(41.0, 29.0); once rows exist, later calls send
     * nothing. Snackbars are cleared in every case.
     */
    override fun loadIfNeeded() {
        if(dataSet.isEmpty() && lat != null && lon != null){
            accept(LoadMosquesActionEvent(lat ?: preferenceRepository.prayLatitude ,lon ?: preferenceRepository.prayLongitude))
        }
        InfoSnackbar.clearSnackbars()

    }

    /**
     * Idle and Failure change nothing on screen; only Operation states with one of the two handled
     * type codes update the view.
     */
    override fun render(model: NearbyMosquesModel) {
        when (model.state) {
            is Idle, is Failure -> Unit
            is Operation -> when (model.state.type) {
                // mosque list loaded
                1 -> render(model.data)
                // geocoded location text loaded
                32 -> renderGeo(model.geoString)
            }
        }
    }

    private fun renderGeo(geocodingString: String?) {
        binding.tvLocation.text = geocodingString
    }

    /**
     * An empty result keeps the current rows and map and only reveals the no-mosques text; a
     * non-empty one replaces every row and asks the fragment for its GoogleMap, which arrives
     * later in onMapReady.
     */
    private fun render(data: List<PrayMosques>) {
        if (data.isNotEmpty()) {
            dataSet.clear()
            dataSet.addAll(data)
            nearbyMosquesAdapter.notifyDataSetChanged()

            val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } else {
            binding.tvNoMosques.visibility = View.VISIBLE
        }

    }

    /**
     * Swaps the denied layout and the card. The settings link bound here opens system location
     * settings whatever the flag.
     */
    private fun showLocationPermissionDeniedDesign(isDenied: Boolean) {
        binding.lnrPermissionDeniedContainer.visibility = if (isDenied) View.VISIBLE else View.GONE
        binding.cardview.visibility = if (isDenied) View.GONE else View.VISIBLE
        binding.tvSettings.setOnClickListener {
            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    override fun bindNavigationBackEvent() = binding.btnNavigateback.clicks().map { true }

    /**
     * Uses the live fix or the saved prayer coordinates as the user point. The bounds builder
     * collects that point and every mosque so the final camera move frames them all. The marker
     * listener finds the mosque by title, so when two share a name the first in dataSet is chosen.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        val latLngUser = LatLng(lat ?: preferenceRepository.prayLatitude, lon ?: preferenceRepository.prayLongitude)
        MarkerOptions()
            .position(latLngUser)


        googleMapsMyLocation()

        val builder = LatLngBounds.Builder()
        builder.include(latLngUser)

        for (index in 0 until dataSet.size) {
            val latLngCami = LatLng(dataSet[index].latitude, dataSet[index].longitude)
            val camiShield = MarkerOptions()
                .position(latLngCami)
                .title(dataSet[index].name)

            // A mosque selected before the map was ready gets the selected icon and a zoom-15
            // camera move here, but the bounds animation at the end is issued after it.
            if(index == selectedCamiPosition){
                camiShield.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,  R.drawable.ic_selected_mosques)))
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngCami,15f))
            }else{
                camiShield.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,  R.drawable.ic_mosques_loation_marker)))
            }
            mGoogleMap?.addMarker(camiShield)

            builder.include(latLngCami)
            mGoogleMap?.setOnMarkerClickListener { googleMarker ->
                val cami  = dataSet.firstOrNull{ it.name == googleMarker.title}
                cami?.also {
                    val index = dataSet.indexOf(it)
                    // Tapping the already selected marker does nothing; another one selects its
                    // row, redraws the markers through onItemSelected and scrolls that row to the
                    // top. Returning true consumes the click, so the map skips its default info
                    // window and centring.
                    if (selectedCamiPosition != index) {
                        onItemSelected(index)
                        nearbyMosquesAdapter.notifyDataSetChanged()
                        (binding.rvMosques.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                    }

                }
                return@setOnMarkerClickListener true
            }
        }
        val bounds = builder.build()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Padding is 1% of screen width, e.g. 10 px on a 1080 px wide display; width and height
        // are the full display size, not the map view's.
        val padding = (width * 0.01).toInt()
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))

    }

    /**
     * Reselecting the same position is a no-op, so the map is not cleared and redrawn for it.
     */
    override fun onItemSelected(position: Int) {
        if(selectedCamiPosition != position){
            selectedCamiPosition = position
            updateMapMarker(position)
            nearbyMosquesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears every map object and redraws all markers rather than swapping one icon. It also
     * writes isSelected on each PrayMosques, which the adapter can use to highlight the row once
     * the caller notifies it.
     */
    private fun updateMapMarker(selectedPosition: Int) {
        mGoogleMap?.clear()
        for (index in 0 until dataSet.size) {
            dataSet[index].isSelected = index == selectedPosition
            // No map yet (it is made asynchronously, and never without Google Play services): no
            // markers to draw, and BitmapDescriptorFactory is not initialized.
            if (mGoogleMap == null) continue
            val latLngCami = LatLng(dataSet[index].latitude, dataSet[index].longitude)

            val camiShield = MarkerOptions()
                .position(latLngCami)
                .title(dataSet[index].name)

            if(index == selectedPosition){
                camiShield.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,  R.drawable.ic_selected_mosques)))
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngCami,15f))
            }else{
                camiShield.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,  R.drawable.ic_mosques_loation_marker)))
            }
            mGoogleMap?.addMarker(camiShield)


        }
    }



    private fun refreshAccess() {
        if (locationManager.isLocationServiceEnabled() && isInternetAvailable(this)) {
            binding.lnrLocationContainer.setOnClickListener{

                val commonDialogFragments = CommonDialogFragment.newInstance(
                    lastUpdateString = toLocalized("str_last_update") + preferenceRepository.lastUpdateTime,
                    buttonString = toLocalized("str_refresh")
                ).apply {
                    setDialogLister(object : CommonDialogFragment.DialogListener {
                        override fun onPositiveClick() {
                            locationManager.getCurrentLocation()
                        }

                        override fun onDismiss() {

                        }
                    })
                }
                commonDialogFragments.show(supportFragmentManager(), "CommonDialogFragment")
            }
        }
    }

    /**
     * Only the transport type of the active network is checked: Wi-Fi, cellular or Ethernet
     * returns true, any other transport or no active network returns false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Hands the request launcher and a block to locationManager. In the block, with the location
     * service on, a fresh fix is requested and the card gets its normal style; with it off, saved
     * coordinates, if any, are geocoded and loaded, the card gets its offline style, and a tap on
     * it opens a dialog leading to system location settings.
     */
    private fun isLocationPermissionGranted() {
        locationManager.isLocationPermissionGranted(locationPermissionRequest) {

            if (locationManager.isLocationServiceEnabled()) {
                locationManager.getCurrentLocation()

                locationPermissionAccepted()
                showLocationPermissionDeniedDesign(false)
            }else{

                if(hasSavedLocationData()) {
                    findLocationString(
                        preferenceRepository.prayLatitude,
                        preferenceRepository.prayLongitude
                    )
                    // Unlike the live path, this skips loadIfNeeded's empty-list check and
                    // requests mosques for the saved point at once.
                    accept(LoadMosquesActionEvent(preferenceRepository.prayLatitude, preferenceRepository.prayLongitude))
                }else{
                    showLocationPermissionDeniedDesign(true)
                }
                LocationOrInternetNotAvaiable()

                // Replaces any handler set by refreshAccess on the same card.
                binding.lnrLocationContainer.setOnClickListener{

                    val commonDialogFragment = CommonDialogFragment.newInstance(title = toLocalized("str_info_permission_location") , lastUpdateString = toLocalized("str_last_update")+ preferenceRepository.lastUpdateTime , buttonString = toLocalized("str_go_to_settings")
                    ).apply {
                        setDialogLister(object : CommonDialogFragment.DialogListener{
                            override fun onPositiveClick() {
                                val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            }

                            override fun onDismiss() {
                            }

                        })
                    }
                    commonDialogFragment.show(supportFragmentManager, "CommonDialogFragment")
                }
            }
        }
    }

    /**
     * Offline styling; locationPermissionAccepted sets the same four properties back to their
     * normal values.
     */
    private fun LocationOrInternetNotAvaiable() {
        binding.lnrLocationContainer.background = ContextCompat.getDrawable(
            this,
            R.drawable.card_view_bg_times_offline
        )
        binding.imageView4.visibility = View.GONE
        binding.icDeniedLocation.visibility = View.VISIBLE
        binding.tvLocation.setTextColor(ContextCompat.getColor(this ,R.color.neutrals_800))
    }

    private fun locationPermissionAccepted() {
        binding.lnrLocationContainer.background = ContextCompat.getDrawable(
            this,
            R.drawable.card_view_bg_mosques
        )
        binding.imageView4.visibility = View.VISIBLE
        binding.icDeniedLocation.visibility = View.GONE
        binding.tvLocation.setTextColor(ContextCompat.getColor(this ,R.color.eerieBlack))
    }

    /**
     * The my-location layer is turned on when either fine or coarse permission is held, and off
     * when neither is.
     */
    private fun googleMapsMyLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mGoogleMap?.isMyLocationEnabled = false
            return
        }
        mGoogleMap?.isMyLocationEnabled = true
    }
}
