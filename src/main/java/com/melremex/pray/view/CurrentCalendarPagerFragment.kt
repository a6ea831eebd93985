package com.melremex.pray.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.melremex.pray.R
import com.melremex.pray.base.BaseMvvmDialogFragment
import com.melremex.pray.databinding.FragmentCurrentCalendarPagerFragmentBinding
import com.melremex.pray.util.PrayUtils
import com.melremex.pray.vm.MontlyCalendarViewModel
import com.melremex.pray.vm.MontlyCalendarViewModel.PageType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse

import io.syvanor.wheelpicker.ValuePickerAdapter

import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

import javax.inject.Inject

class CurrentCalendarPagerFragment : BaseMvvmDialogFragment() {

    lateinit var binding: FragmentCurrentCalendarPagerFragmentBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var locationManager: LocationManager // Inject the LocationManager
    /**
     * Scoped to the activity, so the month picked here reaches the same view model that the
     * calendar screen reads.
     */
    val viewModel: MontlyCalendarViewModel by viewModels({ requireActivity() }, factoryProducer = { viewModelFactory })

    private var pageType: PageType? = null
    var direction = ""
    var locationName = ""

    init {
        // Set in init so the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogThemeKeyboard
        )
    }

    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            when (value) {
                is LocationResponse.Failure -> {
                }

                is LocationResponse.Success -> {
                    // A fix with either coordinate exactly 0.0 is ignored, and the stored position
                    // stays as it was.
                    if (value.lat != 0.0 && value.lon != 0.0) {
                        viewModel.lastLatitude = value.lat
                        viewModel.lastLongitude = value.lon
                        viewModel.getLocationName()
                        // A null location name is stored as an empty string.
                        preferenceRepository.locationName = value.location ?: ""
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val configuration = resources.configuration
        // Computed in onAttach because onCreateView passes it to configureSelectableDates.
        direction = if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            "rtl"
        } else {
            "ltr"
        }
    }

    /**
     * Factory methods
     */
    companion object {
        private const val ARG_PAGE_TYPE = "arg_page_type"

        /**
         * Factory method to create an instance of the CurrentCalendarPagerFragment.
         *
         * @return A new instance of CurrentCalendarPagerFragment.
         */
        fun newInstance(selectedTabPosition: Int): CurrentCalendarPagerFragment {
            val fragment = CurrentCalendarPagerFragment()
            val args = Bundle()
            args.putInt(ARG_PAGE_TYPE, selectedTabPosition)
            fragment.arguments = args
            return fragment
        }
    }

    /*
     * Lifecycle methods
     */

    /**
     * Called when the fragment is created.
     * Reads the page type from the fragment arguments.
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state,
     * this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 maps to HIJRI and any other value to GREGORIAN. With no arguments bundle the result is
        // null, which gives GREGORIAN. A bundle without the key reads as 0, which gives HIJRI.
        pageType = if (arguments?.getInt(ARG_PAGE_TYPE) == 0)
            PageType.HIJRI else PageType.GREGORIAN
    }

    /**
     * Called to instantiate the view. The view does not know its hierarchical parent.
     * When returning, the view's hierarchy should be fully constructed but not yet attached.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given in this parameter.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout using ViewBinding
        binding = FragmentCurrentCalendarPagerFragmentBinding.inflate(inflater, container, false)

        viewModel.configureSelectableDates(direction)

        when (pageType) {
            // Any pageType other than GREGORIAN, including null, observes the Hijri list.
            PageType.GREGORIAN -> viewModel.gregorianSelectableMonthsLiveData
            else -> viewModel.hijriSelectableMonthsLiveData
        }.observe(viewLifecycleOwner) { items ->

            val list: List<String> = items.map { date ->
                when (pageType) {
                    PageType.HIJRI -> PrayUtils.hijriDateSHort(date)
                    PageType.GREGORIAN -> {
                        val calendar = GregorianCalendar()
                        calendar.time = date
                        // Month name and year in the device locale.
                        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
                    }

                    else -> ""
                }
            }

            // A new adapter is built on every emission, so the picker always shows the latest
            // list.
            val basicNumbersAdapter = BasicNumberPickerAdapter()
            basicNumbersAdapter.values = list

            binding.picker.setAdapter(basicNumbersAdapter)
            binding.picker.setCyclic(false)
            // The picker position indexes list, which keeps the order of items, so the view model
            // can map it back to its own date.
            binding.picker.setOnValueSelectedListener { picker, position ->
                viewModel.selectMonth(position, pageType!!)
            }

        }

        binding.tvDone.text = toLocalized("str_done")
        binding.tvDone.setOnClickListener {
            viewModel.configureHTMLStrings()
            // pageType is always assigned in onCreate, before this view exists.
            viewModel.refreshCalendar(pageType!!)
            dismiss()
        }

        // Return the root view of the layout
        return binding.root
    }

    /**
     * Called when the dialog is dismissed. This can be overridden to apply custom dismissal behavior.
     *
     * @param dialog The dialog that was dismissed will be passed to this method.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Location updates arrive only between onStart and onStop.
        locationManager.addLocationCallback(locationCallback)
        super.onStart()
    }

    override fun onStop() {
        locationManager.removeLocationCallback(locationCallback)
        super.onStop()
    }

    override fun onDestroy() {
        // Removal is repeated here. This is paired with the registration in onStart.
        locationManager.removeLocationCallback(locationCallback)
        super.onDestroy()
    }

    inner class BasicNumberPickerAdapter : ValuePickerAdapter<String, View>() {

        override fun createItemView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.view_quran_page_picker_item, parent, false)
        }

        override fun bindItemView(itemView: View, position: Int) {
            val value = getValue(position)
            val textView = itemView.findViewById<AppCompatTextView>(R.id.valueText)
            textView.text = value
            println("BasicNumberPickerAdapter.bindItemView")
        }
    }

}
