/*
 * Drives the prayer-times screen: it gets the device location, asks the view model for prayer
 * data, and draws each model the view model's storage emits. On attach it either opens sign-up
 * once or registers a location callback and checks location permission. A successful location fix
 * fills any empty reminder preferences, then sends load events if a prayer method is saved, or
 * opens the method picker if not. Operation type 1 draws today's data and starts a countdown whose
 * end runs the permission and location check again. Operation type 2 keeps the weekly entity,
 * which the reminder button passes on along with the stored lat, lon, qibla and method fields.
 */
package com.melremex.vxstream.mobile.view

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
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.ScreenNames
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.PrayModel
import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.common.model.entity.PrayerMethod
import com.melremex.vxstream.common.model.entity.PrayerOfTime
import com.melremex.vxstream.common.model.entity.PrayerTime
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import com.melremex.vxstream.mobile.databinding.ViewPrayFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.LoadMultiplePrayTimesEvent
import com.melremex.vxstream.mobile.model.event.LoadPrayTimesEvent
import com.melremex.pray.util.bindProgresss
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.util.showInfo
import com.melremex.pray.util.timeZone
import com.melremex.pray.util.toRemainingTime
import com.melremex.vxstream.mobile.view.adapter.pray.PrayTimesAdapter
import com.melremex.vxstream.mobile.view.pray.PrayCompassActivity
import com.melremex.vxstream.mobile.view.pray.PrayMethodBottomSheetFragment
import com.melremex.vxstream.mobile.view.pray.PrayMethodsCallback
import com.melremex.vxstream.mobile.view.pray.RamadanCalendarActivity
import com.melremex.vxstream.mobile.view.pray.prayReminder.PrayReminderActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.wm.PrayFragmentViewModel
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
 * The fragment is itself a (LayoutInflater) -> ViewBinding function, delegated to
 * ViewPrayFragmentBinding::inflate, so calling it inflates this screen's binding.
 */
