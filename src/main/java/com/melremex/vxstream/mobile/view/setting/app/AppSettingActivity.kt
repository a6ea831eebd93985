/*
 * Shows the app settings as a list and sends the user's edits to where they are stored. Rows
 * arrive from the view model's storage stream and are appended to the injected dataSet list. An
 * initial load is requested only when that list is empty, and pull-to-refresh clears it before
 * loading again. Bus events either open a picker for a row, whose result rewrites that row's
 * subtitle, or flip an auto-play flag on the active profile and send an edit. The swipe spinner
 * tracks whether the view model is in an Operation of type 1.
 */
package com.melremex.vxstream.mobile.view.setting.app

import android.app.Activity
import android.app.NotificationManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewAppSettingsActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.model.AppSettingModel
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.model.event.AutoPlayNextEpisodeSettingsEditEvent
import com.melremex.vxstream.mobile.model.event.AutoPlaySettingsEditEvent
import com.melremex.vxstream.mobile.model.event.EditProfileEvent
import com.melremex.vxstream.mobile.model.event.LoadAppSettingEvent
import com.melremex.vxstream.mobile.model.event.SelectAppSettingEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.pray.util.resolveActivityForResult
import com.melremex.vxstream.mobile.util.resolveActivityNewTask
import com.melremex.vxstream.mobile.util.toBundle
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.adapter.setting.app.AppSettingAdapter
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivity
import com.melremex.vxstream.mobile.wm.AppSettingActivityViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign
import javax.inject.Inject

/**
 * The activity also satisfies the (LayoutInflater) -> ViewBinding function type by delegating it
 * to the generated binding's inflate reference.
 */
class AppSettingActivity : AbsBaseActivity<
    AppSettingModel,
    AppSettingActivityViewModel,
    ViewAppSettingsActivityBinding
