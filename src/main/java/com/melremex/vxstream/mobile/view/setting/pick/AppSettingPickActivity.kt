/*
 * Shows a single-choice list of setting options (storage, video quality or language, chosen by an
 * integer type) and writes the picked option into PreferenceRepository. setUp reads type, title
 * and option ids from the bundle, attach wires the event bus, refresh gesture and model stream,
 * and the model's data is turned into AppSettingPick rows in the injected ObservableList that
 * feeds the adapter. A pick from the bus clears the old selection, marks the new one and stores
 * its code; the external-storage option first needs the write-storage permission. Leaving through
 * back or the toolbar returns the selected id and type as the activity result.
 */
package com.melremex.vxstream.mobile.view.setting.pick

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewAppSettingPickerActivityBinding
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.AppSettingPickModel
import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import com.melremex.vxstream.mobile.model.event.LoadAppSettingPickEvent
import com.melremex.vxstream.mobile.model.event.SelectAppSettingPickEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.hasPermission
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.setting.pick.AppSettingPickAdapter
import com.melremex.vxstream.mobile.wm.AppSettingPickActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import com.melremex.vxstream.common.R as CommonR

/**
 * The function-type supertype is delegated to the generated binding's inflate, so the activity
 * itself serves as the inflater for its view binding.
 */
