/*
 * Shows a Ramadan calendar as a seven-column grid and asks a view model to load it. setUp reads
 * coordinates from the bundle and connects the RecyclerView to an adapter that holds an observable
 * list. attach subscribes to toolbar back clicks and to the view model's model stream. It then
 * sends one load event, but only while the list is empty and a prayer method is stored. render
 * reacts only to Operation states of type 1: it sets the header and appends the returned items to
 * the shared list the adapter reads.
 */
package com.melremex.pray.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.melremex.pray.R
import com.melremex.pray.adapter.RamadanCalendarAdapter
import com.melremex.pray.base.AbsNetworkAwareActivity
import com.melremex.pray.databinding.ViewRamadanCalendarActivityBinding
import com.melremex.pray.model.event.LoadRamadanCalendarEvent
import com.melremex.pray.model.viewEntity.RamadanCalendarItemViewEntity
import com.melremex.pray.model.viewEntity.RamadanCalendarModel
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.pray.vm.RamadanCalendarActivityViewModel
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.analytics.AnalyticsManager
import com.melremex.vxstream.common.repo.PreferenceRepository
import io.reactivex.Observable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

class RamadanCalendarActivity :
    AbsNetworkAwareActivity<RamadanCalendarModel, RamadanCalendarActivityViewModel, ViewRamadanCalendarActivityBinding>(),
    RamadanCalendarActivityView, (LayoutInflater) -> ViewBinding by ViewRamadanCalendarActivityBinding::inflate {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * The adapter is built over this same list, so items appended in render are the ones the grid
     * shows.
     */
    private val dataSet: ObservableList<RamadanCalendarItemViewEntity> = ObservableList()
    private val ramadanCalendarAdapter = RamadanCalendarAdapter(dataSet)
    var lon: Double? = null
    var lat: Double? = null

    private val spanCount = 7

    override val layoutRes: Int get() {
        return R.layout.view_ramadan_calendar_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearErrorLayout()
    }

    override fun setUp(state: Bundle?) {
        // With a null bundle both coordinates stay null; with a bundle lacking the key, getDouble
        // yields 0.0.
        lat = state?.getDouble("bundle.args.lat")
        lon = state?.getDouble("bundle.args.lon")
        binding.viewRecycler.setItemViewCacheSize(10)
        binding.viewRecycler.adapter = ramadanCalendarAdapter
        binding.viewRecycler.layoutManager = GridLayoutManager(binding.viewRecycler.context, spanCount)
    }

    override fun attach() {
        super.attach()
        disposeBag += bindNavigationBackEvent().subscribe { finish() }
        disposeBag += viewModel.storage().subscribe(::render)
        // The empty check stops re-attaching from requesting the calendar again once items exist.
        // No request is made without a stored prayer method. Missing config fields are sent as
        // empty strings.
        if (dataSet.isEmpty() && preferenceRepository.prayMethod.isNotNullOrEmpty()) {
            accept(
                LoadRamadanCalendarEvent(
                    lat = lat!!,
                    lon = lon!!,
                    method = preferenceRepository.prayMethod,
                    praycalendarType = preferenceRepository.configEntity?.pray?.calendarType.orEmpty(),
                    prayStart = preferenceRepository.configEntity?.pray?.calendarStart.orEmpty(),
                    prayEnd = preferenceRepository.configEntity?.pray?.calendarEnd.orEmpty(),
                )
            )
        }
    }

    override fun render(model: RamadanCalendarModel) {
        when (val state = model.state) {
            is Idle, is Failure -> {
                // Do nothing
            }
            is Operation -> {
                // Operations of any other type leave the screen unchanged.
                if (state.type == 1) {
                    loadHeaderText(model.headerText)
                    render(model.data)
                }
            }
        }
    }

    private fun loadHeaderText(headerText: Int?) {
        // A null resource id leaves the current title text as it was.
        headerText?.also { binding.tvRamadanCalendarTitle.setText(getString(headerText)) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun finish() {
        super.finish()
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks().map { true }
    }

    /**
     * Only a true value acts: it runs the base class's initial-load check and clears any info
     * snackbars.
     */
    override fun onChanged(it: Boolean) {
        if (it) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    override fun loadIfNeeded(){

    }

    private fun render(data: List<RamadanCalendarItemViewEntity>) {
        // Items are appended, not replaced, so every non-empty result adds to what is already
        // listed; empty results are skipped.
        if (data.isNotEmpty()) dataSet.addAll(data)
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticsEvent()
    }

    private fun sendAnalyticsEvent() {

    }

    companion object {
        /**
         * Runs once when the class is first loaded, enabling vector drawables from resources for
         * AppCompat before any instance is created.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