>(), AppSettingActivityView,
    (LayoutInflater) -> ViewBinding by ViewAppSettingsActivityBinding::inflate
{

    companion object {
        /**
         * Runs once, when the class is initialised, so vector compat is switched on before any
         * instance inflates its layout.
         */
        init { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) }
    }

    @Inject lateinit var activeProfile: Variable<Profile>
    @Inject lateinit var appSettingAdapter: AppSettingAdapter
    @Inject lateinit var dataSet: ObservableList<AppSetting>
    @Inject lateinit var downloadManager: DownloadManager
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var notificationManager: NotificationManager

    // Resolved on first access in setUp; getDrawable can return null, and then no divider
    // decoration is added.
    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_app_setting_divider, theme)
    }

    // Writes the picked value back into the matching row; a changed language restarts the app
    private val appSettingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras

            if (extras != null) {
                // Both keys fall back to -1 when missing, and the checks below treat -1 as no
                // matching row or no picked value.
                val id = extras.getInt("bundle.args.type", -1)
                val index = extras.getInt("bundle.args.changed", -1)

                // The type code picks which row to find by its title resource: 1 storage, 2 video
                // quality, 3 language, 4 auto play. Each branch yields the first matching index,
                // or -1 if no row has that title, and any other code also gives -1.
                val i = when(id) {
                    1 -> {
                        var b = -1;
                        for ((i, setting) in dataSet.withIndex()) {
                            if (setting.title == R.string.str_app_setting_storage_title) {
                                b = i;
                                break;
                            }
                        }
                        b
                    }

                    2 -> {
                        var b = -1;
                        for ((i, setting) in dataSet.withIndex()) {
                            if (setting.title == R.string.str_app_setting_video_quality_title) {
                                b = i;
                                break;
                            }
                        }
                        b
                    }

                    3 -> {
                        var b = -1;
                        for ((i, setting) in dataSet.withIndex()) {
                            if (setting.title == R.string.str_app_setting_language_title) {
                                b = i;
                                break;
                            }
                        }
                        b
                    }

                    4 -> {
                        var b = -1;
                        for ((i, setting) in dataSet.withIndex()) {
                            if (setting.title == com.melremex.vxstream.common.R.string.str_auto_play_settings_title) {
                                b = i;
                                break;
                            }
                        }
                        b
                    }

                    else -> -1
                }

                if (i != -1) {
                    // setting holds the row as it was before the replacement below, so the
                    // language check compares the old subtitle with the newly picked index.
                    val setting = dataSet[i]

                    if (index != -1) {
                        dataSet[i] = setting.copy(
                            subTitle = index
                        )

                        if (id == 3) {
                            // Example: type 3 and changed 2 with the language row at index 1
                            // holding subtitle 0 rewrite row 1 to subtitle 2 and, since 0 differs
                            // from 2, apply the locale and start LandingActivity in a new task. If
                            // the row already held 2, it is rewritten but nothing restarts.
                            if (setting.subTitle != index) {
                                languageManager.setLocale(this)

                                resolveActivityNewTask(
                                    LandingActivity::class.java,
                                    notificationManager = notificationManager,
                                    downloadManager = downloadManager
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override val layoutRes: Int get() = R.layout.view_app_settings_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        binding.viewRecycler.run {
            // Keeps up to 10 off-screen item views cached before they are handed back for reuse.
            setItemViewCacheSize(10)

            layoutManager = SafeLinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )

            adapter = appSettingAdapter

            // The divider is only attached when the drawable resolved to a non-null value.
            verticalDivider?.let {
                recyclerDivider(
                    it,
                    this,
                    DividerItemDecoration.VERTICAL
                )
            }
        }

        binding.viewSwipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorAccent)

            // A transparent progress background leaves only the accent-coloured spinner visible.
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(
                    this@AppSettingActivity, android.R.color.transparent
                )
            )
        }

        // The title text comes from the localized "general_settings" key rather than from a string
        // resource.
        binding.viewTitle.text = toLocalized("general_settings")
    }

    override fun attach() {
        super.attach()

        // Each subscription goes into disposeBag, so it lives only as long as that bag is kept.
        disposeBag += BusManager.add { event ->
            when (event) {
                is SelectAppSettingEvent ->
                    this.resolveActivityForResult(
                        AppSettingPickActivity::class.java,
                        appSettingLauncher,
                        event.appSetting.toBundle()
                    )

                is AutoPlaySettingsEditEvent -> {
                    // apply mutates the profile object carried by the event in place, so that same
                    // instance is stored in activeProfile and sent in EditProfileEvent.
                    val value = event.value.apply {
                        this.autoPreview = event.isCheck
                    }

                    activeProfile.value = value

                    accept(EditProfileEvent(value))
                }

                is AutoPlayNextEpisodeSettingsEditEvent -> {
                    // Same flow as the auto-preview toggle, but it sets autoNextEpisode instead.
                    val value = event.value.apply {
                        this.autoNextEpisode = event.isCheck
                    }

                    activeProfile.value = value

                    accept(EditProfileEvent(value))
                }
            }
        }

        // The spinner shows only while the state is an Operation of type 1, the same type that
        // render treats as a loaded list.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        // Each pull-to-refresh gesture is forwarded to the view model as a load request.
        disposeBag += bindLoadAppSettingEvent().subscribe(::accept)

        disposeBag += binding.viewToolbar.clicks().subscribe { finish() }

        disposeBag += viewModel.storage().subscribe(::render)

        // Called after every subscription above is in place, so the result of a first load reaches
        // render.
        checkIfInitialLoadNeeded()
    }

    override fun onBackPressed() {
        // Back goes through finish so the exit animation runs for back presses too.
        finish()
    }

    override fun finish() {
        super.finish()

        // The exit animation is applied only after super.finish() has been called.
        animation.applyExitAnimation(this)
    }

    override fun bindLoadAppSettingEvent(): Observable<LoadAppSettingEvent> {
        return binding.viewSwipeRefreshLayout.refreshes()
            .doOnNext { dataSet.clear() }
            .map { LoadAppSettingEvent() }
    }

    override fun render(model: AppSettingModel) {
        // Idle and Failure leave the list as it is. Only an Operation of type 1 carries rows to
        // show, and other operation types are ignored.
        when (model.state) {
            is Idle,
            is Failure -> {}

            is Operation -> {
                when ((model.state as Operation).type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun render(data: List<AppSetting>) {
        // An empty result adds nothing, and a non-empty one is appended after any rows already
        // present.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // A non-empty dataSet skips the request, so attaching again does not append a second copy
        // of the same rows.
        if (dataSet.isEmpty()) accept(LoadAppSettingEvent())
    }
}
