/*
 * Shows a bottom-sheet dialog of countries that the user can filter by typing a search query. On
 * attach, it adds subscriptions to disposeBag for the event bus, the view model's state and
 * storage streams, and the debounced search text. It then fills dataSet from the injected
 * countries variable if dataSet is still empty. Each search replaces the contents of dataSet with
 * the countries whose name contains the query, ignoring case. A SelectCountryEvent on the bus
 * hands its country to the registered callback and closes the dialog.
 */
package com.melremex.vxstream.mobile.view.sign.country

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewCountryDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.v7.util.queryChanges
import com.melremex.vxstream.mobile.model.CountryModel
import com.melremex.vxstream.mobile.model.event.SelectCountryEvent
import com.melremex.pray.util.bindLottieProgress
import com.melremex.vxstream.mobile.view.adapter.country.CountryAdapter
import com.melremex.vxstream.mobile.wm.CountryFragmentViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractBottomSheetDialogFragment
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * Also serves as the (LayoutInflater) -> ViewBinding function by delegating to
 * ViewCountryDialogFragmentBinding::inflate.
 */
class CountryFragment :
    AbstractBottomSheetDialogFragment<CountryModel, CountryFragmentViewModel, ViewCountryDialogFragmentBinding>(),
    CountryFragmentView,
    (LayoutInflater) -> ViewBinding by ViewCountryDialogFragmentBinding::inflate {
    companion object {
        @JvmStatic
        fun newInstance() = CountryFragment()
    }

    /**
     * Set through setCallback. If it is still null when a country is picked, the pick only
     * dismisses the dialog.
     */
    private var callback: CountryCallback? = null

    @Inject
    lateinit var countryAdapter: CountryAdapter

    @Inject
    lateinit var dataSet: ObservableList<Country>

    @Inject
    lateinit var countries: Variable<List<Country>>

    @Inject
    lateinit var utilRepository: UtilRepository

    private var keyword: String = String.EMPTY

    init {
        // Called in init so the style is already set when onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogThemeKeyboard)
    }

    override val layoutRes: Int get() = R.layout.view_country_dialog_fragment

    override fun setUp(state: Bundle?) {
        binding.viewRecycler.apply {
            // Keeps up to 10 off-screen item views ready for reuse without rebinding them.
            setItemViewCacheSize(10)
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = countryAdapter
        }
        binding.viewSearch.hint = "str_search".toLocalized()
    }

    override fun setCallback(callback: CountryCallback) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the bottom sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            // If the container lookup returns null, this cast throws inside the show listener.
            val behaviour = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun attach() {
        super.attach()
        // Receives every bus event but acts only on SelectCountryEvent. The callback runs before
        // dismiss, so the caller gets the country while the dialog is still open.
        disposeBag += BusManager.add { event ->
            if (event is SelectCountryEvent) {
                callback?.onSelectCountry(event.country)
                dismiss()
            }
        }
        // Drives the progress animation. The value is true only for an Operation of type 1 and
        // false for Idle, Failure or any other type.
        disposeBag += viewModel.state().map {
            it is Operation && it.type == 1
        }.subscribe(binding.lottieProgress::bindLottieProgress)

        disposeBag += viewModel.storage().subscribe { it -> render(it) }

        // An empty query restores the full list. Otherwise dataSet is cleared and refilled with
        // the matches. For example, "ger" keeps Germany because both strings are lowercased before
        // contains runs. Countries with a null name never match.
        disposeBag += bindLoadSearchEvent()
            .subscribe {
                if (it.isNotNullOrEmpty()) {
                    val data = countries.value.filter { country ->
                        country.countryName?.lowercase()
                            ?.contains(it.lowercase()) == true
                    }
                    dataSet.clear()
                    dataSet.addAll(data)
                } else {
                    dataSet.clear()
                    dataSet.addAll(countries.value)
                }

            }
        checkIfInitialLoadNeeded()
    }

    override fun render(model: CountryModel) {
        // Only an Operation of type 1 adds data. Idle, Failure and other operation types leave the
        // list as it is.
        when (model.state) {
            is Idle, is Failure -> {}
            is Operation -> {
                when ((model.state as Operation).type) {
                    1 -> render(model.data)
                    else -> {}
                }
            }
        }
    }

    private fun checkIfInitialLoadNeeded() {
        // Fills dataSet only when it is empty, so a repeated attach does not add the countries a
        // second time.
        if (dataSet.isEmpty()) dataSet.addAll(countries.value)
    }

    private fun render(data: List<Country>) {
        // Appends to dataSet without clearing it first. An empty list leaves dataSet unchanged.
        if (data.isNotEmpty()) {
            dataSet.addAll(data)
        }
    }

    override fun bindLoadSearchEvent(): Observable<String> {
        // Emits the query as a String only after 500 ms without further typing. Debounce delivers
        // on a background scheduler, so observeOn returns emissions to the main thread before the
        // attach subscriber changes dataSet.
        return this.binding.viewSearch
            .queryChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                keyword = it.toString()
            }.map {
                it.toString()
            }
    }
}
