/*
 * Shows translation languages from a view model in a list. Creating the view inflates the binding,
 * asks the view model to load the transliteration language list, attaches the adapter and collects
 * the language section state while resumed. The adapter's first callback sends an item back to the
 * view model's updateLanguageList.
 */
package com.melremex.vxstream.mobile.mvvm.praySettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.databinding.FragmentTranslationLanguagesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.praySettings.viewmodel.PraySettingsViewModel
import com.melremex.vxstream.mobile.mvvm.quran.adapter.LanguageAdapter
import javax.inject.Inject

class TranslationLanguagesFragment : BaseMvvmFragment() {
    lateinit var binding: FragmentTranslationLanguagesBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var validation: Validation

    /**
     * Created lazily with the injected factory, so injection must finish before the first access
     * in init or an adapter callback.
     */
    val viewModel by viewModels<PraySettingsViewModel> { viewModelFactory }


    /**
     * Built once per fragment, so it outlives each view; its second callback does nothing.
     */
    private var languageAdapter: LanguageAdapter? = LanguageAdapter(
        { item -> viewModel.updateLanguageList(item) },
        {}
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentTranslationLanguagesBinding.inflate(inflater, container, false)
        init()
        observersUi()
        return binding.root

    }

    private fun observersUi() {
        collectWhenResumed(
            viewModel.languageSectionViewState, viewLifecycleOwner
        ) { viewState ->
            if (viewState is ScreenViewState.Success) {
                // Other states are ignored, so the list keeps the last submitted data.
                languageAdapter?.submitList(viewState.data)
            }
        }
    }

    fun init() {
        viewModel.getLanguageListTransliteration()
        binding.recyclerView.adapter = this.languageAdapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the old RecyclerView be freed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        languageAdapter  = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ): TranslationLanguagesFragment {
            return TranslationLanguagesFragment()
        }
    }

}