class AppSettingPickActivity : AbsBaseActivity<AppSettingPickModel, AppSettingPickActivityViewModel, ViewAppSettingPickerActivityBinding>(), AppSettingPickActivityView, (LayoutInflater) -> ViewBinding by ViewAppSettingPickerActivityBinding::inflate {
    override val layoutRes: Int get() = R.layout.view_app_setting_picker_activity
    @Inject lateinit var dataSet: ObservableList<AppSettingPick>
    @Inject lateinit var appSettingPickAdapter: AppSettingPickAdapter
    @Inject lateinit var preferenceRepository: PreferenceRepository
    /**
     * Selects which option group this screen edits: 1 storage, 2 quality, 3 language; any other
     * value renders no rows.
     */
    private var type: Int = 1
    private var titleRes: Int = 0
    /**
     * Option string ids sent with every load event; the model answers with the ids to show.
     */
    private var items: ArrayList<Int> = arrayListOf()
    /**
     * Holds an external-storage pick while the permission dialog is open; reset to EMPTY once the
     * result arrives.
     */
    private var pending: AppSettingPick = AppSettingPick.EMPTY
    /**
     * Loaded on first use, which is the recycler setup in setUp.
     */
    private val verticalDivider: Drawable? by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_empty_divider, theme) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the default of 1 applies only when no
        // bundle is passed at all.
        type = state?.getInt("bundle.args.type") ?: 1
        titleRes = state?.getInt("bundle.args.title") ?: 0
        items = state?.getIntegerArrayList("bundle.args.items") ?: arrayListOf()
        // A title of 0 means none was supplied, so the internal-storage subtitle is shown in its
        // place.
        if (titleRes != 0) binding.viewTextTitle.setText(titleRes) else binding.viewTextTitle.setText(R.string.str_app_setting_storage_sub_title_internal)
        //  Setup recycler view as vertical linear list
        binding.viewRecycler.run {
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = appSettingPickAdapter
            verticalDivider?.recyclerDivider(this, 1)
        }
        //  Set swipe refresh color accent
        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        //  Set swipe refresh progress background color
        binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this,android.R.color.transparent))
    }

    override fun attach() {
        super.attach()
        //  Register to event bus
        disposeBag += BusManager.add { event -> if (event is SelectAppSettingPickEvent) applyAppSettingPick(event.appSettingPick) }
        //  Render progress based on model state
        disposeBag += viewModel.state().map { it is Operation && it.type == 1 }.subscribe(binding.viewSwipeRefreshLayout::bindProgress)
        //  Set click listener  based on view navigation icon
        disposeBag += binding.viewToolbar.navigationClicks().subscribe { setResultAndFinish() }
        //  Listen for refresh events
        disposeBag += bindLoadAppSettingPickEvent().subscribe(::accept)
        //  Set initial  items
        disposeBag += viewModel.storage().subscribe(::render)
        //  Check if initial data loading required
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() = setResultAndFinish()

    /**
     * The exit animation runs on every finish, including the one reached from setResultAndFinish.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * Clearing the list before the load event matters because render only appends; without it each
     * refresh would add the rows again.
     */
    override fun bindLoadAppSettingPickEvent(): Observable<LoadAppSettingPickEvent> = binding.viewSwipeRefreshLayout.refreshes().doOnNext { dataSet.clear() }.map { LoadAppSettingPickEvent(items) }

    override fun render(model: AppSettingPickModel) {
        when (model.state) {
            is Idle, is Failure -> {}
            is Operation -> if (model.state.type == 1) render(model.data)
        }
    }

    private fun render(data:List<Int>) {
        if (data.isNotEmpty()) {
            // Each id becomes a row whose selected flag comes from the stored preference for the
            // current type.
            val entities = when (this.type) {
                1 -> data.map { AppSettingPick(it,isSelectedStorageForPreference(it)) }
                2 -> data.map { AppSettingPick(it,isSelectedQualityForPreference(it)) }
                3 -> data.map { AppSettingPick(it,isSelectedLanguageForPreference(it)) }
                else -> emptyList()
            }
            // For storage, the external row is kept only when external media is mounted. Example:
            // data [internal, external] with storage = 1 gives internal unselected and external
            // selected; on an unmounted device only the internal row is added.
            if (entities.isNotEmpty()) if (this.type == 1) {
                entities.forEach {
                    if (it.titleRes == R.string.str_app_setting_storage_sub_title_external) {
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) dataSet.add(it)
                    }else dataSet.add(it)
                }
            }else dataSet.addAll(entities)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever pick is pending is applied when the permission is now held, whatever the
        // request code; the pending pick is cleared in either case.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) applyAppSettingPick(pending)
        pending = AppSettingPick.EMPTY
    }

    private fun checkIfInitialLoadNeeded() {
        // The load goes straight to accept with the ids from setUp, just like a refresh event.
        if (dataSet.isEmpty()) accept(LoadAppSettingPickEvent(items))
    }

    private fun applyAppSettingPick(appSettingPick: AppSettingPick) {
        // && binds tighter than ||, so every non-external pick applies at once, while the external
        // pick applies only when write-storage permission is already held.
        if (appSettingPick.titleRes != R.string.str_app_setting_storage_sub_title_external || appSettingPick.titleRes != null && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Clears the current selection before marking the new one. Example: rows [A selected,
            // B], pick B gives [A, B selected], and then the preference is written for B.
            dataSet.indexOfFirst { it.state == true }.takeIf { it != -1 }?.run { val item = dataSet[this].copy(state = false);dataSet[this] = item }
            // A pick whose id has no row changes no row, yet its preference write below still
            // runs.
            dataSet.indexOfFirst { it.titleRes == appSettingPick.titleRes }.takeIf { it != -1 }?.run { dataSet[this] = appSettingPick.copy(state=true) }
            // A null id becomes -1, which matches no branch in the apply methods, so no preference
            // is written.
            when (type) {
                1 -> applyStorageChange(appSettingPick.titleRes ?: -1)
                2 -> applyQualityChange(appSettingPick.titleRes ?: -1)
                3 -> applyLanguageChange(appSettingPick.titleRes ?: -1)
            }
        }else {
            pending = appSettingPick
            // The pick waits in pending until onRequestPermissionsResult decides whether to apply
            // it.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 145)
        }
    }

    /**
     * The codes here must match applyQualityChange, or the saved choice would not show as selected
     * on the next load.
     */
    private fun isSelectedQualityForPreference(titleRes: Int): Boolean {
        return when(titleRes) {
            R.string.str_app_setting_video_quality_sub_title_normal -> preferenceRepository.quality == 1
            R.string.str_app_setting_video_quality_sub_title_higher -> preferenceRepository.quality == 2
            else -> false
        }
    }

    /**
     * Internal storage maps to 2 and external to 1, the same mapping applyStorageChange writes.
     */
    private fun isSelectedStorageForPreference(titleRes: Int): Boolean {
        return when(titleRes) {
            R.string.str_app_setting_storage_sub_title_internal -> preferenceRepository.storage == 2
            R.string.str_app_setting_storage_sub_title_external -> preferenceRepository.storage == 1
            else -> false
        }
    }

    /**
     * Language codes run 1 to 9, then 16 for Indonesian, the same values applyLanguageChange
     * stores.
     */
    private fun isSelectedLanguageForPreference(titleRes: Int): Boolean {
        return when(titleRes) {
            CommonR.string.str_app_setting_language_sub_title_english -> preferenceRepository.language == 1
            CommonR.string.str_app_setting_language_sub_title_arabic -> preferenceRepository.language == 2
            CommonR.string.str_app_setting_language_sub_title_french -> preferenceRepository.language == 3
            CommonR.string.str_app_setting_language_sub_title_spanish -> preferenceRepository.language == 4
            CommonR.string.str_app_setting_language_sub_title_urdu -> preferenceRepository.language == 5
            CommonR.string.str_app_setting_language_sub_title_farsi -> preferenceRepository.language == 6
            CommonR.string.str_app_setting_language_sub_title_bengali -> preferenceRepository.language == 7
            CommonR.string.str_app_setting_language_sub_title_hindi -> preferenceRepository.language == 8
            CommonR.string.str_app_setting_language_sub_title_malay -> preferenceRepository.language == 9
            CommonR.string.str_app_setting_language_sub_title_indonesian -> preferenceRepository.language == 16
            else -> false
        }
    }

    /**
     * An id outside the listed languages leaves the stored language unchanged.
     */
    private fun applyLanguageChange(titleRes: Int) {
        when {
            titleRes == CommonR.string.str_app_setting_language_sub_title_english -> preferenceRepository.language = 1
            titleRes == CommonR.string.str_app_setting_language_sub_title_arabic -> preferenceRepository.language = 2
            titleRes == CommonR.string.str_app_setting_language_sub_title_french -> preferenceRepository.language = 3
            titleRes == CommonR.string.str_app_setting_language_sub_title_spanish -> preferenceRepository.language = 4
            titleRes == CommonR.string.str_app_setting_language_sub_title_urdu -> preferenceRepository.language = 5
            titleRes == CommonR.string.str_app_setting_language_sub_title_farsi -> preferenceRepository.language = 6
            titleRes == CommonR.string.str_app_setting_language_sub_title_bengali -> preferenceRepository.language = 7
            titleRes == CommonR.string.str_app_setting_language_sub_title_hindi -> preferenceRepository.language = 8
            titleRes == CommonR.string.str_app_setting_language_sub_title_malay -> preferenceRepository.language = 9
            titleRes == CommonR.string.str_app_setting_language_sub_title_indonesian -> preferenceRepository.language = 16
        }
    }

    /**
     * Other ids, including -1, write nothing.
     */
    private fun applyStorageChange(titleRes: Int) {
        when (titleRes) {
            R.string.str_app_setting_storage_sub_title_internal -> preferenceRepository.storage = 2
            R.string.str_app_setting_storage_sub_title_external -> preferenceRepository.storage = 1
        }
    }

    private fun applyQualityChange(titleRes: Int) {
        when (titleRes) {
            R.string.str_app_setting_video_quality_sub_title_normal -> preferenceRepository.quality = 1
            R.string.str_app_setting_video_quality_sub_title_higher -> preferenceRepository.quality = 2
        }
    }

    private fun setResultAndFinish() {
        // When no row is selected, no result is set and the caller gets the default canceled
        // result.
        val selected = dataSet.firstOrNull { it.state == true } ?: AppSettingPick.EMPTY
        if (selected != AppSettingPick.EMPTY) {
            val data = Bundle().run {
                putInt("bundle.args.type", type)
                // The caller receives the group type and the selected string id, or -1 if that id
                // is null.
                putInt("bundle.args.changed", selected.titleRes ?: -1)
                Intent().apply { putExtras(this@run) }
            }
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    /**
     * The init runs when the class is first loaded, before any instance inflates its layout, so
     * vector drawables from resources are enabled for this screen.
     */
    companion object { init { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) }  }
}
