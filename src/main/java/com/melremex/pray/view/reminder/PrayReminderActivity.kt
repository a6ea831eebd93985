/*
 * Manages per-prayer reminder settings: each prayer has a main switch, an "in time" alarm, an
 * optional "minutes before" alarm and a sound for each alarm. Settings live in
 * preferenceRepository.prayReminderEntity.reminderList, keyed by PrayCodeType. Each switch or
 * bottom-sheet change edits a PrayerItem, writes the entity back through updatePrayReminderPref,
 * and schedules or cancels alarms through AlarmScheduler using times from multiplePrayEntity.
 * Views for each prayer are found by building resource id names from the prayer code, so the
 * layout ids must follow those patterns. The update button stores location and method as reminder
 * settings and sends LoadMultiplePrayTimesEvent, whose result reaches render and replaces
 * multiplePrayEntity.
 */
package com.melremex.pray.view.reminder

import android.animation.LayoutTransition
import android.app.AlarmManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.switchmaterial.SwitchMaterial
import com.melremex.pray.R
import com.melremex.pray.base.AbsNetworkAwareActivity
import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.databinding.ViewActivityPrayReminderBinding
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayerMethod
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.model.event.LoadMultiplePrayTimesEvent
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import com.melremex.pray.util.bindLottieProgress
import com.melremex.pray.util.calculateBeforeTimestamp
import com.melremex.pray.util.isDateBeforeToday
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragment
import com.melremex.pray.view.reminder.soundFilter.SoundFilterCallback
import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragment
import com.melremex.pray.view.reminder.timeFilter.TimeFilterCallback
import com.melremex.pray.vm.PrayReminderActivityViewModel
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.model.entity.PrayerItem
import com.melremex.vxstream.common.model.entity.ReminderViewEntity
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.openAppSettings
import com.melremex.vxstream.common.util.uppercaseFirstChar

import io.reactivex.Observable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also implements (LayoutInflater) -> ViewBinding, so the activity itself can be passed where a
 * binding inflater function is expected; invoke at the bottom does the inflation.
 */
