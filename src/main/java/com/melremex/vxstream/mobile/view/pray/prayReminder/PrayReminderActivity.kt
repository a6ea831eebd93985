/*
 * Lets the user turn reminders on or off for each prayer and set an in-time alarm, an early alarm
 * some minutes before, and a sound for each. The reminder settings live in
 * preferenceRepository.prayReminderEntity, and alarms are scheduled or cancelled through
 * AlarmScheduler using prayer times held in multiplePrayEntity. setUp reads its arguments,
 * restores each stored PrayerItem into the views and then wires listeners. It finds views by
 * building resource id names from each PrayCodeType code. Each listener changes a PrayerItem,
 * saves it, schedules or cancels alarms and refreshes the prayer's detail line. The update button
 * saves location and method, then fires LoadMultiplePrayTimesEvent; render stores the result for
 * later alarm work.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder

import android.animation.LayoutTransition
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.switchmaterial.SwitchMaterial
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.PrayModel
import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.model.entity.PrayerTime
import com.melremex.vxstream.common.model.viewEntity.PrayerItem
import com.melremex.vxstream.common.model.viewEntity.ReminderViewEntity
import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.uppercaseFirstChar
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.alarm.AlarmScheduler
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewActivityPrayReminderBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadMultiplePrayTimesEvent
import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import com.melremex.pray.util.bindProgresss
import com.melremex.pray.util.calculateBeforeTimestamp
import com.melremex.pray.util.isDateBeforeToday
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter.SoundFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter.SoundFilterCallback
import com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter.TimeFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter.TimeFilterCallback
import com.melremex.vxstream.mobile.wm.PrayReminderActivityViewModel

import io.reactivex.Observable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

/**
 * The class also implements (LayoutInflater) -> ViewBinding; its invoke inflates
 * ViewActivityPrayReminderBinding, so the activity itself can serve as the binding factory.
 */
