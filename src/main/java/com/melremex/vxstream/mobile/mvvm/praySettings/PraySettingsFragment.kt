/*
 * Builds the prayer settings screen: it inflates the layout, sets localized titles, and shows a
 * list of Quran translation, transliteration, language and recitation rows. The view model's
 * infoPopupViewState fills the list adapter, and the adapter's clicks either go back to the view
 * model or open other screens. Choices made in the recitation bottom sheet and the method picker
 * are written straight into preferenceRepository. The binding must be assigned before the helper
 * methods run, because each of them reads it.
 */
package com.melremex.vxstream.mobile.mvvm.praySettings

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.util.timeZone
import com.melremex.pray.view.CallbackHolder
import com.melremex.pray.view.PrayMethodActivity
import com.melremex.pray.view.PrayMethodsCallback
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.databinding.FragmentPraySettingsBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.praySettings.viewmodel.PraySettingsViewModel
import com.melremex.vxstream.mobile.mvvm.quran.adapter.InfoDialogAdapterListener
import com.melremex.vxstream.mobile.mvvm.quran.adapter.TranslationsAdapter
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetOpenType
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivity
import javax.inject.Inject

class PraySettingsFragment : BaseMvvmFragment() {

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created on first access, so viewModelFactory must already be injected by
     * then; an unset lateinit factory throws at that moment.
     */
    val viewModel: PraySettingsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    private var multiplePrayEntity: MultiplePrayEntity? = null

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private var translationsAdapter: TranslationsAdapter? = null

    init {
        // The listener reads viewModel only when a click happens, so building it in the
        // constructor does not touch the factory early.
        translationsAdapter = TranslationsAdapter(object : InfoDialogAdapterListener {

            override fun translationOnClick(isSelected: Boolean) {
                viewModel.updateTranslationInfo(isSelected)
            }

            override fun transliterationOnClick(transliterationViewEntity: TransliterationViewEntity) {
                viewModel.updateTransliterationInfo(transliterationViewEntity)
            }

            override fun languageOnClick(languageViewEntity: LanguageItemViewEntity) {
                // Only the screen type is passed; the clicked language entity is not forwarded.
                requireActivity().resolveActivity(FragmentHolderActivity::class.java, Bundle().apply {
                    putSerializable("bundle.args.fragment.type", FragmentHolderType.TRANSLATION_LANGUAGES)
                })
            }

            override fun recitationOnCLick() {
               // Shown on childFragmentManager because the result listener set up in
               // recitationResultListener is registered on that same manager under its request
               // key.
               val bottomSheetDialog = SelectionBottomSheetFragment.newInstance(SelectionBottomSheetOpenType.RECITATION)
                bottomSheetDialog.show(childFragmentManager ,"SelectionBottomSheetFragment")
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = PraySettingsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned first, since every call below reads binding or
        // viewLifecycleOwner.
        binding = FragmentPraySettingsBinding.inflate(inflater, container, false)
        init()
        // Runs on every onCreateView because the listener is tied to the view lifecycle and is
        // dropped when the view is destroyed.
        recitationResultListener()
        observeUi()
        clickListener()
        binding.reminderTitle.text = toLocalized("str_reminder_title")
        binding.calculatonTitle.text  = toLocalized("pray_times_methods")
        binding.prayTimesTitle.text = toLocalized("pray_times_name")
        binding.tvTitle.text = toLocalized("settings_pray_title")
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so clearing it here stops the destroyed
        // RecyclerView from staying reachable through the adapter.
        binding.rvPrayQuranSettings.adapter = null
        super.onDestroyView()
    }

    fun clickListener() {
        binding.toolbar.setOnClickListener {
            activity?.onBackPressed()
        }


        binding.reminderTitle.setOnClickListener {
            requireActivity().resolveActivity(PrayReminderActivity::class.java, Bundle().apply {
                // This may be null because nothing shown assigns multiplePrayEntity, and
                // putParcelable accepts a null value.
                putParcelable("bundle.args.multiple.pray", multiplePrayEntity)
                putDouble("bundle.args.lat", preferenceRepository.prayLatitude)
                putDouble("bundle.args.lon", preferenceRepository.prayLongitude)
                putString("bundle.args.time.zone", timeZone())
                putString("bundle.args.current.location", preferenceRepository.reminderLocationName)
            })
        }


        binding.calculatonTitle.setOnClickListener {
            val intent = Intent(requireContext(), PrayMethodActivity::class.java)
            // The stored method is passed so the picker can start from the current selection.
            intent.putExtra("bundle.args.selected.pray.method", preferenceRepository.prayMethod)
            // The chosen method is reported back through the shared callback holder
            CallbackHolder.prayMethodsCallback = object : PrayMethodsCallback {
                override fun onSelectPrayMethods(selectedMethod: PrayMethodEntity) {
                    // A method without a code still overwrites the stored value, because orEmpty()
                    // replaces a null code.
                    preferenceRepository.prayMethod = selectedMethod.code.orEmpty()
                }
            }
            // The callback is set before the activity starts, so it is in place when the picker
            // reports back.
            startActivity(intent)
        }
    }

    private fun recitationResultListener() {
        childFragmentManager.setFragmentResultListener(
            "recitation_request_key",
            viewLifecycleOwner,
        ) { requestKey, bundle ->
            val recitationViewEntity =
                bundle.getParcelable<Parcelable>("recitation_args_key") as? QuranRecitationViewEntity
            // The Quran screens load their verses with the stored reciter.
            if (recitationViewEntity != null) {
                preferenceRepository.selectedRecitationId = recitationViewEntity.id
            }
        }
    }

    fun init() {
        binding.rvPrayQuranSettings.apply {
            adapter = translationsAdapter
        }
    }

    fun observeUi() {
        // Collection runs only while the view is resumed. Loading and Error leave the last
        // submitted list on screen.
        viewModel.infoPopupViewState.collectWhenResumed(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success ->{
                    translationsAdapter?.submitList(viewState.data)
                    Log.d("MORGAN" ,"observeUi: ${viewState.data}")
                }
                is ScreenViewState.Error -> {}
            }
        }
    }

    /**
     * Set in onCreateView; reading it earlier throws. After onDestroyView it still points to the
     * old view until the next inflate.
     */
    lateinit var binding: FragmentPraySettingsBinding
}
