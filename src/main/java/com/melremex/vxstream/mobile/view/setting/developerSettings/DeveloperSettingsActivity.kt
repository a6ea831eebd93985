/*
 * Shows a list of developer settings rows and acts on taps on them. attach wires three streams
 * into disposeBag: bus events for selected rows, toolbar back clicks that finish the screen, and
 * the view model's model stream that feeds render. A load is requested through
 * LoadDeveloperSettingsEvent only while the shared dataSet is empty. On a successful operation,
 * render refills that list, which the adapter was built from.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.DeveloperSettingsModel
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsType
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewDeveloperSettingsActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadDeveloperSettingsEvent
import com.melremex.vxstream.mobile.model.event.SelectDeveloperSettingsItemEvent
import com.melremex.pray.util.copyToClipboard
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showError
import com.melremex.vxstream.mobile.view.adapter.developerSettings.DeveloperSettingsAdapter
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivity
import com.melremex.vxstream.mobile.wm.DeveloperSettingsViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * Implements the inflate function type by delegating to the generated binding's inflate, so the
 * activity itself serves as its binding factory.
 */
class DeveloperSettingsActivity :
    AbsNetworkAwareActivity<DeveloperSettingsModel, DeveloperSettingsViewModel, ViewDeveloperSettingsActivityBinding>(),
    DeveloperSettingsActivityView,
    (LayoutInflater) -> ViewBinding by ViewDeveloperSettingsActivityBinding::inflate {

    companion object {
        /**
         * Runs once, when the class is loaded and before any instance exists, so that AppCompat
         * can load vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var activeConfig: Variable<ConfigResource>

    @Inject
    lateinit var configManager: ConfigManager

    override val layoutRes: Int = R.layout.view_developer_settings_activity
    /**
     * A single list instance handed to the adapter below; render changes it in place rather than
     * replacing it, so the adapter keeps the same list object.
     */
    private var dataSet: ObservableList<DeveloperSettingsViewEntity> =
        ObservableList()
    private val developerSettingsAdapter: DeveloperSettingsAdapter =
        DeveloperSettingsAdapter(dataSet)

    override fun attach() {
        super.attach()
        // Listens for row selections on the global bus; events of any other type fall through the
        // when and are ignored.
        disposeBag += BusManager.add {
            when (it) {
                is SelectDeveloperSettingsItemEvent -> {
                    when (it.selectedItem.action) {
                        // These four types copy the row's desc text to the clipboard, so tapping
                        // an ID or token row copies the value it shows.
                        DeveloperSettingsType.FIREBASE_INSTALLATION_ID,
                        DeveloperSettingsType.FCM_TOKEN,
                        DeveloperSettingsType.SELECTED_PROFILE_ID,
                        DeveloperSettingsType.AVOD_ENABLED -> copyDeveloperSettingsValue(it.selectedItem)
                        DeveloperSettingsType.RELOAD_FIREBASE -> loadConfig()
                        DeveloperSettingsType.LOCATION_INFO -> resolveActivity(
                            LocationInfoActivity::class.java
                        )
                        // Shows the running device's SDK_INT rather than a value from the row, for
                        // example "Api Level: 33" on a device at API 33.
                        DeveloperSettingsType.AppplicationApiLevel -> {
                            Toast.makeText(
                                binding.root.context,
                                "Api Level: ${Build.VERSION.SDK_INT}",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        else -> Unit
                    }
                }
            }
        }

        disposeBag += bindNavigationBackEvent().subscribe {
            finish()
        }


        // Subscribed before the initial load check so that the states produced by that load reach
        // render.
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    private fun copyDeveloperSettingsValue(selectedItem: DeveloperSettingsViewEntity) {
        copyToClipboard(selectedItem.desc)
        Toast.makeText(
            binding.root.context,
            "Value copied.",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    /**
     * On regaining the constraints, retries the initial load and dismisses pending snackbars;
     * losing them changes nothing here.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    /**
     * The guard on the shared list stops a screen that already shows rows from sending a second
     * load; snackbars are cleared either way.
     */
    override fun loadIfNeeded() {
        if (dataSet.isEmpty()) {
            accept(LoadDeveloperSettingsEvent())
        }

        InfoSnackbar.clearSnackbars()
    }


    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            // Keeps up to ten off-screen row views cached before they are recycled.
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = developerSettingsAdapter
        }

        binding.viewTitle.text = toLocalized("str_developer_settings")
    }

    override fun render(model: DeveloperSettingsModel) {
        // Idle draws nothing and Failure shows its error; Operation updates the list only for type
        // 1, and any other type is ignored.
        when (model.state) {
            is Idle -> Unit
            is Failure -> {
                showError((model.state as Failure).error)
            }
            is Operation -> {
                when ((model.state as Operation).type) {
                    1 -> render(model.data)
                }
            }
        }
    }

    private fun loadConfig() {
    }

    private fun renderLoadConfig(config: ConfigResource) {
        activeConfig.value = config
        Toast.makeText(
            binding.root.context,
            "Refresh config.",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * An empty result leaves the previous rows in place instead of blanking the list; a non-empty
     * one replaces every row, so 5 old rows followed by 3 new ones end as 3.
     */
    private fun render(data: List<DeveloperSettingsViewEntity>) {
        if (data.isNotEmpty()) {
            dataSet.clear()
            dataSet.addAll(data)
        }
    }

    /**
     * Each toolbar navigation click maps to true, and attach finishes the activity on every
     * emission.
     */
    override fun bindNavigationBackEvent(): Observable<Boolean> =
        binding.viewToolbar.navigationClicks()
            .map { true }
}