class PrayReminderActivity :
    AbsNetworkAwareActivity<PrayModel, PrayReminderActivityViewModel, ViewActivityPrayReminderBinding>(),
    PrayReminderActivityView,
    (@JvmSuppressWildcards LayoutInflater) -> @JvmSuppressWildcards ViewBinding {

    override val layoutRes: Int = R.layout.view_activity_pray_reminder
    /**
     * Colour for the name and icon of a prayer whose parent switch is on; colorWhite below is used
     * when it is off. Both are resolved lazily on first use, once the activity has a context.
     */
    private val colorSandy by lazy { ContextCompat.getColor(this, R.color.sandy) }
    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.exo_white_opacity_70) }

    @Inject
    lateinit var scheduler: AlarmScheduler
    /**
     * Filled in setUp. renderMultiplePray replaces it with loaded data, and getPrayerTimes reads
     * it, so alarm calls find no times until either has happened.
     */
    var multiplePrayEntity: MultiplePrayEntity? = null
    /**
     * Values from setUp that the update button copies into preferenceRepository; a null value
     * leaves the stored value unchanged.
     */
    var lat: Double? = null
    var lon: Double? = null
    var reminderCalculationMethodTitle: String? = null
    var timeZone: String? = null
    var currentLocation: String? = null

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    companion object {
        /**
         * Number of days of prayer times requested by LoadMultiplePrayTimesEvent.
         */
        private const val MULTIPLY_PRAY_DAYS = 7

        /**
         * Runs once, when the class is first loaded, before any instance inflates vector
         * drawables.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun loadIfNeeded() {
    }


    override fun attach() {
        super.attach()
        // The progress view is shown only while the state is an Operation of type 2, the same type
        // that render treats as loaded multi-day times.
        disposeBag += viewModel.state()
            .map { state -> state is Operation && state.type == 2 }
            .subscribe(binding.viewProgress::bindProgresss)
        // Any toolbar navigation click closes the screen through finish, which also plays the exit
        // animation.
        disposeBag += bindNavigationBackEvent()
            .subscribe { finish() }
        disposeBag += viewModel.storage().subscribe { render(it) }
    }

    override fun setUp(state: Bundle?) {
        // Bundle.getDouble returns 0.0 for a missing key, so lat and lon are null only when the
        // bundle itself is null.
        multiplePrayEntity = state?.getParcelable("bundle.args.multiple.pray")
        lat = state?.getDouble("bundle.args.lat")
        lon = state?.getDouble("bundle.args.lon")
        reminderCalculationMethodTitle =
            state?.getString("bundle.args.selected.pray.method.title")
        timeZone = state?.getString("bundle.args.time.zone")
        currentLocation = state?.getString("bundle.args.current.location")

        binding.lySettingsContainer.setOnClickListener {
            openAppNotificationSettings()
        }
        val pref = preferenceRepository.prayReminderEntity
        // Stored items are restored before the switch listeners are attached further down. Setting
        // isChecked here therefore does not schedule or cancel any alarm.
        pref?.reminderList?.forEach {
            setupPrayItem(it.value, it.key)
        }

        setupUpdateContainer()
        setOnClickListenerToUpdate()
        // layoutTransition must already be set on these containers for this call to succeed.
        // CHANGING lets a container animate its own resize when expand shows or hides its
        // children.
        binding.clFajrContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.clSunriseContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.clDhuhrContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.clAsrContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.clMaghribContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        binding.clIshaContainer.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
        setOnClickListenerToExpand()
        setOnCheckedListenerToParentSwitch()
        setOnCheckedListenerToInTimeSwitch()
        setOnClickListenerToBeforeTime()
        setOnClickListenerToInTimeSound()
        setOnClickListenerToBeforeTimeSound()
    }

    /**
     * switchFajr.isEnabled serves as the marker for whether the whole item container is enabled.
     * The recursive walk in setClickEnabled then runs only when the state actually has to flip.
     */
    private fun checkNotificationPermission() {
        if (!areNotificationsEnabled()) {
            binding.lyUpdateContainer.visibility = View.GONE
            binding.lyNotificationPermissionContainer.visibility = View.VISIBLE
            if (binding.switchFajr.isEnabled) {
                setClickEnabled(binding.flPrayItemContainer, false)
            }

        } else {
            binding.lyUpdateContainer.visibility = View.VISIBLE
            binding.lyNotificationPermissionContainer.visibility = View.GONE
            if (!binding.switchFajr.isEnabled) {
                setClickEnabled(binding.flPrayItemContainer, true)
            }
        }
    }

    /**
     * Opens the system details page for this app's package. From there the user can turn
     * notifications back on; onResume then re-checks.
     */
    private fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val uri = Uri.fromParts("package", binding.root.context.packageName, null)
            data = uri
        }
        startActivity(intent)
    }

    private fun areNotificationsEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Recurses through the whole subtree, so every nested switch and container gets the same
     * enabled flag, not just the top view.
     */
    private fun setClickEnabled(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setClickEnabled(
                    view.getChildAt(i),
                    isEnabled
                )
            }
        }
    }

    /**
     * Copies the screen's location, time zone, method and language into the reminder preferences,
     * then requests fresh times. The event reads its values back from preferenceRepository, so a
     * null argument falls back to the previously stored value.
     */
    private fun setOnClickListenerToUpdate() {
        binding.tvUpdate.setOnClickListener {
            lat?.let {
                preferenceRepository.reminderLatitude = it
            }
            lon?.let {
                preferenceRepository.reminderLongitude = it
            }
            timeZone?.let {
                preferenceRepository.reminderTimeZone = it
            }
            preferenceRepository.reminderCalculationMethodCode = preferenceRepository.prayMethod

            reminderCalculationMethodTitle?.let {
                preferenceRepository.setReminderCalculationMethodTitle(
                    it
                )
            }
            currentLocation?.let {
                preferenceRepository.setReminderLocationName(
                    it
                )
            }

            preferenceRepository.reminderLanguage = languageManager.locale().language
            setupUpdateContainer()
            // The items stay hidden until render sees the Operation of type 2 and stores the new
            // times, so no toggle can act on old data in the meantime.
            setPrayItemContainerVisibility(false)
            accept(
                LoadMultiplePrayTimesEvent(
                    preferenceRepository.reminderLatitude,
                    preferenceRepository.reminderLongitude,
                    preferenceRepository.prayMethod,
                    preferenceRepository.reminderTimeZone,
                    MULTIPLY_PRAY_DAYS
                )
            )
        }
    }

    private fun setPrayItemContainerVisibility(containerVisibility: Boolean) {
        binding.flPrayItemContainer.isVisible = containerVisibility
    }

    /**
     * Fills the {location} and {method} placeholders with the stored reminder values, not the
     * screen's arguments. It is refreshed after each update click.
     */
    private fun setupUpdateContainer() {
        binding.tvUpdateDetail.text = (resources.getString(R.string.str_pray_update_desc))
            .replace("{location}", preferenceRepository.reminderLocationName, false)
            .replace(
                "{method}",
                preferenceRepository.getReminderCalculationMethodTitle(),
                false
            )
    }

    /**
     * For each PrayCodeType the view id is built as a prefix plus the code after
     * uppercaseFirstChar. The layout must contain a LinearLayout with that id for every code,
     * otherwise findViewById yields no view for the non-null type.
     */
    private fun setOnClickListenerToBeforeTimeSound() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val containerId =
                resources.getIdentifier(
                    "lySoundBeforeTimeContainer$capitalizedCode",
                    "id",
                    packageName
                )
            val container: LinearLayout = findViewById(containerId)
            container.setOnClickListener {
                showSoundFilter(code, false)
            }
        }
    }

    /**
     * Same id scheme as above; true tells showSoundFilter to edit the in-time sound rather than
     * the early-alarm sound.
     */
    private fun setOnClickListenerToInTimeSound() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val containerId =
                resources.getIdentifier("lySoundInTimeContainer$capitalizedCode", "id", packageName)
            val container: LinearLayout = findViewById(containerId)
            container.setOnClickListener {
                showSoundFilter(code, true)
            }
        }
    }

    /**
     * Same id scheme; each container opens the minutes picker for its prayer.
     */
    private fun setOnClickListenerToBeforeTime() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val containerId =
                resources.getIdentifier(
                    "lyBeforeTimeFilterContainer$capitalizedCode",
                    "id",
                    packageName
                )
            val container: LinearLayout = findViewById(containerId)
            container.setOnClickListener {
                showTimeFilter(code)
            }
        }
    }

    /**
     * For each prayer, the arrow container, the name and the detail text all call expand on the
     * same views. Any of the three therefore toggles the before-time and in-time sections
     * together.
     */
    private fun setOnClickListenerToExpand() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val containerId =
                resources.getIdentifier("flArrow${capitalizedCode}Container", "id", packageName)
            val container: FrameLayout = findViewById(containerId)

            val tvPrayNameId =
                resources.getIdentifier("tv$capitalizedCode", "id", packageName)
            val tvPrayName: TextView = findViewById(tvPrayNameId)

            val tvPrayDetailNameId =
                resources.getIdentifier("tv${capitalizedCode}Detail", "id", packageName)
            val tvPray: TextView = findViewById(tvPrayDetailNameId)

            val cl = findViewById<ConstraintLayout>(
                resources.getIdentifier(
                    "cl${capitalizedCode}Container",
                    "id",
                    packageName
                )
            )

            val beforeTimeContainerId =
                resources.getIdentifier(
                    "lyBeforeTimeContainer$capitalizedCode",
                    "id",
                    packageName
                )
            val beforeTimeContainer = findViewById<LinearLayout>(beforeTimeContainerId)

            val inTimeContainerId =
                resources.getIdentifier("lyInTimeContainer$capitalizedCode", "id", packageName)
            val inTimeContainer = findViewById<LinearLayout>(inTimeContainerId)


            val ivArrowId = resources.getIdentifier("ivArrow$capitalizedCode", "id", packageName)
            val ivArrow: ImageView = findViewById(ivArrowId)

            container.setOnClickListener {
                expand(cl, ivArrow, beforeTimeContainer, inTimeContainer)
            }

            tvPrayName.setOnClickListener {
                expand(cl, ivArrow, beforeTimeContainer, inTimeContainer)
            }

            tvPray.setOnClickListener {
                expand(cl, ivArrow, beforeTimeContainer, inTimeContainer)
            }
        }
    }

    /**
     * A CompoundButton fires this listener whenever isChecked actually changes, including
     * programmatic changes. Those made in setupInTimeSwitchItem and setupParentSwitchForBeforeTime
     * therefore also run the parent logic.
     */
    private fun setOnCheckedListenerToParentSwitch() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val switchId =
                resources.getIdentifier("switch${capitalizedCode}", "id", packageName)
            val switch: SwitchMaterial = findViewById(switchId)
            switch.setOnCheckedChangeListener { _, isChecked ->
                setupParentSwitchItem(isChecked, code)
                setupDetailText(code)
            }
        }
    }

    /**
     * bool only chooses between scheduling and cancelling. Which alarm kinds are touched depends
     * on the item: in-time alarms when switchInTime is set, early alarms when beforeTimeValue is
     * neither null nor 0.
     */
    private fun setupAlarmForParentSwitch(
        bool: Boolean,
        prayCode: PrayCodeType,
        prayerItem: PrayerItem
    ) {
        if (prayerItem.switchInTime) {
            setupAlarm(bool, getPrayerTimes(prayCode))
        }

        if (prayerItem.beforeTimeValue != null && prayerItem.beforeTimeValue != 0) {
            val prayerTimes = getPrayerTimes(
                prayCode,
                prayerItem.beforeTimeValue
            )
            setupAlarmBeforeTime(bool, prayerTimes, prayerItem.beforeTimeValue!!)
        }
    }

    /**
     * Picks a template by what is active. With in-time on and beforeTimeValue 10, the combined
     * template is used and {beforeTime} becomes the minutes string holding 10. With only in-time
     * on, the in-time template is used; with nothing active, the text is hidden.
     */
    private fun setupDetailText(prayCode: PrayCodeType) {
        val tvPrayDetailNameId = resources.getIdentifier(
            "tv${prayCode.code.uppercaseFirstChar()}Detail",
            "id",
            packageName
        )
        val tvPray: TextView = findViewById(tvPrayDetailNameId)
        val pref = preferenceRepository.prayReminderEntity
        val prayerItem =
            pref?.reminderList?.get(prayCode)
                ?: PrayerItem()

        val beforeTimeValue = prayerItem.beforeTimeValue
        val text = when {
            prayerItem.switchInTime && beforeTimeValue != null && beforeTimeValue != 0 -> {
                resources.getString(R.string.pray_reminder_detail_text_in_time_and_before_time)
            }
            prayerItem.switchInTime -> {
                resources.getString(R.string.pray_reminder_detail_text_only_in_time)
            }

            beforeTimeValue != null && beforeTimeValue != 0 -> {
                resources.getString(R.string.pray_reminder_detail_text_only_before_time)
            }

            else -> {
                null
            }
        }

        tvPray.isVisible = text != null

        // Each placeholder is replaced only if the chosen template contains it, so a template that
        // omits the early-alarm parts ignores those values.
        text?.let {
            val detailText =
                text.replace(
                    "{intimeSound}",
                    getSoundText(prayerItem.inTimeSound).toString(),
                    false
                )
                    .replace(
                        "{beforeTime}",
                        resources.getString(R.string.str_time_filter_before_min)
                            .replace("{beforeTime}", prayerItem.beforeTimeValue.toString(), false),
                        false
                    )
                    .replace(
                        "{beforeSound}",
                        getSoundText(prayerItem.beforeTimeSound).toString(),
                        false
                    )
            tvPray.isVisible = true
            tvPray.text = (detailText)
        } ?: run {
            tvPray.isVisible = false
        }
    }

    /**
     * The picker starts from the stored minutes. A chosen label is minutes before the prayer, and
     * 0 means off. Choosing 0 cancels the early alarms for every time returned for this prayer;
     * any other value schedules them.
     */
    private fun showTimeFilter(prayCode: PrayCodeType) {
        val pref = preferenceRepository.prayReminderEntity
        val prayerItem =
            pref?.reminderList?.get(prayCode)
                ?: PrayerItem()
        TimeFilterBottomSheetFragment.newInstance(prayerItem.beforeTimeValue)
            .apply {
                setCallback(object :
                    TimeFilterCallback {
                    override fun onSelectFilter(filter: TimeFilterViewEntity?) {
                        filter?.let {
                            // setTimeFilter stores the new minutes first, so the parent switch
                            // logic and the parent listener it may trigger see the updated
                            // beforeTimeValue.
                            setTimeFilter(prayCode, filter, prayerItem)
                            setupParentSwitchForBeforeTime(prayCode, filter, prayerItem)
                            setupAlarmBeforeTime(
                                filter.label != 0,
                                getPrayerTimes(prayCode, filter.label),
                                filter.label
                            )
                            setupDetailText(prayCode)
                        }
                    }
                })
            }
            .show(supportFragmentManager(), "TimeFilterBottomSheetFragment")
    }

    /**
     * The picker starts from whichever sound, in-time or early, the user tapped. On selection, the
     * label, the stored item, any active alarms and the detail text are all refreshed.
     */
    private fun showSoundFilter(prayCode: PrayCodeType, isInTimeSound: Boolean) {
        val pref = preferenceRepository.prayReminderEntity
        val prayerItem =
            pref?.reminderList?.get(prayCode)
                ?: PrayerItem()

        val model = if (isInTimeSound) {
            prayerItem.inTimeSound
        } else {
            prayerItem.beforeTimeSound
        }
        SoundFilterBottomSheetFragment.newInstance(model)
            .apply {
                setCallback(object :
                    SoundFilterCallback {
                    override fun onSelectFilter(filter: SoundFilterViewEntity?) {
                        filter?.let {
                            setupSoundItem(filter, prayCode, isInTimeSound)
                            updateSound(filter, prayerItem, prayCode, isInTimeSound)
                            setupAlarmWhenParentSwitchActive(isInTimeSound, prayerItem, prayCode)
                            setupDetailText(prayCode)
                        }
                    }
                })
            }
            .show(supportFragmentManager(), "SoundFilterBottomSheetFragment")
    }

    /**
     * Re-schedules after a sound change, and only when the reminder is active. That means the
     * parent switch is on, and either in-time is on (for the in-time sound) or a non-zero early
     * time is set (for the early sound). Otherwise nothing is scheduled or cancelled.
     */
    private fun setupAlarmWhenParentSwitchActive(
        isInTimeSound: Boolean,
        prayerItem: PrayerItem,
        prayCode: PrayCodeType
    ) {
        if (isInTimeSound) {
            if (prayerItem.switchParent && prayerItem.switchInTime) {
                setupAlarm(true, getPrayerTimes(prayCode))
            }
        } else {
            if (prayerItem.switchParent && prayerItem.beforeTimeValue != null && prayerItem.beforeTimeValue != 0) {
                val prayerTimes = getPrayerTimes(
                    prayCode,
                    prayerItem.beforeTimeValue
                )
                setupAlarmBeforeTime(true, prayerTimes, prayerItem.beforeTimeValue!!)
            }
        }
    }

    /**
     * Writes the sound into the given item and saves it under prayCode in a freshly read reminder
     * entity.
     */
    private fun updateSound(
        it: SoundFilterViewEntity?,
        prayerItem: PrayerItem,
        prayCode: PrayCodeType,
        isInTimeSound: Boolean
    ) {
        if (isInTimeSound) {
            prayerItem.inTimeSound = it
        } else {
            prayerItem.beforeTimeSound = it
        }
        updatePrayReminderPref(prayCode, prayerItem, preferenceRepository.prayReminderEntity)
    }

    /**
     * Only the label matching isInTimeSound is changed; the other keeps its text.
     */
    private fun setupSoundItem(
        it: SoundFilterViewEntity?,
        prayCode: PrayCodeType,
        isInTimeSound: Boolean
    ) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()
        val tvInTimeId =
            resources.getIdentifier(
                "tvSoundSwitchText$capitalizedCode",
                "id",
                packageName
            )
        val tvInTime: TextView = findViewById(tvInTimeId)

        val tvBeforeTimeId =
            resources.getIdentifier(
                "tvBeforeSoundSwitchText$capitalizedCode",
                "id",
                packageName
            )
        val tvBeforeTime: TextView = findViewById(tvBeforeTimeId)

        if (isInTimeSound) {
            tvInTime.text = (getSoundText(it))
        } else {
            tvBeforeTime.text = (getSoundText(it))
        }
    }

    /**
     * Keeps the parent switch consistent with the early alarm. A non-zero label turns it on. Label
     * 0 turns it off only when in-time is also off. Example: in-time off, parent on, label 0 gives
     * parent off.
     */
    private fun setupParentSwitchForBeforeTime(
        prayCode: PrayCodeType,
        it: TimeFilterViewEntity,
        prayerItem: PrayerItem
    ) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()
        val switchId =
            resources.getIdentifier("switch${capitalizedCode}", "id", packageName)
        val switch: SwitchMaterial = findViewById(switchId)
        if (it.label == 0) {
            if (!prayerItem.switchInTime && prayerItem.switchParent) {
                prayerItem.switchParent = false
                switch.isChecked = false
            }
        } else {
            prayerItem.switchParent = true
            switch.isChecked = true
        }
        updatePrayReminderPref(prayCode, prayerItem, preferenceRepository.prayReminderEntity)
    }

    /**
     * The times are fetched before the item is updated. The in-time alarms are then scheduled or
     * cancelled to match the new switch state.
     */
    private fun setOnCheckedListenerToInTimeSwitch() {
        PrayCodeType.values().forEach { code ->
            val capitalizedCode = code.code.uppercaseFirstChar()
            val switchId =
                resources.getIdentifier("switchInTime${capitalizedCode}", "id", packageName)
            val switch: SwitchMaterial = findViewById(switchId)
            switch.setOnCheckedChangeListener { _, isChecked ->
                val list = getPrayerTimes(code)
                setupInTimeSwitchItem(isChecked, code)
                setupAlarm(isChecked, list)
                setupDetailText(code)
            }
        }
    }

    /**
     * Turning in-time on forces the parent on. Turning it off switches the parent off only if no
     * non-zero early time remains, so a prayer with an early alarm stays active.
     */
    private fun setupInTimeSwitchItem(bool: Boolean, prayCode: PrayCodeType) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()
        val pref = preferenceRepository.prayReminderEntity
        val prayerItem =
            pref?.reminderList?.get(prayCode)
                ?: PrayerItem()
        val parentSwitchId =
            resources.getIdentifier("switch$capitalizedCode", "id", packageName)
        val parentSwitch: SwitchMaterial = findViewById(parentSwitchId)
        prayerItem.switchInTime = bool
        if (bool) {
            prayerItem.switchParent = true
            parentSwitch.isChecked = true
        } else {
            if (prayerItem.beforeTimeValue == null || prayerItem.beforeTimeValue == 0) {
                prayerItem.switchParent = false
                parentSwitch.isChecked = false
            }
        }
        updatePrayReminderPref(prayCode, prayerItem, pref)
    }

    /**
     * Turning the parent on with in-time off and no early time switches in-time on instead; the
     * in-time listener then schedules its alarms. With an early time set, the existing alarms are
     * scheduled. Turning it off cancels both kinds.
     */
    private fun setupParentSwitchItem(bool: Boolean, prayCode: PrayCodeType) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()
        val pref = preferenceRepository.prayReminderEntity
        val prayerItem =
            pref?.reminderList?.get(prayCode)
                ?: PrayerItem()
        val parentSwitchId =
            resources.getIdentifier("switch$capitalizedCode", "id", packageName)
        val parentSwitch: SwitchMaterial = findViewById(parentSwitchId)

        val inTimeSwitchId =
            resources.getIdentifier("switchInTime$capitalizedCode", "id", packageName)
        val inTimeSwitch: SwitchMaterial = findViewById(inTimeSwitchId)

        val beforeTimeSwitchId =
            resources.getIdentifier(
                "tvBeforeDropDownText$capitalizedCode",
                "id",
                packageName
            )
        val beforeTimeSwitch: TextView = findViewById(beforeTimeSwitchId)

        val tvPrayId =
            resources.getIdentifier("tv$capitalizedCode", "id", packageName)
        val tvPray: TextView = findViewById(tvPrayId)

        // The id looked up is imageView plus the code, the same icon that setupPrayItem colours.
        val ivArrowId =
            resources.getIdentifier("imageView${capitalizedCode}", "id", packageName)
        val ivArrow: ImageView = findViewById(ivArrowId)

        prayerItem.switchParent = bool
        if (bool) {
            if (prayerItem.switchInTime) {
                setupAlarmForParentSwitch(bool, prayCode, prayerItem)
            } else {
                if (prayerItem.beforeTimeValue == null || prayerItem.beforeTimeValue == 0) {
                    prayerItem.switchInTime = true
                    inTimeSwitch.isChecked = true
                } else {
                    setupAlarmForParentSwitch(
                        bool,
                        prayCode,
                        prayerItem
                    )
                }
            }
            setColorViews(colorSandy, tvPray, ivArrow)
        } else {
            setupAlarmForParentSwitch(bool, prayCode, prayerItem)
            setColorViews(colorWhite, tvPray, ivArrow)
        }
        updatePrayReminderPref(prayCode, prayerItem, pref)
    }

    /**
     * Stores the picked minutes in the item and shows either the off text (label 0) or the minutes
     * string, then saves the item.
     */
    private fun setTimeFilter(
        prayCode: PrayCodeType,
        it: TimeFilterViewEntity,
        prayerItem: PrayerItem
    ) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()

        val tvBeforeDropDownId =
            resources.getIdentifier("tvBeforeDropDownText$capitalizedCode", "id", packageName)
        val tvBeforeDropDown: TextView = findViewById(tvBeforeDropDownId)
        prayerItem.beforeTimeValue = it.label
        val beforeTime = if (it.label == 0) {
            resources.getString(R.string.str_off)
        } else {
            resources.getString(R.string.str_time_filter_before_min)
                .replace("{beforeTime}", it.label.toString(), false)
        }
        tvBeforeDropDown.text = beforeTime
        updatePrayReminderPref(prayCode, prayerItem, preferenceRepository.prayReminderEntity)
    }

    /**
     * Restores one stored item into its views: colour, parent switch, detail line, in-time switch,
     * in-time sound, early minutes and early sound.
     */
    private fun setupPrayItem(value: PrayerItem, prayCode: PrayCodeType) {
        val capitalizedCode = prayCode.code.uppercaseFirstChar()
        val tvPrayNameId =
            resources.getIdentifier("tv$capitalizedCode", "id", packageName)
        val tvPrayName: TextView = findViewById(tvPrayNameId)

        val ivPrayId =
            resources.getIdentifier("imageView$capitalizedCode", "id", packageName)
        val ivPray: ImageView = findViewById(ivPrayId)

        val switchId =
            resources.getIdentifier("switch$capitalizedCode", "id", packageName)
        val switch: SwitchMaterial = findViewById(switchId)
        setColorViews(if (value.switchParent) colorSandy else colorWhite, tvPrayName, ivPray)

        val tvPrayDetailNameId =
            resources.getIdentifier("tv${prayCode.code.uppercaseFirstChar()}Detail", "id", packageName)

        val tvDetail: TextView = findViewById(tvPrayDetailNameId)

        // Despite the variable name, this is the in-time switch; the parent switch is the one
        // fetched above as switch.
        val parentSwitchId =
            resources.getIdentifier("switchInTime$capitalizedCode", "id", packageName)
        val parentSwitch: SwitchMaterial = findViewById(parentSwitchId)
        switch.isChecked = value.switchParent
        setupDetailText(prayCode)

        parentSwitch.isChecked = value.switchInTime

        val tvInTimeSoundId =
            resources.getIdentifier("tvSoundSwitchText$capitalizedCode", "id", packageName)
        val tvInTimeSound: TextView = findViewById(tvInTimeSoundId)
        tvInTimeSound.text = getSoundText(value.inTimeSound)

        val tvBeforeTimeId =
            resources.getIdentifier("tvBeforeDropDownText$capitalizedCode", "id", packageName)
        val tvBeforeTime: TextView = findViewById(tvBeforeTimeId)
        val beforeTimeText =
            if (value.beforeTimeValue != null && value.beforeTimeValue != 0) {
                resources.getString(R.string.str_time_filter_before_min)
                    .replace("{beforeTime}", value.beforeTimeValue.toString(), false)
            } else {
                resources.getString(R.string.str_off)
            }

        tvBeforeTime.text = (beforeTimeText)

        val tvBeforeTimeSoundId =
            resources.getIdentifier("tvBeforeSoundSwitchText$capitalizedCode", "id", packageName)
        val tvBeforeTimeSound: TextView = findViewById(tvBeforeTimeSoundId)
        tvBeforeTimeSound.text = getSoundText(value.beforeTimeSound)
    }

    /**
     * ImageViews are tinted and TextViews change text colour. Views of any other type are left
     * unchanged.
     */
    private fun setColorViews(color: Int, vararg views: View) {
        views.forEach {
            if (it is ImageView) {
                it.imageTintList = ColorStateList.valueOf(color)
            } else if (it is TextView) {
                it.setTextColor(color)
            }
        }
    }

    // Times of the given prayer (shifted back by beforeTime minutes if set) that are not before today.
    private fun getPrayerTimes(
        prayCode: PrayCodeType,
        beforeTime: Int? = null
    ): List<PrayerTime>? {
        // Only the first prayerDays entry whose code matches is used. If there is no entity or no
        // match, null is returned and the scheduler receives null.
        return multiplePrayEntity?.prayerDays?.firstOrNull {
            it.code == prayCode.code
        }?.prayerTimes?.filter {
            val timeStamp = if (beforeTime != null) {
                it.timeStamp?.calculateBeforeTimestamp(beforeTime)
            } else {
                it.timeStamp
            }

            // A null timestamp counts as before today, so entries without a time are dropped.
            !(timeStamp?.isDateBeforeToday() ?: true)
        }
    }

    /**
     * bool chooses between scheduling and cancelling all in-time alarms for the given times.
     */
    private fun setupAlarm(bool: Boolean, prayerTimes: List<PrayerTime>?) {
        if (bool) {
            scheduler.scheduleAll(prayerTimes)
        } else {
            scheduler.cancelAll(prayerTimes)
        }
    }

    /**
     * beforeTime is passed through as the minutes offset only when scheduling. Cancelling uses the
     * times alone.
     */
    private fun setupAlarmBeforeTime(
        bool: Boolean,
        prayerTimes: List<PrayerTime>?,
        beforeTime: Int
    ) {
        if (bool) {
            scheduler.scheduleAllBeforeTime(prayerTimes, beforeTime)
        } else {
            scheduler.cancelAllBeforeTime(prayerTimes)
        }
    }

    /**
     * The item is put into the given entity's list, and the entity is written back. A null entity
     * is stored as null with no item added.
     */
    private fun updatePrayReminderPref(
        prayCode: PrayCodeType,
        prayerItem: PrayerItem,
        pref: ReminderViewEntity?
    ) {
        pref?.let {
            pref.reminderList?.put(prayCode, prayerItem)
        }
        preferenceRepository.prayReminderEntity = pref
    }


    /**
     * Only Operation type 2 changes the screen: it shows the items again and keeps the loaded
     * times. Failures show an error, and Idle does nothing.
     */
    override fun render(model: PrayModel) {
        when (val state = model.state) {
            is Failure -> showError(state.error)
            is Operation -> {
                when (state.type) {
                    2 -> {
                        setPrayItemContainerVisibility(true)
                        renderMultiplePray(model.multiplePrayData)
                    }
                }
            }
            is Idle -> {
            }
        }
    }

    /**
     * A null result keeps the previous entity, so alarms keep using the last loaded times.
     */
    private fun renderMultiplePray(multiplePrayData: MultiplePrayEntity?) {
        multiplePrayData?.let {
            multiplePrayEntity = it
        }
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks()
            .map { true }
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, so it covers the transition away from
        // this screen.
        animation.applyExitAnimation(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the panels update after the user returns from the notification
        // settings page.
        checkNotificationPermission()
    }

    private fun rotateArrow(angle: Float, rotateArrow: View) {
        rotateArrow.rotation = angle
    }

    /**
     * label is a string resource id. Both {indexSound} and {indexAdhan} are replaced with the same
     * index, so either template form works. A null entity yields null.
     */
    private fun getSoundText(soundFilterViewEntity: SoundFilterViewEntity?): String? {
        soundFilterViewEntity?.apply {
            return resources.getString(label)
                .replace("{indexSound}", soundFilterViewEntity.index.toString(), false)
                .replace("{indexAdhan}", soundFilterViewEntity.index.toString(), false)
        }

        return null
    }

    private fun expand(
        container: ViewGroup,
        arrow: View,
        vararg changeVisibilityView: View
    ) {
        // beginDelayedTransition must run before the visibility changes so the transition can
        // capture the start state and animate to the new one.
        val transition: Transition = AutoTransition()
        TransitionManager.beginDelayedTransition(container, transition)
        // Each view's visibility is flipped independently. The arrow then points to 180 degrees
        // when the first view ends up visible, and to 0 otherwise.
        changeVisibilityView.forEach {
            it.isVisible = it.visibility != View.VISIBLE
        }

        rotateArrow(if (changeVisibilityView.firstOrNull()?.visibility == View.VISIBLE) 180f else 0f, arrow)
    }

    /**
     * Inflates the binding without a parent; this is the factory supplied through the function
     * type the class implements.
     */
    override fun invoke(p1: LayoutInflater): ViewBinding {
        return ViewActivityPrayReminderBinding.inflate(p1)
    }
}
