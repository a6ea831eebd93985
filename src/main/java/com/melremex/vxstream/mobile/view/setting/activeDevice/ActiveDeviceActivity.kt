/*
 * Shows the account's active devices in a list, asks for confirmation before a device is removed,
 * and shows the remaining delete quota. attach subscribes to remove events from the bus, to the
 * view model state for the refresh spinner, to toolbar back clicks, and to the model storage that
 * feeds render. render acts on the operation type: type 1 refills the list after a load, and type
 * 33 shows a success message and then refills after a removal. If a removal happens when the last
 * load reported no remaining devices, leaving the screen restarts at the landing activity instead
 * of just finishing.
 */
package com.melremex.vxstream.mobile.view.setting.activeDevice

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.ActiveDeviceModel
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.model.entity.DeviceEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewActiveDeviceActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadActiveDevicesEvent
import com.melremex.vxstream.mobile.model.event.RemoveActiveDeviceEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.showError
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.adapter.activeDevice.ActiveDeviceAdapter
import com.melremex.vxstream.mobile.wm.ActiveDeviceActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class ActiveDeviceActivity : AbsNetworkAwareActivity<ActiveDeviceModel, ActiveDeviceActivityViewModel, ViewActiveDeviceActivityBinding>(),
    ActiveDeviceActivityView,
    (LayoutInflater) -> ViewBinding by ViewActiveDeviceActivityBinding::inflate {

    override val layoutRes: Int get() = R.layout.view_active_device_activity

    @Inject
    lateinit var activeDeviceAdapter: ActiveDeviceAdapter

    @Inject
    lateinit var dataSet: ObservableList<DeviceEntity>

    // Set when a device was removed while no device slot was left, so leaving restarts from the landing page
    var isNeedStartFromLandingPage = false

    /**
     * Remaining device count from the last plain load. It starts at 10, and 10 is also used when
     * the server sends null. It is only read after a removal.
     */
    var oldRemaningDeviceCount = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            adapter = activeDeviceAdapter
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, android.R.color.transparent))
        // Pull-to-refresh is turned off, so the layout only acts as a progress indicator, driven
        // by the state subscription in attach.
        binding.viewSwipeRefreshLayout.isEnabled = false

        binding.viewTitle.text = "str_active_devices".toLocalized()
        // Placeholder text that render replaces once data with counts arrives.
        binding.tvMaxDeviceInfo.text = "str_active_devices".toLocalized()
    }

    override fun attach() {
        super.attach()

        disposeBag += BusManager.add<Any> { event ->
            when (event) {
                is RemoveActiveDeviceEvent -> {showInfoToRemove(event) }
            }
        }

        // The spinner shows only while the state is an Operation of type 1 (a load). A removal
        // (type 33) leaves it hidden.
        disposeBag += viewModel.state()
                .map { it is Operation && it.type == 1 }
                .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += bindNavigationBackEvent().subscribe { finishActiveDevicePage() }

        disposeBag += viewModel.storage().subscribe(::render)

        checkIfInitialLoadNeeded()
    }

    private fun finishActiveDevicePage() {
        if (isNeedStartFromLandingPage) {
            startFromLauncherActivity()
        } else {
            finish()
        }
    }

    /**
     * Idle does nothing and Failure shows the error. Operation types other than 1 and 33 render
     * nothing.
     */
    override fun render(model: ActiveDeviceModel) {
        when(val state = model.state) {
            is Idle -> {}
            is Failure -> {
                showError(state.error)
            }
            is Operation -> {
                when(state.type) {
                    1 -> render(model.data, isAfterRemoveDevice = false)
                    33 -> {
                        // The success message reads remainingDeleteCount from the updated data.
                        // The refresh that follows is flagged as coming after a removal.
                        showSuccessInfoAfterRemove(model.data)
                        render(model.data, isAfterRemoveDevice = true)
                    }
                }
            }
        }
    }

    /**
     * The back key takes the same path as toolbar navigation, so both respect the landing-page
     * restart.
     */
    override fun onBackPressed() {
        finishActiveDevicePage()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks()
            .map { true }
    }

    override fun onChanged(hasConstraintsAvailable: Boolean) {
        // When the network constraints come back, it retries the load if needed and removes stale
        // snackbars.
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    private fun render(data: ActiveDevices, isAfterRemoveDevice: Boolean) {
        // The EMPTY sentinel is skipped, so the current list and counts stay on screen.
        if (data != ActiveDevices.EMPTY) {
            // The list is cleared before it is refilled, so entries are not duplicated. A null or
            // empty allowedDevices leaves the list empty.
            dataSet.clear()
            if (data.allowedDevices.isNotNullOrEmpty()) {
                data.allowedDevices?.apply(dataSet::addAll)
            }

            // Both delete counts must be non-null here, because !! throws otherwise.
            binding.tvMaxDeviceInfo.text = "str_active_device_page_info".toLocalizedFormatted(data.maxDeleteCount!!, data.remainingDeleteCount!!)

            // Only a plain load updates the baseline, so a removal is judged against the count
            // from before it. Example: a load reports 0, so the baseline is 0 and a later removal
            // sets the restart flag. A load of 2 leaves the flag false.
            if (!isAfterRemoveDevice) {
                oldRemaningDeviceCount = data.remainingDeviceCount?.toInt() ?: 10
            }

            if (isAfterRemoveDevice && oldRemaningDeviceCount <= 0) {
                isNeedStartFromLandingPage = true
            }
        }
    }

    override fun loadIfNeeded() {
        // It fetches only when the list is empty, so reconnecting does not reload data already
        // shown.
        if (dataSet.isEmpty()) {
            accept(LoadActiveDevicesEvent())
        }

        InfoSnackbar.clearSnackbars()
    }

    fun showInfoToRemove(event: RemoveActiveDeviceEvent) {
        showInfo(
                "str_active_device_remove_info_title".toLocalized() ,
                "str_active_device_remove_info_description".toLocalized(),
                { res: Int ->
                    if (res == 1) {
                        // Only result 1 forwards the remove event to the view model. Any other
                        // result drops it.
                        accept(event)
                    }
                }
        )
    }

    fun showSuccessInfoAfterRemove(data: ActiveDevices) {
        // The body is an Android string resource formatted with the remaining delete count.
        showInfo(
                "str_active_device_remove_info_title".toLocalized(),
                getString(R.string.str_active_device_removed_info_description, data.remainingDeleteCount),
                isNoChoose = true)
    }

    fun startFromLauncherActivity() {
        // Starts LandingActivity with all existing tasks cleared.
        resolveActivityClearAllTasks(LandingActivity::class.java)
    }


    companion object {
        init {
            // Runs once when the class loads, so vector drawables can be inflated from resources
            // on older platforms.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
