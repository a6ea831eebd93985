/*
 * Reads the saved language once, when the view model is created, and publishes it as screen state
 * that starts as Loading. The stored language type is turned into a code and matched against the
 * saved language list. Success is emitted only when a match is found.
 */
package com.melremex.vxstream.mobile.mvvm.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GeneralSettingsViewModel @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
) : ViewModel() {

    private val _selectedLanguageViewState =
        MutableStateFlow<ScreenViewState<LanguageViewEntity>>(ScreenViewState.Loading)
    /**
     * Exposes the same flow object as the private field, typed as mutable.
     */
    val selectedLanguageViewState: MutableStateFlow<ScreenViewState<LanguageViewEntity>>
        get() = _selectedLanguageViewState

    init {
        getSelectedLanguage()
    }

    private fun getSelectedLanguage() {
        viewModelScope.launch {
            // Entries in the list carry codes, so the stored type is converted before matching.
            val selectedCode = langTypeToLangCode(preferenceRepository.language)
            // If the list is null or has no entry with that code, nothing is emitted and the state
            // stays Loading, so the UI is never told of an error.
            val language = preferenceRepository.languageList?.find {
                it.langCode == selectedCode
            }
            // emit suspends, so it runs inside the launched coroutine; on a MutableStateFlow it
            // replaces the current value.
            language?.let { _selectedLanguageViewState.emit(ScreenViewState.Success(language)) }

        }
    }
}
