/*
 * Shows the app's language choices and applies the one the user picks. When the view is created,
 * the binding is inflated, the adapter is attached, back navigation and the localized title are
 * set, and two view-model flows are collected while the view is resumed. One flow fills the list,
 * and the other drives a progress animation and leaves for LandingActivity once the change
 * succeeds. Tapping a row passes that item to the view model's updateLanguage.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.FragmentLanguageBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.isSuccess
import com.melremex.vxstream.mobile.mvvm.quran.adapter.LanguageAdapter
import com.melremex.pray.util.bindLottieProgress
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivityClearAllTasks
import com.melremex.vxstream.mobile.view.LandingActivity
import javax.inject.Inject

class LanguageFragment : BaseMvvmFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LanguageFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<LanguageViewModel> { viewModelFactory }

    /**
     * The adapter is built when the fragment is constructed, but its click lambda reads viewModel
     * only when a row is tapped, so the lazy delegate and its factory are resolved at that point.
     * The no-server callback does nothing.
     */
    private var languageAdapter: LanguageAdapter? = LanguageAdapter(
        languageClick = { viewModel.updateLanguage(languageViewEntity = it) },
        onNoServerClick = { }
    )

    lateinit var binding: FragmentLanguageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is attached before observers start collecting, so the first submitted list
        // has a RecyclerView to render into.
        binding = FragmentLanguageBinding.inflate(inflater, container, false).apply {
            init()
            setClickListenersAndLocalization()
            observers()
        }
        return binding.root
    }

    private fun FragmentLanguageBinding.setClickListenersAndLocalization() {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        tvTitle.text = "str_app_setting_language_title".toLocalized()
    }

    private fun FragmentLanguageBinding.init() {
        recyclerView.adapter = languageAdapter
    }

    private fun FragmentLanguageBinding.observers() {
        // Only Success states reach the adapter, so Loading or Error leave whatever list is
        // already shown.
        viewModel.languageSectionViewState.collectWhenResumed(viewLifecycleOwner) { languageSectionViewState ->
            if (languageSectionViewState.isSuccess()) {
                val languageItems =
                    (languageSectionViewState as ScreenViewState.Success).data
                languageAdapter?.submitList(languageItems)
            }
        }

        viewModel.languageSelectionViewState.collectWhenResumed(viewLifecycleOwner) { isSuccess ->

            when (isSuccess) {
                is ScreenViewState.Loading -> setupLottie(true)

                is ScreenViewState.Error -> setupLottie(false)

                is ScreenViewState.Success -> {
                    setupLottie(false)

                    // The progress animation is hidden first, then LandingActivity is opened with
                    // all tasks cleared.
                    this@LanguageFragment.resolveActivityClearAllTasks(LandingActivity::class.java)
                }
            }
        }
    }

    private fun FragmentLanguageBinding.setupLottie(showProgress: Boolean) {
        lottieProgress.bindLottieProgress(showProgress)
    }

    override fun onDestroy() {
        // The RecyclerView lets go of the adapter and the field is nulled before super runs, so
        // neither keeps the other reachable.
        binding.recyclerView.adapter = null
        languageAdapter = null
        super.onDestroy()
    }

}