class PrayFragment : AbstractFragment<PrayModel, PrayFragmentViewModel, ViewPrayFragmentBinding>(), PrayFragmentView,
    (LayoutInflater) -> ViewBinding by ViewPrayFragmentBinding::inflate {

    override val layoutRes: Int get() = R.layout.view_pray_fragment
    /**
     * Pattern gives the full weekday name, the day without padding and the full month name, for
     * example "Monday, 3 June"; the locale is read once, at first use.
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()) }
    @Inject lateinit var activeUser: Variable<User>
    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var preferenceRepository: PreferenceRepository
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the running countdown so startTimer and onStop can dispose it; it starts empty, so
     * disposing it before any timer exists does nothing.
     */
    private var disposableForTimer: Disposable = Disposables.empty()

    /**
     * The adapter keeps this same list, so renderReyclerView updates rows by changing the list
     * rather than setting a new adapter.
     */
    private var datasetPrayerTime = ObservableList<PrayerTime>()

    private val prayTimesAdapter: PrayTimesAdapter = PrayTimesAdapter(datasetPrayerTime)
    /**
     * Filled only by a successful location fix; while either is null, the Ramadan button does
     * nothing and checkIsThereSelectedPrayMethod asks for a location instead of loading.
     */
    var lat: Double? = null
    var lon: Double? = null
    /**
     * Set by operation type 2; the reminder button opens nothing while it is null.
     */
    private var multiplePrayEntity: MultiplePrayEntity? = null
    var kibleAngle: Double? = null
    var currentLocation: String? = null

    var currentMethodTitle: String? = null

    /**
     * Milliseconds added to the countdown window in startTimer, so the timer ends this long after
     * the next prayer's time.
     */
    var extreCounter: Int = 3000

    companion object {
        @JvmStatic
        fun newInstance(): PrayFragment = PrayFragment()
        /**
         * Number of days asked for by LoadMultiplePrayTimesEvent.
         */
        private const val MULTIPLY_PRAY_DAYS = 7

    }

    /**
     * Handles location results: a failure only shows an error dialog, while a success stores the
     * coordinates, seeds the reminder preferences and moves on to loading or method selection.
     */
    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {

            if (value is LocationResponse.Failure) {
                // The first argument is an empty message and the title is the generic error
                // string.
                showInfo("", binding.root.context.getString(R.string.str_error_title), isError = true)
            } else if (value is LocationResponse.Success) {
                lat = value.lat
                lon = value.lon
                // Runs before checkIsThereSelectedPrayMethod, so the reminder coordinates read by
                // LoadMultiplePrayTimesEvent are already set on the first fix.
                setReminderPrefsWhenIsEmtpy(latitude = value.lat,longitude = value.lon)
                checkIsThereSelectedPrayMethod()
            }
        }
    }


    /**
     * Wires the three navigation buttons and the list; each button checks the values it needs at
     * click time, so a click before data arrives does nothing.
     */
    override fun setUp(state: Bundle?) {



        sendAnalyticsEvent()

        binding.btnNavigateRamadanCalender.setOnClickListener {
            if(lat != null && lon != null){
               val bundleArgs = Bundle().apply {
                   putDouble("bundle.args.lat", lat!!)
                   putDouble("bundle.args.lon", lon!!)
               }
               resolveActivity(RamadanCalendarActivity::class.java, bundleArgs)
           }
        }

        binding.btnNavigateCompass.setOnClickListener {
            if(kibleAngle != null && currentLocation != null){
                val bundleArgs = Bundle().apply {
                    putDouble("bundle.args.qible.angle", kibleAngle!!)
                    putString("bundle.args.current.location",currentLocation)
                }
                resolveActivity(PrayCompassActivity::class.java, bundleArgs)
            }
        }

        // Only the weekly entity is required; lat, lon, method title and location are added when
        // present, and the current time zone is always added.
        binding.btnReminder.setOnClickListener{
            if(multiplePrayEntity != null){
               val args = Bundle().apply {
                   putParcelable("bundle.args.multiple.pray", multiplePrayEntity)
                   if( lat != null){
                       putDouble("bundle.args.lat",lat!!)
                   }
                   if( lon != null){
                       putDouble("bundle.args.lon",lon!!)
                   }

                   if( currentMethodTitle != null){
                       putString("bundle.args.selected.pray.method.title",currentMethodTitle!!)
                   }
                   putString("bundle.args.time.zone", timeZone())

                   if( currentLocation != null){
                       putString("bundle.args.current.location",currentLocation)
                   }
               }

                resolveActivity(PrayReminderActivity::class.java, args)
            }
        }
        // A cache of 10 keeps that many off-screen rows bound.
        binding.viewRecycler.apply {
            setItemViewCacheSize(10)
            adapter = prayTimesAdapter
        }
    }

    /**
     * A stored 0.0 or an empty string counts as unset, so only the first fix is written. For
     * example, a stored latitude of 0.0 takes 41.0 from the first fix, and a later fix at 39.9
     * leaves it unchanged.
     */
    private fun setReminderPrefsWhenIsEmtpy( latitude: Double, longitude :Double){

        if (preferenceRepository.reminderLatitude == 0.0){
            preferenceRepository.reminderLatitude = latitude
        }

        if (preferenceRepository.reminderLongitude == 0.0){
            preferenceRepository.reminderLongitude = longitude
        }

        if (isNullOrEmpty(preferenceRepository.reminderTimeZone)){
            preferenceRepository.reminderTimeZone = timeZone()
        }

        if (isNullOrEmpty(preferenceRepository.reminderLanguage)){
            preferenceRepository.reminderLanguage = languageManager.locale().language
        }

    }

    /**
     * Order matters: the sign-up branch returns before a location callback is registered, so no
     * location is requested during that attach.
     */
    override fun attach() {
        super.attach()
        val configEntity = preferenceRepository.configEntity
        // Sign-up opens only when the config passes isAvod, the user is User.EMPTY and the flag is
        // unset; the flag is set first, so this happens at most once.
        if(configEntity != null && isAvod(configEntity) &&  activeUser.value == User.EMPTY && !preferenceRepository.askedForSignUpPray ){
            preferenceRepository.askedForSignUpPray = true
            val bundleArgs = Bundle().apply {
                putBoolean("bundle.args.skip.for.now.visibilty",true)
            }
            resolveActivity(SignUpActivity::class.java, bundleArgs)
        }else{
            locationManager.addLocationCallback(locationCallback)
            isLocationPermissionGranted()
        }

        // Shows the progress view only while the state is Operation type 1; every other state,
        // including type 2, hides it.
        disposeBag += getViewModel().state()
            .map { state ->
                if (state is Operation) {
                    state.type == 1
                } else {
                    false
                }
            }
            .subscribe(binding.viewProgress::bindProgresss)

        disposeBag += bindChangeMethodClick().subscribe{
            showPrayMethodsBottomSheet()
        }
        // NEW_TASK is added and a package: URI is built so the system settings screen opens on
        // this app's details page, where location permission can be granted.
        disposeBag += bindGoToSettingsClick().subscribe{
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri: Uri = Uri.fromParts("package", binding.root.context.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        // Every stored model goes to render; this subscription and the ones above go into
        // disposeBag.
        disposeBag += getViewModel().storage()
            .subscribe(::render)
    }


    /**
     * Undoes the addLocationCallback from attach, so fixes arriving after detach do not reach this
     * fragment's binding.
     */
    override fun detach() {
        super.detach()
        locationManager.removeLocationCallback(locationCallback)
    }

    /**
     * Idle draws nothing and Failure shows the error; Operation is split by type, and unknown
     * types are ignored.
     */
    override fun render(model: PrayModel) {
        when (model.state) {
            is Idle -> {

            }
            is Failure -> {
                showError(model.state.error)

            }
            is Operation -> {
                when (model.state.type) {
                    // startTimer comes after the other renders and reads the same current and next
                    // prayer; assignKibleAngelAndLocation goes last and fills the compass fields
                    // and the reminder location name.
                    1 -> {
                        renderDateTexts(model.data.prayerDay?.gregorianDate, model.data.prayerDay?.hijriDateText)
                        renderCircleData(model.data.currentPrayer, model.data.nextPrayer)
                        renderLocationText(model.data.location)
                        renderChangePrayMethod(model.data.prayerMethod)
                        renderReyclerView(model.data.prayerDay?.prayerTimes)
                        startTimer(model.data.currentPrayer, model.data.nextPrayer)
                        renderRamadanCalenderVisibility(model.data.ramadanCalendarAction)
                        assignKibleAngelAndLocation(model.data.qiblaDirection, model.data.location)
                    }
                    2 -> {
                        renderMultiplePray(model.multiplePrayData)
                        // The reminder button is shown only when the weekly data has its prayer
                        // days and is GONE otherwise.
                        renderPrayReminderButtonVisibility(model.multiplePrayData?.prayerDays !=null)
                    }
                }

            }
        }
    }

    private fun renderMultiplePray(multiplePrayEntity :MultiplePrayEntity?){
        this.multiplePrayEntity = multiplePrayEntity
    }

    private fun renderPrayReminderButtonVisibility(visibility :Boolean){
        binding.btnReminder.setVisibility(if(visibility) View.VISIBLE else View.GONE)
    }

    /**
     * Both values must be present; if either is null, the previous angle and location stay. The
     * location name is stored for reminders only if none is saved yet.
     */
    private fun assignKibleAngelAndLocation(kibleAngel: Double?, location: String?) {
        if (kibleAngel != null && location != null){
           kibleAngle = kibleAngel
            currentLocation = location
            if(isNullOrEmpty(preferenceRepository.reminderLocationName)){
                preferenceRepository.reminderLocationName = location
            }

        }
    }

    /**
     * Null leaves the visibility as it is; false uses INVISIBLE, so the button keeps its space in
     * the layout.
     */
    private fun renderRamadanCalenderVisibility(showCalender: Boolean?) {
        if(showCalender != null){
            binding.btnNavigateRamadanCalender.setVisibility(if (showCalender == true) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * Null keeps the rows already shown; an empty list clears them.
     */
    private fun renderReyclerView(prayerTimes: List<PrayerTime>?) {
        if (prayerTimes != null) {
            datasetPrayerTime.clear()
            datasetPrayerTime.addAll(prayerTimes)
        }
    }

    /**
     * The title feeds both the label and the reminder button's extra; the reminder method title is
     * written only while it is empty.
     */
    private fun renderChangePrayMethod(prayerMethod: PrayerMethod?) {
        val title = prayerMethod?.title
        if (title != null) {
            currentMethodTitle  = title
            binding.tvMethodName.text = title
            if(preferenceRepository.reminderCalculationMethodTitle.isEmpty()){
                preferenceRepository.reminderCalculationMethodTitle = title
            }
        }
    }

    private fun renderLocationText(location: String?) {
        if (location != null) {
            binding.tvLocation.text = location
        }
    }

    /**
     * Only the next prayer is shown inside the circle: its title above and its value below, with
     * null fields left as they were.
     */
    private fun renderCircleData(currentPrayer: PrayerOfTime?, nextPrayer: PrayerOfTime?) {

        val title = nextPrayer?.title
        if (title != null) {
            binding.tvCpTitle.text = title
        }

        val value = nextPrayer?.value
        if (value != null){
            binding.tvCpBottomTitle.text = value
        }
    }

    /**
     * Each date text is set only when present, so a partial model keeps the earlier text.
     */
    private fun renderDateTexts(gregorianDate: Date?, hijriDateText: String?) {
        if (gregorianDate != null) {
            binding.tvDate.text = dateFormat.format(gregorianDate)
        }

        if (hijriDateText != null) {
            binding.tvDateIslamic.text = hijriDateText
        }
    }

    /**
     * Nothing starts unless the next prayer has a date; a new timer disposes the old one, so only
     * one countdown runs at a time.
     */
    private fun startTimer(currentPrayer: PrayerOfTime?, nextPrayer: PrayerOfTime?) {
        if (nextPrayer != null) {
            val nextPrayDate = nextPrayer.date
            if (nextPrayDate != null) {

                disposableForTimer.dispose()

                // ticks until shortly after the next prayer, then reloads the times
                val totalTime = nextPrayDate.time - System.currentTimeMillis() + extreCounter

                // Ticks once a second on the main thread. take ends the stream after totalTime:
                // next prayer 12:00:00, now 11:58:00 gives 120000 + 3000 = 123000 ms. Completion
                // then runs the permission and location check again, which reloads the times.
                disposableForTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .take(totalTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnComplete{
                        isLocationPermissionGranted()
                    }
                    .subscribe {
                        // Read fresh on each tick, so the label counts down as time passes.
                        val remainingTime = nextPrayDate.time - System.currentTimeMillis()
                        if (currentPrayer != null) {
                            val currentPrayerTime = currentPrayer.date
                            if(currentPrayerTime != null) {
                                // Progress is the elapsed share of the current prayer's span. For
                                // example, current 10:00 and next 12:00 give 7200000 ms; at 11:00,
                                // 3600000 elapsed gives 50.
                                val internalTime = nextPrayDate.time - currentPrayerTime.time
                                val progress = System.currentTimeMillis() - currentPrayerTime.time

                                // The animated setProgress overload exists from API 24 (N); older
                                // devices set the value without animation.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.cpIndicator.setProgress(((progress.toFloat() / internalTime) * 100).toInt(), true)
                                }else{
                                    binding.cpIndicator.setProgress(((progress.toFloat() / internalTime) * 100).toInt())
                                }
                            }
                        }

                        // Once the prayer time passes, during the extra milliseconds, the label
                        // stays at zero instead of going negative.
                        binding.tvTimer.text = toRemainingTime(if(remainingTime > 0) remainingTime else 0L)
                    }
            }
        }
    }


    /**
     * Either coarse or fine permission is enough to fetch a location; with neither, both are
     * requested. Nothing happens if the fragment has no context.
     */
    private fun isLocationPermissionGranted() {
        context?.let {
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getCurrentLocation()
            } else {
                locationPermissionRequest.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // Fine is checked before coarse; either one hides the denied notice and fetches a
            // location, and a missing entry counts as false.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false -> {
                println("ACCESS_FINE_LOCATION")
                showLocationPermissionDeniedDesign(permissionDenided = false)
                getCurrentLocation()
                // Precise location access granted.
            }
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false -> {
                println("ACCESS_COARSE_LOCATION")
                showLocationPermissionDeniedDesign(permissionDenided = false)
                getCurrentLocation()
                // Only approximate location access granted.
            }
            else -> {
                println("PERMISSION DENIED")
                showLocationPermissionDeniedDesign(permissionDenided = true)
                // No location access granted.
            }
        }
    }

    /**
     * Toggles the notice with the settings link; false removes it from the layout.
     */
    private fun showLocationPermissionDeniedDesign(permissionDenided: Boolean) {
        binding.lnrPermissionDeniedContainer.visibility = if (permissionDenided) View.VISIBLE else View.GONE
    }

    /**
     * The result arrives through locationCallback only while it is registered between attach and
     * detach.
     */
    fun getCurrentLocation() {
        showLocationPermissionDeniedDesign(false)
        locationManager.getCurrentLocation()
    }

    /**
     * The sheet gets the saved method code so it can show the current selection.
     */
    private fun showPrayMethodsBottomSheet() {
        val selectedPrayMethos = preferenceRepository.prayMethod
        val bottomSheet = PrayMethodBottomSheetFragment.newInstance(selectedPrayMethos)
        bottomSheet.setCallback(object : PrayMethodsCallback {
            override fun onSelectPrayMethods(selectedMethod: PrayMethodEntity) {
                // A null code is stored as an empty string, so checkIsThereSelectedPrayMethod
                // opens the sheet again.
                preferenceRepository.prayMethod = selectedMethod.code ?: ""
                setReminderCalculationMethodPrefsWhenIsEmpty(selectedMethod)
                checkIsThereSelectedPrayMethod()
            }

        })

        bottomSheet.show(childFragmentManager, "PrayMethodBottomSheetFragment")

    }

    /**
     * Only empty reminder fields are filled, so the first chosen method stays the reminder method;
     * a null title or code is stored as an empty string.
     */
    private fun setReminderCalculationMethodPrefsWhenIsEmpty(selectedMethod: PrayMethodEntity){
        if(isNullOrEmpty(preferenceRepository.reminderCalculationMethodTitle)){
            preferenceRepository.reminderCalculationMethodTitle = selectedMethod.title ?: ""
        }

        if(isNullOrEmpty(preferenceRepository.reminderCalculationMethodCode)){
            preferenceRepository.reminderCalculationMethodCode = selectedMethod.code ?: ""
        }
    }

    /**
     * Joins the location and method flows: both callers come here, and it loads only when both a
     * method and a location exist. Otherwise it fetches the missing one, which calls back here.
     */
    private fun checkIsThereSelectedPrayMethod() {
        if (isNotNullOrEmpty(preferenceRepository.prayMethod)) {
            if(lat != null && lon != null) {
                // Today's times use the live coordinates and time zone, while the weekly load
                // below uses the reminder preferences, which can differ from the current fix.
                accept(
                    LoadPrayTimesEvent(
                        lat = lat!!,
                        lon = lon!!,
                        preferenceRepository.prayMethod, timeZone()
                    )
                )

                accept(LoadMultiplePrayTimesEvent(reminderLat = preferenceRepository.reminderLatitude,
                    reminderLon = preferenceRepository.reminderLongitude,
                    reminderCalculationMethodCode = preferenceRepository.reminderCalculationMethodCode,
                    prefRepoTimeZone = preferenceRepository.reminderTimeZone,
                    multiplyPrayDays = MULTIPLY_PRAY_DAYS))
            }else{
                getCurrentLocation()
            }
        } else {
            showPrayMethodsBottomSheet()
        }
    }

    /**
     * Starts each visible period with an empty handle; the countdown restarts only on the next
     * type 1 render.
     */
    override fun onStart() {
        super.onStart()
        disposableForTimer = Disposables.empty()
    }

    /**
     * Stops the ticks while the fragment is not visible, so the timer does not update views that
     * are off screen.
     */
    override fun onStop() {
        super.onStop()
        disposableForTimer.dispose()
    }

    /**
     * Each click emits true, which attach turns into opening the method sheet.
     */
    override fun bindChangeMethodClick(): Observable<Boolean> {
        return binding.tvChangeMethod.clicks().map { true }
    }

    override fun bindGoToSettingsClick(): Observable<Boolean> {
        return binding.tvSettings.clicks().map { true }
    }

    /**
     * Logs a screen view with the HILALPRAY_HOME name and no extra parameters; setUp calls it.
     */
    private fun sendAnalyticsEvent(){
        analyticsManager.sendScreenView(ScreenNames.HILALPRAY_HOME.value, null)
    }
}