class PrayReminderActivity :
    AbsNetworkAwareActivity<PrayModel, PrayReminderActivityViewModel, ViewActivityPrayReminderBinding>(),
    PrayReminderActivityView, (LayoutInflater) -> ViewBinding {

    override val layoutRes: Int = R.layout.view_activity_pray_reminder

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var scheduler: AlarmScheduler

    /**
     * Source of the prayer times that every alarm call uses. It is first read from the setUp
     * bundle and later replaced by renderMultiplePray. While it is null, getPrayerTimes returns
     * null.
     */
    var multiplePrayEntity: MultiplePrayEntity? = null
    /**
     * These default to 0.0 when the bundle lacks them. They are written to the reminder
     * preferences only when Update is clicked.
     */
    var lat = 0.0
    var lon = 0.0
    /**
     * Both may stay null. The Update click writes them only when they are non-null, so previously
     * stored reminder values are kept otherwise.
     */
    var timeZone: String? = null
    var currentLocation: String? = null

    companion object {
        /**
         * Number of days requested in each LoadMultiplePrayTimesEvent.
         */
        private const val MULTIPLY_PRAY_DAYS = 7
        /**
         * Runs once, when the companion object is initialized, so AppCompat can load vector
         * drawables from resources before any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Clears any error layout, then on Android 12 (S) and above opens the system exact-alarm
     * permission screen if exact alarms are not currently allowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearErrorLayout()

        val alarmManager = getSystemService(AlarmManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                // A "package" URI with this package name makes the settings screen open for this
                // app instead of a generic list.
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }
    }

    /**
     * Cold Observable: each subscriber first gets the current hasActiveAlarm value, then a new
     * value each time the watched preference key changes. The listener is removed when the
     * subscription is disposed.
     */
    private fun bindAlarmSet() = Observable.create<Boolean> { emitter ->
        // Initial emission
        emitter.onNext(hasActiveAlarm())

        // Only changes to this key cause a re-check; changes to other preference keys are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "pref.reminder.map") {
                emitter.onNext(hasActiveAlarm())
            }
        }

        // The cancellable is set up before the listener is registered, so disposing the
        // subscription always unregisters the listener and stops emissions into a disposed
        // emitter.
        emitter.setCancellable {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Returns true if at least one stored PrayerItem has switchParent set. It returns false when
     * the entity or its map is null, and also when the map is empty.
     */
    private fun hasActiveAlarm(): Boolean {
        return preferenceRepository.prayReminderEntity?.reminderList?.any { it.value.switchParent } ?: false
    }

    /**
     * Lazy, so the colour is resolved only on first use, when the activity context is ready.
     */
    private val colorSandy by lazy {
        ContextCompat.getColor(this, R.color.primary_base)
    }

    /**
     * Colour for the off state of a prayer's title and icon.
     */
    private val colorWhite by lazy {
        ContextCompat.getColor(this, android.R.color.white)
    }

    /**
     * Colour for the on state of a prayer's title and icon, used by setColorViews.
     */
    private val colorPrimaryBase by lazy {
        ContextCompat.getColor(this, R.color.primary_base)
    }

    /**
     * Subscribes four streams into disposeBag: the lottie progress shows while the state is an
     * Operation of type 2, a back click finishes the activity, each storage model goes to render,
     * and reminder-map changes go to hasAlarmSetChange.
     */
    override fun attach() {
        super.attach()

        // Subscribe to state and bind lottie progress visibility
        disposeBag += viewModel.state()
            .map { state ->
                state is Operation && state.type == 2
            }
            .subscribe { loading ->
                binding.lottieProgress.bindLottieProgress(loading)
            }

        // Subscribe to navigation back events
        disposeBag += bindNavigationBackEvent()
            .subscribe { finish() }

        // Subscribe to storage updates from ViewModel
        disposeBag += viewModel.storage()
            .subscribe { model -> render(model) }

        // bindAlarmSet emits at once, so hasAlarmSetChange runs as soon as attach subscribes, with
        // the stored state.
        disposeBag += bindAlarmSet()
            .subscribe(::hasAlarmSetChange)
    }

    /**
     * Only a true value leads to the exact-alarm permission check; a false value only prints.
     */
    private fun hasAlarmSetChange(hasActiveAlarm: Boolean) {
        if(hasActiveAlarm){
            reminderSetCompleted()
        }
        println("DEVSSSSSS has alarm is $hasActiveAlarm")
    }

    /**
     * Only on API 33 (TIRAMISU) and above does this open the exact-alarm permission screen, and
     * only when exact alarms are not allowed. On lower versions it does nothing.
     */
    private fun reminderSetCompleted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!getSystemService(AlarmManager::class.java).canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Reads the screen arguments from the bundle; with a null bundle lat and lon are 0.0 and the
     * rest stay null. The order below matters: setupPrayItem sets the switches' checked state
     * before any listeners are attached, so restoring saved state does not trigger alarm
     * scheduling through the listeners.
     */
    override fun setUp(state: Bundle?) {
        multiplePrayEntity = state?.getParcelable("bundle.args.multiple.pray")
        lat = state?.getDouble("bundle.args.lat") ?: 0.0
        lon = state?.getDouble("bundle.args.lon") ?: 0.0
        timeZone = state?.getString("bundle.args.time.zone")
        currentLocation = state?.getString("bundle.args.current.location")

        binding.lySettingsContainer.setOnClickListener {
            openAppNotificationSettings()
        }

        // Only prayers that already have an entry in the stored map get their views filled here;
        // prayers without one keep the layout defaults.
        preferenceRepository.prayReminderEntity?.reminderList?.entries?.forEach {
            setupPrayItem(it.value, it.key)
        }

        setupUpdateContainer()
        setOnClickListenerToUpdate()
        // Each of these containers must already have a LayoutTransition, for example from
        // animateLayoutChanges in the layout; otherwise the null result throws here. CHANGING
        // makes size changes inside the container animate when a section expands.
        binding.clFajrContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.clSunriseContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.clDhuhrContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.clAsrContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.clMaghribContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.clIshaContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Listener setup for each prayer. setOnCheckedListenerToParentSwitch also re-applies the
        // saved main switch state and re-syncs alarms before it attaches its listener.
        setOnClickListenerToExpand()
        setOnCheckedListenerToParentSwitch()
        setOnCheckedListenerToInTimeSwitch()
        setOnClickListenerToBeforeTime()
        setOnClickListenerToInTimeSound()
        setOnClickListenerToBeforeTimeSound()
        // Runs last, so the localized texts replace whatever text the layout defined.
        translationLocalize()
    }

    /**
     * Called from onResume, so the screen updates after the user returns from system settings.
     * switchFajr.isEnabled is the marker for the list's current enabled state, so the recursive
     * enable or disable runs only when that state has to change.
     */
    private fun checkNotificationPermission() {
        if (!areNotificationsEnabled()) {
            binding.lyUpdateContainer.visibility = View.GONE
            binding.lyNotificationPermissionContainer.visibility = View.VISIBLE
            if(binding.switchFajr.isEnabled) {
                setClickEnabled(binding.flPrayItemContainer, false)
            }
        } else {
            binding.lyUpdateContainer.visibility = View.VISIBLE
            binding.lyNotificationPermissionContainer.visibility = View.GONE
            if(!binding.switchFajr.isEnabled) {
                setClickEnabled(binding.flPrayItemContainer, true)
            }
        }
    }

    private fun openAppNotificationSettings() {
        context()?.openAppSettings()
    }

    private fun areNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(this)
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * Depth-first walk that sets isEnabled on the view and on every descendant, so every switch
     * and row in the container follows the same state.
     */
    private fun setClickEnabled(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setClickEnabled(child, isEnabled)
            }
        }
    }

    /**
     * The click copies the screen's location, time zone, calculation method and current language
     * into the reminder preferences, then refreshes the description. It hides the prayer list
     * until render receives an Operation of type 2. The event uses prayLatitude and prayLongitude
     * from the repository, the stored method code (or "" if null), the device time zone from util,
     * and MULTIPLY_PRAY_DAYS days.
     */
    private fun setOnClickListenerToUpdate() {
        binding.tvUpdate.setOnClickListener {
            preferenceRepository.reminderLatitude = lat
            preferenceRepository.reminderLongitude = lon
            timeZone?.let {
                preferenceRepository.reminderTimeZone = it
            }
            preferenceRepository.reminderCalculationMethodCode = preferenceRepository.prayMethod
            currentLocation?.let {
                preferenceRepository.reminderLocationName = it
            }
            preferenceRepository.reminderLanguage = languageManager.locale().language
            setupUpdateContainer()
            setPrayItemContainerVisibility(false)
            accept(
                LoadMultiplePrayTimesEvent(
                    preferenceRepository.prayLatitude,
                    preferenceRepository.prayLongitude,
                    preferenceRepository.reminderCalculationMethodCode.orEmpty(),
                    com.melremex.pray.util.timeZone(),
                    MULTIPLY_PRAY_DAYS
                )
            )
        }
    }

    /**
     * Applies localized labels to the header, the six prayer sections, the update row and the
     * notification banner. Each section uses the same set of keys for its in-time, sound and
     * before-time labels.
     */
    fun translationLocalize() {
        binding.tvRamadanCalendarTitle.text = toLocalized("pray_times_reminder_title")
        binding.tvFajr.text = toLocalized("str_fajr_title")
        binding.tvInTimeDummyText.text = toLocalized("str_in_time")
        binding.tvSoundDummyText.text = toLocalized("str_sound")
        binding.tvBeforeDummyText.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitle.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyText.text = toLocalized("str_sound")
        binding.tvSunrise.text = toLocalized("str_sunrise_title")
        binding.tvInTimeDummyTextSunrise.text = toLocalized("str_in_time")
        binding.tvSoundDummyTextSunrise.text = toLocalized("str_sound")
        binding.tvBeforeDummyTextSunrise.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitleSunrise.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyTextSunrise.text = toLocalized("str_sound")
        binding.tvDhuhr.text = toLocalized("str_dhuhr_title")
        binding.tvInTimeDummyTextDhuhr.text = toLocalized("str_in_time")
        binding.tvSoundDummyTextDhuhr.text = toLocalized("str_sound")
        binding.tvBeforeDummyTextDhuhr.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitleDhuhr.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyTextDhuhr.text = toLocalized("str_sound")
        binding.tvAsr.text = toLocalized("str_asr_title")
        binding.tvInTimeDummyTextAsr.text = toLocalized("str_in_time")
        binding.tvSoundDummyTextAsr.text = toLocalized("str_sound")
        binding.tvBeforeDummyTextAsr.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitleAsr.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyTextAsr.text = toLocalized("str_sound")
        binding.tvMaghrib.text = toLocalized("str_maghrib_title")
        binding.tvInTimeDummyTextMaghrib.text = toLocalized("str_in_time")
        binding.tvSoundDummyTextMaghrib.text = toLocalized("str_sound")
        binding.tvBeforeDummyTextMaghrib.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitleMaghrib.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyTextMaghrib.text = toLocalized("str_sound")
        binding.tvIsha.text = toLocalized("str_isha_title")
        binding.tvInTimeDummyTextIsha.text = toLocalized("str_in_time")
        binding.tvSoundDummyTextIsha.text = toLocalized("str_sound")
        binding.tvBeforeDummyTextIsha.text = toLocalized("str_before_time")
        binding.tvBeforeSwitchDummyTitleIsha.text = toLocalized("str_before")
        binding.tvBeforeSoundDummyTextIsha.text = toLocalized("str_sound")
        binding.tvUpdate.text = toLocalized("str_pray_update_title")
        binding.tvNotificationPermission.text = toLocalized("str_notifications_disabled")
        binding.tvSettings.text = toLocalized("str_settings")
    }

    private fun setPrayItemContainerVisibility(containerVisibility: Boolean) {
        binding.flPrayItemContainer.visibility = if (containerVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Turns the stored method code into a string resource title; an unknown code gives an empty
     * method name. It then fills the {location} and {method} placeholders in the localized
     * description, for example "{location} / {method}" becomes "<stored location name> / <method
     * title>".
     */
    private fun setupUpdateContainer() {
        val calculationMethodTitleId =
            PrayerMethod.getMethodTitle(preferenceRepository.reminderCalculationMethodCode.orEmpty())
        val method = calculationMethodTitleId?.let {
            getString(calculationMethodTitleId)
        } ?: ""
        binding.tvUpdateDetail.text =
            toLocalized("str_pray_update_desc").replace(
                "{location}",
                preferenceRepository.reminderLocationName
            ).replace(
                "{method}",
                method
            )
    }

    /**
     * For each PrayCodeType, finds the view whose id name is "lySoundBeforeTimeContainer" plus the
     * code after uppercaseFirstChar. The result has the same form as binding ids such as
     * switchFajr. If a name does not exist, getIdentifier returns 0, findViewById returns null and
     * setOnClickListener throws, so every prayer code needs matching ids.
     */
    private fun setOnClickListenerToBeforeTimeSound() {
        PrayCodeType.entries.forEach { prayer ->
            val capitalizedName = prayer.code.uppercaseFirstChar()
            val containerId = resources.getIdentifier(
                "lySoundBeforeTimeContainer" + capitalizedName, "id", packageName
            )
            val beforeTimeFilterContainer = findViewById<LinearLayout>(containerId)
            beforeTimeFilterContainer.setOnClickListener {
                showSoundFilter(prayer, false)
            }
        }
    }

    /**
     * Same id lookup with the "lySoundInTimeContainer" prefix. It opens the sound sheet for the
     * in-time alarm (isInTimeSound = true).
     */
    private fun setOnClickListenerToInTimeSound() {
        PrayCodeType.entries.forEach { prayer ->
            val capitalizedName = prayer.code.uppercaseFirstChar()
            val containerId = resources.getIdentifier(
                "lySoundInTimeContainer" + capitalizedName, "id", packageName
            )
            val inTimeFilterContainer = findViewById<LinearLayout>(containerId)
            inTimeFilterContainer.setOnClickListener {
                showSoundFilter(prayer, true)
            }
        }
    }

    /**
     * Same id lookup with the "lyBeforeTimeFilterContainer" prefix. It opens the sheet that picks
     * how many minutes before the prayer to remind.
     */
    private fun setOnClickListenerToBeforeTime() {
        PrayCodeType.entries.forEach { prayer ->
            val capitalizedName = prayer.code.uppercaseFirstChar()
            val containerId = resources.getIdentifier(
                "lyBeforeTimeFilterContainer" + capitalizedName, "id", packageName
            )
            val beforeTimeFilterContainer = findViewById<LinearLayout>(containerId)
            beforeTimeFilterContainer.setOnClickListener {
                showTimeFilter(prayer)
            }
        }
    }

    /**
     * Looks up all the views of one prayer's section. The arrow area, the title and the detail
     * line all toggle the same pair of before-time and in-time containers inside that prayer's
     * ConstraintLayout.
     */
    private fun setOnClickListenerToExpand() {
        PrayCodeType.entries.forEach { prayer ->
            val capitalizedName = prayer.code.uppercaseFirstChar()
            val flArrowContainerId = resources.getIdentifier(
                "flArrow" + capitalizedName + "Container", "id", packageName
            )
            val flArrowContainer = findViewById<FrameLayout>(flArrowContainerId)
            val titleId = resources.getIdentifier(
                "tv" + capitalizedName, "id", packageName
            )
            val titleText = findViewById<TextView>(titleId)
            val detailId = resources.getIdentifier(
                "tv" + capitalizedName + "Detail", "id", packageName
            )
            val detailText = findViewById<TextView>(detailId)
            val parentContainerId = resources.getIdentifier(
                "cl" + capitalizedName + "Container", "id", packageName
            )
            val parentContainer = findViewById<ConstraintLayout>(parentContainerId)
            val beforeTimeContainerId = resources.getIdentifier(
                "lyBeforeTimeContainer" + capitalizedName, "id", packageName
            )
            val beforeTimeContainer = findViewById<LinearLayout>(beforeTimeContainerId)
            val inTimeContainerId = resources.getIdentifier(
                "lyInTimeContainer" + capitalizedName, "id", packageName
            )
            val inTimeContainer = findViewById<LinearLayout>(inTimeContainerId)
            val imageViewArrowId = resources.getIdentifier(
                "ivArrow" + capitalizedName, "id", packageName
            )
            val imageViewArrow = findViewById<ImageView>(imageViewArrowId)

            flArrowContainer.setOnClickListener {
                expand(parentContainer, imageViewArrow, beforeTimeContainer, inTimeContainer)
            }

            titleText.setOnClickListener {
                expand(parentContainer, imageViewArrow, beforeTimeContainer, inTimeContainer)
            }

            detailText.setOnClickListener {
                expand(parentContainer, imageViewArrow, beforeTimeContainer, inTimeContainer)
            }
        }
    }

    /**
     * Before attaching the listener, applies the saved switchParent (false when there is no entry)
     * through setupParentSwitchItemisReminderOn. That also schedules or cancels this prayer's
     * alarms against the current multiplePrayEntity each time the screen is set up.
     */
    private fun setOnCheckedListenerToParentSwitch() {
        PrayCodeType.entries.forEach { prayer ->
            val capitalizedName = prayer.code.uppercaseFirstChar()
            val switchId = resources.getIdentifier(
                "switch" + capitalizedName, "id", packageName
            )
            val switchView = findViewById<SwitchMaterial>(switchId)
            val isReminderOn = preferenceRepository.prayReminderEntity?.reminderList?.get(prayer)?.switchParent ?: false
            setupParentSwitchItemisReminderOn(isReminderOn, prayer)
            // Once attached, this listener also fires when other methods change the switch in code
            // (setupInTimeSwitchItem, setupParentSwitchForBeforeTime), because a checked-state
            // change notifies the listener whether it came from a click or from code.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                setupParentSwitchItem(isChecked, prayer)
                setupDetailText(prayer)
            }
        }
    }

    /**
     * Schedules or cancels, depending on isChecked, only the alarm kinds this item has. In-time
     * alarms are handled only when switchInTime is set; before-time alarms only when
     * beforeTimeValue is non-null and non-zero. For example, beforeTimeValue 10 filters times
     * using a 10-minute shift and passes 10 to the scheduler.
     */
    private fun setupAlarmForParentSwitch(isChecked: Boolean, prayer: PrayCodeType, prayerItem: PrayerItem) {
        if (prayerItem.switchInTime) {
            val prayerTimes = getPrayerTimes(prayer)
            setupAlarm(isChecked, prayerTimes)
        }
        prayerItem.beforeTimeValue?.let { minutesBeforeTime ->
            if (minutesBeforeTime != 0) {
                val prayerTimes = getPrayerTimes(prayer, minutesBeforeTime)
                setupAlarmBeforeTime(isChecked, prayerTimes, minutesBeforeTime)
            }
        }
    }

    /**
     * Reads the item from preferences again rather than taking one as an argument, so callers must
     * persist their change first. A main switch that is off hides the line. Otherwise the template
     * is chosen in this order: both alarms, then in-time only, then before-time only; if none
     * applies, there is no text.
     */
    private fun setupDetailText(
        prayer: PrayCodeType
    ) {
        val capitalizedName = prayer.code.uppercaseFirstChar()
        val detailTextViewId = resources.getIdentifier(
            "tv" + capitalizedName + "Detail", "id", packageName
        )
        val detailTextView = findViewById<TextView>(detailTextViewId)
        val prayerItem = preferenceRepository.prayReminderEntity?.reminderList?.get(prayer)
            ?: PrayerItem()
        if (!prayerItem.switchParent) {
            detailTextView.visibility = View.GONE
        } else {
            val isInTimeOn = prayerItem.switchInTime
            val beforeTime = prayerItem.beforeTimeValue
            val detailText = when {
                isInTimeOn && beforeTime != null && beforeTime != 0 ->
                    toLocalized("pray_reminder_detail_text_in_time_and_before_time")
                prayerItem.switchInTime ->
                    toLocalized("pray_reminder_detail_text_only_in_time")
                beforeTime != null && beforeTime != 0 ->
                    toLocalized("pray_reminder_detail_text_only_before_time")
                else -> null
            }
            detailTextView.visibility = if (detailText != null) View.VISIBLE else View.GONE
            val text = detailText?.let {
                // Fills the sound and before-time placeholders. replace leaves the text unchanged
                // when a template lacks a placeholder, so the same chain works for all three
                // templates. With beforeTimeValue 15, {beforeTime} becomes the
                // str_time_filter_before_min text with 15 filled in.
                val inTimeText = it.replace("{intimeSound}", getSoundText(prayerItem.inTimeSound).toString())
                val beforeTimeText = toLocalized("str_time_filter_before_min").replace(
                    "{beforeTime}", prayerItem.beforeTimeValue.toString()
                )
                inTimeText.replace(
                    "{beforeTime}", beforeTimeText
                ).replace("{beforeSound}", getSoundText(prayerItem.beforeTimeSound).toString())
            }
            if (text != null) {
                detailTextView.visibility = View.VISIBLE
                detailTextView.text = text
            } else {
                detailTextView.visibility = View.GONE
            }
        }
    }

    /**
     * The sheet opens with the current minutes preselected; a missing entry uses a new PrayerItem.
     * On selection, the steps are: store the minutes and their label, adjust the main switch, then
     * schedule (label non-zero) or cancel (label 0) the before-time alarms, then refresh the
     * detail line. The detail line is refreshed last because it reads the stored item.
     */
    private fun showTimeFilter(prayer: PrayCodeType) {
        val prayerItem = preferenceRepository.prayReminderEntity?.reminderList?.get(prayer) ?: PrayerItem()
        val timeFilterBottomSheetFragment = TimeFilterBottomSheetFragment.newInstance(prayerItem.beforeTimeValue)
        timeFilterBottomSheetFragment.setCallback(object : TimeFilterCallback {
            override fun onSelectFilter(filter: TimeFilterViewEntity) {
                filter?.let {
                    setTimeFilter(prayer, filter, prayerItem)
                    setupParentSwitchForBeforeTime(prayer, filter, prayerItem)
                    val prayerTimes = getPrayerTimes(prayer, filter.label)
                    setupAlarmBeforeTime(filter.label != 0, prayerTimes, filter.label)
                    setupDetailText(prayer)
                }
            }
        })
        timeFilterBottomSheetFragment.show(supportFragmentManager(), "TimeFilterBottomSheetFragment")
    }

    /**
     * Preselects the sound of whichever alarm kind was tapped. On selection, the label is updated
     * and the item saved, then the matching alarms are scheduled again so they carry the new
     * sound; the detail line is refreshed last.
     */
    private fun showSoundFilter(prayer: PrayCodeType, isInTimeSound: Boolean) {
        val prayerItem = preferenceRepository.prayReminderEntity?.reminderList?.get(prayer) ?: PrayerItem()
        val selectedFilter = if (isInTimeSound) prayerItem.inTimeSound else prayerItem.beforeTimeSound
        val soundFilterBottomSheetFragment = SoundFilterBottomSheetFragment.newInstance(selectedFilter)
        soundFilterBottomSheetFragment.setCallback(object : SoundFilterCallback {
            override fun onSelectFilter(filter: SoundFilterViewEntity) {
                filter?.let {
                    setupSoundItem(it, prayer, isInTimeSound)
                    updateSound(it, prayerItem, prayer, isInTimeSound)
                    setupAlarmWhenParentSwitchActive(isInTimeSound, prayerItem, prayer)
                    setupDetailText(prayer)
                }
            }
        })
        soundFilterBottomSheetFragment.show(supportFragmentManager(), "SoundFilterBottomSheetFragment")
    }

    /**
     * Re-schedules only alarms that are currently active. For in-time, both the main and in-time
     * switches must be on; for before-time, the main switch must be on and the minutes non-zero.
     * If the main switch is off, the new sound is only saved.
     */
    private fun setupAlarmWhenParentSwitchActive(
        isInTimeSound: Boolean, prayerItem: PrayerItem, prayer: PrayCodeType
    ) {
        if (isInTimeSound) {
            if (prayerItem.switchParent && prayerItem.switchInTime) {
                val prayerTimes = getPrayerTimes(prayer)
                setupAlarm(true, prayerTimes)
            }
        } else {
            if (prayerItem.switchParent && prayerItem.beforeTimeValue != null) {
                prayerItem.beforeTimeValue?.let { minutesBefore ->
                    if (minutesBefore != 0) {
                        val prayerTimes = getPrayerTimes(prayer, minutesBefore)
                        setupAlarmBeforeTime(true, prayerTimes, minutesBefore)
                    }
                }
            }
        }
    }

    /**
     * Changes the chosen sound on the item in place, then stores the item in the reminder map.
     */
    private fun updateSound(
        filter: SoundFilterViewEntity,
        prayerItem: PrayerItem,
        prayer: PrayCodeType,
        isInTimeSound: Boolean
    ) {
        if (isInTimeSound) {
            prayerItem.inTimeSound = filter
        } else {
            prayerItem.beforeTimeSound = filter
        }
        updatePrayReminderPref(
            prayer,
            prayerItem,
            preferenceRepository.prayReminderEntity
        )
    }

    /**
     * Both label views are looked up, but only the one for the alarm kind being edited gets the
     * new sound text.
     */
    private fun setupSoundItem(
        filter: SoundFilterViewEntity, prayer: PrayCodeType, isInTimeSound: Boolean
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val inTimeSoundTextViewId = resources.getIdentifier(
            "tvSoundSwitchText" + prayerNameCapitalized, "id", packageName
        )
        val inTimeSoundTextView = findViewById<TextView>(inTimeSoundTextViewId)
        val beforeTimeSoundTextViewId = resources.getIdentifier(
            "tvBeforeSoundSwitchText" + prayerNameCapitalized, "id", packageName
        )
        val beforeTimeSoundTextView = findViewById<TextView>(beforeTimeSoundTextViewId)
        if (isInTimeSound) {
            inTimeSoundTextView.text = getSoundText(filter)
        } else {
            beforeTimeSoundTextView.text = getSoundText(filter)
        }
    }

    /**
     * Minutes of 0 turn the main switch off only when it is on and the in-time alarm is off; any
     * other value turns it on. Setting isChecked to a new value fires the main switch listener, so
     * setupParentSwitchItem may run before updatePrayReminderPref below stores this item.
     */
    private fun setupParentSwitchForBeforeTime(
        prayer: PrayCodeType, filter: TimeFilterViewEntity, prayerItem: PrayerItem
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val parentSwitchId = resources.getIdentifier(
            "switch" + prayerNameCapitalized, "id", packageName
        )
        val parentSwitch = findViewById<SwitchMaterial>(parentSwitchId)
        if (filter.label == 0) {
            if (!prayerItem.switchInTime && prayerItem.switchParent) {
                prayerItem.switchParent = false
                parentSwitch.isChecked = false
            }
        } else {
            prayerItem.switchParent = true
            parentSwitch.isChecked = true
        }
        updatePrayReminderPref(
            prayer,
            prayerItem,
            preferenceRepository.prayReminderEntity
        )
    }

    /**
     * In-time alarms use the unshifted times. The item and the main switch are updated first, then
     * alarms are scheduled or cancelled, then the detail line is refreshed from the stored item.
     */
    private fun setOnCheckedListenerToInTimeSwitch() {
        PrayCodeType.entries.forEach { prayer ->
            val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
            val inTimeSwitchId = resources.getIdentifier(
                "switchInTime" + prayerNameCapitalized, "id", packageName
            )
            val inTimeSwitch = findViewById<SwitchMaterial>(inTimeSwitchId)
            inTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
                val prayerTimes = getPrayerTimes(prayer)
                setupInTimeSwitchItem(isChecked, prayer)
                setupAlarm(isChecked, prayerTimes)
                setupDetailText(prayer)
            }
        }
    }

    /**
     * Turning in-time on also turns the main switch on. Turning it off turns the main switch off
     * only when no before-time alarm exists (minutes null or 0). For example, with beforeTimeValue
     * 10 and in-time switched off, the main switch stays on for the before-time alarm.
     */
    private fun setupInTimeSwitchItem(
        isChecked: Boolean, prayer: PrayCodeType
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val reminderNotificationEntity =
            preferenceRepository.prayReminderEntity
        val prayerItem = reminderNotificationEntity?.reminderList?.get(prayer) ?: PrayerItem()
        val parentSwitchId = resources.getIdentifier(
            "switch" + prayerNameCapitalized, "id", packageName
        )
        val parentSwitch = findViewById<SwitchMaterial>(parentSwitchId)
        prayerItem.switchInTime = isChecked
        if (isChecked) {
            prayerItem.switchParent = true
            parentSwitch.isChecked = true
        } else if (prayerItem.beforeTimeValue != null && prayerItem.beforeTimeValue == 0) {
            prayerItem.switchParent = false
            parentSwitch.isChecked = false
        } else if (prayerItem.beforeTimeValue == null) {
            prayerItem.switchParent = false
            parentSwitch.isChecked = false
        }
        updatePrayReminderPref(
            prayer,
            prayerItem,
            reminderNotificationEntity
        )
    }

    /**
     * Main switch on with in-time off and non-zero minutes schedules the before-time alarms. On
     * with in-time off and no minutes checks the in-time switch, whose listener then schedules the
     * in-time alarms. On with in-time already on schedules every kind the item has. Off cancels
     * them. The title and icon are then tinted with the on or off colour, and the item is stored.
     */
    private fun setupParentSwitchItem(
        isChecked: Boolean, prayer: PrayCodeType
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val reminderNotificationEntity =
            preferenceRepository.prayReminderEntity
        val prayerItem = reminderNotificationEntity?.reminderList?.get(prayer) ?: PrayerItem()
        val parentSwitchId = resources.getIdentifier(
            "switch" + prayerNameCapitalized, "id", packageName
        )
        val parentSwitch = findViewById<SwitchMaterial>(parentSwitchId)
        val inTimeSwitchId = resources.getIdentifier(
            "switchInTime" + prayerNameCapitalized, "id", packageName
        )
        val inTimeSwitch = findViewById<SwitchMaterial>(inTimeSwitchId)
        val textViewId = resources.getIdentifier(
            "tv" + prayerNameCapitalized, "id", packageName
        )
        val textView = findViewById<TextView>(textViewId)
        val imageViewId = resources.getIdentifier(
            "imageView" + prayerNameCapitalized, "id", packageName
        )
        val imageView = findViewById<ImageView>(imageViewId)
        prayerItem.switchParent = isChecked
        if (isChecked) {
            if (!prayerItem.switchInTime) {
                if (prayerItem.beforeTimeValue != null && prayerItem.beforeTimeValue != 0) {
                    setupAlarmForParentSwitch(isChecked, prayer, prayerItem)
                } else {
                    prayerItem.switchInTime = true
                    inTimeSwitch.isChecked = true
                }
            } else {
                setupAlarmForParentSwitch(isChecked, prayer, prayerItem)
            }
        } else {
            //close all alarms
            setupAlarmForParentSwitch(isChecked, prayer, prayerItem)
        }
        val isSwitchParent = isChecked
        val selectedColor = if (isSwitchParent) colorPrimaryBase else colorWhite
        setColorViews(selectedColor, textView, imageView)
        setupDetailText(prayer)
        updatePrayReminderPref(
            prayer,
            prayerItem,
            reminderNotificationEntity
        )
    }

    /**
     * Applies a saved state at setup: it sets the switch and passes the same flag to
     * setupAlarmForParentSwitch, so on schedules and off cancels the existing alarm kinds. It runs
     * before the listener is attached, so setting isChecked here does not re-enter
     * setupParentSwitchItem.
     */
    private fun setupParentSwitchItemisReminderOn(
        isReminderOn: Boolean, prayer: PrayCodeType
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val reminderNotificationEntity =
            preferenceRepository.prayReminderEntity
        val prayerItem = reminderNotificationEntity?.reminderList?.get(prayer) ?: PrayerItem()
        val parentSwitchId = resources.getIdentifier(
            "switch" + prayerNameCapitalized, "id", packageName
        )
        val parentSwitch = findViewById<SwitchMaterial>(parentSwitchId)
      prayerItem.switchParent = isReminderOn
        if (isReminderOn) {
          parentSwitch.isChecked = true
          setupAlarmForParentSwitch(isReminderOn, prayer, prayerItem)
        } else {
            parentSwitch.isChecked = false
            setupAlarmForParentSwitch(isReminderOn, prayer, prayerItem)
        }
        updatePrayReminderPref(
            prayer,
            prayerItem,
            reminderNotificationEntity
        )
    }

    /**
     * Stores the chosen minutes on the item and updates the dropdown text, where 0 shows the "off"
     * string. The item is then persisted, before the caller's later steps read it back.
     */
    private fun setTimeFilter(
        prayer: PrayCodeType, filter: TimeFilterViewEntity, prayerItem: PrayerItem
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val beforeTimeTextViewId = resources.getIdentifier(
            "tvBeforeDropDownText" + prayerNameCapitalized, "id", packageName
        )
        val beforeTimeTextView = findViewById<TextView>(beforeTimeTextViewId)
        prayerItem.beforeTimeValue = filter.label
        beforeTimeTextView.text = if (filter.label == 0) {
            toLocalized("str_off")
        } else {
            toLocalized("str_time_filter_before_min").replace(
                "{beforeTime}", filter.label.toString()
            )
        }
        updatePrayReminderPref(
            prayer,
            prayerItem,
            preferenceRepository.prayReminderEntity
        )
    }

    /**
     * Fills one prayer's views from its saved item: colours, switch states, sound labels and
     * before-time text. A null or 0 minutes value shows "off". It runs before the listeners exist,
     * so these isChecked assignments do not schedule alarms.
     */
    private fun setupPrayItem(
        prayerItem: PrayerItem, prayer: PrayCodeType
    ) {
        val prayerNameCapitalized = prayer.code.uppercaseFirstChar()
        val textViewId = resources.getIdentifier(
            "tv" + prayerNameCapitalized, "id", packageName
        )
        val textView = findViewById<TextView>(textViewId)
        val imageViewId = resources.getIdentifier(
            "imageView" + prayerNameCapitalized, "id", packageName
        )
        val imageView = findViewById<ImageView>(imageViewId)
        val switchViewId = resources.getIdentifier(
            "switch" + prayerNameCapitalized, "id", packageName
        )
        val switchView = findViewById<SwitchMaterial>(switchViewId)
        val detailTextViewId = resources.getIdentifier(
            "tv" + prayerNameCapitalized + "Detail", "id", packageName
        )
        val detailTextView = findViewById<TextView>(detailTextViewId)
        val inTimeSwitchId = resources.getIdentifier(
            "switchInTime" + prayerNameCapitalized, "id", packageName
        )
        val inTimeSwitch = findViewById<SwitchMaterial>(inTimeSwitchId)
        val inTimeSoundTextViewId = resources.getIdentifier(
            "tvSoundSwitchText" + prayerNameCapitalized, "id", packageName
        )
        val inTimeSoundTextView = findViewById<TextView>(inTimeSoundTextViewId)
        val beforeTimeTextViewId = resources.getIdentifier(
            "tvBeforeDropDownText" + prayerNameCapitalized, "id", packageName
        )
        val beforeTimeTextView = findViewById<TextView>(beforeTimeTextViewId)
        val beforeTimeSoundTextViewId = resources.getIdentifier(
            "tvBeforeSoundSwitchText" + prayerNameCapitalized, "id", packageName
        )
        val beforeTimeSoundTextView = findViewById<TextView>(beforeTimeSoundTextViewId)

        val isSwitchParent = prayerItem.switchParent
        val selectedColor = if (isSwitchParent) colorPrimaryBase else colorWhite
        setColorViews(selectedColor, textView, imageView)
        switchView.isChecked = prayerItem.switchParent
        setupDetailText(prayer)
        inTimeSwitch.isChecked = prayerItem.switchInTime
        inTimeSoundTextView.text = getSoundText(prayerItem.inTimeSound)
        beforeTimeTextView.text = if (prayerItem.beforeTimeValue == null || prayerItem.beforeTimeValue == 0) {
            toLocalized("str_off")
        } else {
            toLocalized("str_time_filter_before_min").replace(
                "{beforeTime}", prayerItem.beforeTimeValue.toString()
            )
        }
        beforeTimeSoundTextView.text = getSoundText(prayerItem.beforeTimeSound)
        // The final detail visibility here depends only on switchParent, so it overrides the
        // visibility that setupDetailText set above.
        if (prayerItem.switchParent) {
            detailTextView.visibility = View.VISIBLE
        } else {
            detailTextView.visibility = View.GONE
        }
    }

    /**
     * ImageViews get a tint and TextViews a text colour; any other view type passed in is left
     * unchanged.
     */
    private fun setColorViews(@ColorInt color: Int, vararg views: View) {
        views.forEach {
            when (it) {
                is ImageView -> it.imageTintList = ColorStateList.valueOf(color)
                is TextView -> it.setTextColor(color)
            }
        }
    }

    /**
     * Finds the day entry whose code equals the prayer's code and keeps its times that are not
     * before today. When minutes are given, the check uses the timestamp passed through
     * calculateBeforeTimestamp, but the returned PrayerTime objects are the originals, without the
     * shift. Entries with a null timestamp are dropped. The result is null when there is no entity
     * or no matching code.
     */
    private fun getPrayerTimes(prayer: PrayCodeType, beforePrayTime: Int? = null): List<PrayerTime>? {
        return multiplePrayEntity?.prayerDays?.firstOrNull {
            it.code == prayer.code
        }?.prayerTimes?.mapNotNull {
            val prayMillis = beforePrayTime?.let { minutesBefore ->
                it.timeStamp?.let { prayTimeStamp ->
                    prayTimeStamp.calculateBeforeTimestamp(minutesBefore)
                }
            } ?: it.timeStamp
            it.takeIf {
                prayMillis != null && !prayMillis.isDateBeforeToday()
            }
        }
    }

    /**
     * Passes the filtered list, even if null, to the scheduler: all of it is scheduled when
     * checked and cancelled when not.
     */
    private fun setupAlarm(
        isChecked: Boolean,
        prayerTimes: List<PrayerTime>?
    ) {
        if (isChecked) {
            scheduler.scheduleAll(prayerTimes)
        } else {
            scheduler.cancelAll(prayerTimes)
        }
    }

    /**
     * Cancelling takes no minutes value; only scheduling needs the offset.
     */
    private fun setupAlarmBeforeTime(
        isChecked: Boolean,
        prayerTimes: List<PrayerTime>?,
        minutesBeforeTime: Int
    ) {
        if (isChecked) {
            scheduler.scheduleAllBeforeTime(prayerTimes, minutesBeforeTime)
        } else {
            scheduler.cancelAllBeforeTime(prayerTimes)
        }
    }

    /**
     * Update preference manager
     */
    private fun updatePrayReminderPref(
        prayer: PrayCodeType,
        prayerItem: PrayerItem,
        reminderNotificationEntity: ReminderViewEntity?
    ) {
        // Replaces this prayer's entry in the map and saves the whole entity back. If the entity
        // is null, nothing is added and the stored entity is set to null.
        reminderNotificationEntity?.reminderList?.put(prayer, prayerItem)
        preferenceRepository.prayReminderEntity = reminderNotificationEntity
        preferenceRepository.prayReminderEntity?.reminderList?.get(prayer)?.apply {
            switchParent = prayerItem.switchParent
        }
    }

    /**
     * Idle does nothing and Failure shows the error. Only an Operation of type 2, the same value
     * that drives the lottie progress in attach, shows the list and takes the new times.
     */
    override fun render(model: PrayModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showError(state.error)
            is Operation -> {
                if (state.type == 2) {
                    setPrayItemContainerVisibility(true)
                    renderMultiplePray(model.multiplePrayData)
                }
            }
        }
    }

    /**
     * A null result keeps the previous times. New times are used only by later toggles; alarms
     * that are already scheduled are not changed here.
     */
    private fun renderMultiplePray(multiplePrayData: MultiplePrayEntity?) {
        multiplePrayData?.let {
            this.multiplePrayEntity = it
        }
    }

    /**
     * Each toolbar navigation click becomes true; attach finishes the activity on each one.
     */
    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks().map { true }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Checks again on every resume, so the permission banner and the enabled state follow changes
     * made in system settings.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationPermission()
    }

    private fun rotateArrow(rotationAngle: Float, rotateArrow: View) {
        rotateArrow.rotation = rotationAngle
    }

    /**
     * Returns null when the entity or its label is null. Otherwise it localizes the label and puts
     * the sound index into either placeholder, so one entity works with both sound and adhan label
     * templates.
     */
    private fun getSoundText(soundFilterViewEntity: SoundFilterViewEntity?): String? {
        val label = soundFilterViewEntity?.label ?: return null

        return toLocalized(label)
            .replace("{indexSound}", soundFilterViewEntity.index.toString())
            .replace("{indexAdhan}", soundFilterViewEntity.index.toString())
    }

    /**
     * The transition must begin before the visibility changes so that AutoTransition records the
     * starting layout and animates the toggle. Each given view flips between VISIBLE and GONE, and
     * the arrow points to 180 degrees when the first view is now visible and to 0 otherwise.
     */
    private fun expand(container: ViewGroup, rotateArrow: View, vararg changeVisibilityView: View) {
        TransitionManager.beginDelayedTransition(container, AutoTransition())

        for (view in changeVisibilityView) {
            view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        val rotationAngle =
            if (changeVisibilityView.firstOrNull()?.visibility == View.VISIBLE) 180f else 0f
        rotateArrow(rotationAngle, rotateArrow)
    }

    override fun loadIfNeeded() {
        // not used for pray reminder
    }

    /**
     * Inflates this screen's binding from the given inflater, which fulfils the function type in
     * the class header.
     */
    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewActivityPrayReminderBinding.inflate(p1)
    }
}
