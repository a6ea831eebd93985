/*
 * Shows a Ramadan calendar as a seven-column grid filled from the models a view model stores. On
 * attach it ties a progress indicator to operation type 1, closes on toolbar navigation clicks,
 * renders each stored model and calls checkIfInitialLoadNeeded. Rendering appends rows to an
 * observable list that the adapter shares. A load event goes out only while that list is empty,
 * the coordinates from setUp are set and a prayer method is saved. Regained connectivity retries
 * that load and clears info snackbars.
 */
package com.melremex.vxstream.mobile.view.pray

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.analytics.ScreenNames
import com.melremex.vxstream.common.model.RamadanCalendarModel
import com.melremex.vxstream.common.model.viewEntity.RamadanCalendarItemViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.snackbar.InfoSnackbar
import com.melremex.vxstream.mobile.databinding.ViewRamadanCalendarActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadRamadanCalendarEvent
import com.melremex.pray.util.bindProgresss
import com.melremex.pray.util.timeZone
import com.melremex.vxstream.mobile.view.adapter.pray.RamadanCalendarAdapter
import com.melremex.vxstream.mobile.wm.RamadanCalendarActivityViewModel
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class RamadanCalendarActivity :
    AbsNetworkAwareActivity<RamadanCalendarModel, RamadanCalendarActivityViewModel, ViewRamadanCalendarActivityBinding>(),
    RamadanCalendarActivityView,
    (LayoutInflater) -> ViewBinding by ViewRamadanCalendarActivityBinding::inflate {

    companion object {
        init {
            // Runs once when the class loads, so vector resources are enabled before any instance
            // inflates its layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Filled in setUp; while either coordinate is null, loadIfNeeded sends nothing.
     */
    var lat: Double? = null
    var lon: Double? = null

    @Inject
    lateinit var preferenceRepository: PreferenceRepository
    /**
     * Shared with the adapter, so adding here is how rendered rows reach the grid; its emptiness
     * also gates loadIfNeeded.
     */
    private val dataSet: ObservableList<RamadanCalendarItemViewEntity> =
        ObservableList<RamadanCalendarItemViewEntity>()
    private val ramadanCalendarAdapter =
        RamadanCalendarAdapter(
            dataSet
        )

    private val spanCount = 7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // With a non-null bundle lacking the key, getDouble yields 0.0, so the coordinates stay
        // null only when state itself is null.
        lat = state?.getDouble("bundle.args.lat")
        lon = state?.getDouble("bundle.args.lon")
        with(binding.viewRecycler) {
            setItemViewCacheSize(10)
            adapter = ramadanCalendarAdapter
            layoutManager = GridLayoutManager(context, spanCount)
        }
    }

    override fun attach() {
        super.attach()
        // Progress shows only while the state is an Operation of type 1, the same type render acts
        // on; every other state maps to false.
        disposeBag += viewModel
            .state()
            .map { state: SyncState ->
                (state is Operation && state.type == 1)
            }
            .subscribe(binding.viewProgress::bindProgresss)
        disposeBag += bindNavigationBackEvent().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)
        checkIfInitialLoadNeeded()
    }

    override fun render(model: RamadanCalendarModel) {
        when (model.state) {
            is Idle, is Failure -> {
                // do nothing
            }
            is Operation -> {
                // Only type 1 operations update the screen; a model in an Operation of type 2 is
                // ignored, like Idle and Failure.
                if ((model.state as Operation).type == 1) {
                    with(model) {
                        loadHeaderText(headerText)
                        // Resolves to the private list overload below, since data is a list.
                        render(data)
                    }
                }
            }
        }
    }

    private fun loadHeaderText(headerText: String?) {
        // A null header leaves the current title as it is.
        headerText?.also {
            binding.tvRamadanCalendarTitle.text = it
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks().map { true }
    }

    override val layoutRes: Int get() = R.layout.view_ramadan_calendar_activity
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        // Only regained connectivity acts; losing it leaves the screen and snackbars unchanged.
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    private fun render(data: List<RamadanCalendarItemViewEntity>) {
        // Rows are appended, never replaced, so a second type 1 model adds its rows after the
        // first set.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }

    }

    override fun loadIfNeeded() {
        // The empty check stops repeat loads once rows exist; for example lat 21.4 and lon 39.8
        // with a saved method and no rows send one event carrying the device time zone.
        if (dataSet.isEmpty() && lat != null && lon != null && preferenceRepository.prayMethod.isNotNullOrEmpty()) {
            accept(
                LoadRamadanCalendarEvent(
                    lat!!,
                    lon!!,
                    preferenceRepository.prayMethod,
                    timeZone()
                )
            )
        }
        // Snackbars are cleared whether or not an event was sent.
        InfoSnackbar.clearSnackbars()
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view on every resume, not just the first.
        sendAnalyticsEvent()
    }

    private fun sendAnalyticsEvent() {
        analyticsManager.sendScreenView(ScreenNames.HILALPRAY_RAMADAN_CALENDER.value, null)
    }
}
