/*
 * Builds the general settings screen: onCreateView inflates the binding, then wires the language
 * observer, the click listeners and two localized labels before returning the root view. The
 * language label follows the view model's selectedLanguageViewState, and only a Success state
 * changes it. Tapping the language row hands a Language event to the dashboard navigation channel,
 * and tapping the toolbar goes back.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.FragmentGeneralSettingsBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator.NavigationChannels
import javax.inject.Inject

class GeneralSettingsFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentGeneralSettingsBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads viewModelFactory when viewmodel is first used, which happens in
     * observers() during onCreateView, so injection must be done by then or the lateinit read
     * throws.
     */
    val viewmodel: SuperAppSettingsViewModel by viewModels { viewModelFactory }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before observers() and setonClickListeners(), since both read
        // it.
        binding = FragmentGeneralSettingsBinding.inflate(inflater, container, false)
        observers()
        setonClickListeners()
        binding.tvLanguageSettings.setText("str_app_setting_language_title".toLocalized())
        binding.tvTitle.setText("settings_general_title".toLocalized())
        return binding.root
    }

    private fun observers() {
        // Collection is tied to viewLifecycleOwner, so it follows the view rather than the
        // fragment instance.
        viewmodel.selectedLanguageViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> {

                }
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success -> {
                    // Shows the English name of the selected language, not a localized one.
                    binding.tvLanguage.setText(it.data.englishName)
                }
            }
        }
    }

    fun setonClickListeners() {
        binding.llLanguageSettings.setOnClickListener {
            // Navigation is not done here; the dashboard receives the event and opens the language
            // screen.
            NavigationChannels.sendNavigationToDashboard(BaseNavigationEvent.FragmentHolder.Language)
        }
        binding.toolbar.setOnClickListener {
            // Routes through the activity's back dispatcher, so registered back callbacks run; if
            // the fragment is detached, activity is null and nothing happens.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): GeneralSettingsFragment {
            return GeneralSettingsFragment()
        }
    }
}
